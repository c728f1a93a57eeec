/*
 * Password-reset screen contract with Activity, Router and background-drawable access, four Unit
 * intent streams and a PasswordResetState renderer.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.PasswordResetState

import io.reactivex.Observable

interface PasswordResetView : BaseView, ActivityProvider, RouterProvider, WindowBackgroundDrawableProvider {

    fun backPressedIntent(): Observable<Unit>
    fun displayPageIntent(): Observable<Unit>
    fun exitIntent(): Observable<Unit>

    fun render(state: PasswordResetState)

    fun signInIntent(): Observable<Unit>
}
