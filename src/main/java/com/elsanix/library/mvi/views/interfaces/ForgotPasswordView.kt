/*
 * Forgot-password screen contract: back, form-fetch, reset and navigation-icon intents emit Unit,
 * and email edits emit CharSequence; render takes ForgotPasswordState, and Router access comes
 * with it.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.ForgotPasswordState

import io.reactivex.Observable

interface ForgotPasswordView : BaseView, RouterProvider, NavigationIconListener {

    fun backPressedIntent(): Observable<Unit>

    fun fetchFormIntent(): Observable<Unit>

    fun emailTextChangesIntent(): Observable<CharSequence>

    fun resetAccountPasswordIntent(): Observable<Unit>

    fun navigationIconPressedIntent(): Observable<Unit>

    fun render(state: ForgotPasswordState)
}
