/*
 * Screen contract combining base, Activity, Router and background-drawable access with four Unit
 * intent streams (exit, page display, back, sign-in) and an AccountCreatedState renderer.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.AccountCreatedState

import io.reactivex.Observable

interface AccountCreatedView : BaseView, ActivityProvider, RouterProvider, WindowBackgroundDrawableProvider {
    fun exitIntent(): Observable<Unit>
    fun displayPageIntent(): Observable<Unit>
    fun backPressedIntent(): Observable<Unit>
    fun signInIntent(): Observable<Unit>
    fun render(state: AccountCreatedState)
}
