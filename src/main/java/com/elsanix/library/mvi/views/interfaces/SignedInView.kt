/*
 * Signed-in screen contract with Activity, Router and background-drawable access, Unit intents for
 * exit, page display, back, opening the app and managing the account, and a SignedInState
 * renderer.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.SignedInState

import io.reactivex.Observable

interface SignedInView : BaseView, ActivityProvider, RouterProvider, WindowBackgroundDrawableProvider {

    fun exitIntent(): Observable<Unit>
    fun displayPageIntent(): Observable<Unit>
    fun backPressedIntent(): Observable<Unit>
    fun openAppIntent(): Observable<Unit>
    fun manageAccountIntent(): Observable<Unit>

    fun render(state: SignedInState)
}
