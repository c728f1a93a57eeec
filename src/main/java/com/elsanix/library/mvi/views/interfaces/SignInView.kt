/*
 * Sign-in screen contract with Router and Activity access: it streams email and password edits as
 * CharSequence, stored emails as String and a checkbox as Boolean, plus Unit intents for back,
 * form fetch, sign-in and the forgot-password and create-account pages, all rendered through
 * SignInState.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.SignInState

import io.reactivex.Observable

interface SignInView : BaseView, RouterProvider, ActivityProvider {

    fun backPressedIntent(): Observable<Unit>

    fun fetchFormIntent(): Observable<Unit>

    fun subscribeOnEmailsIntent(): Observable<String>

    fun emailTextChangesIntent(): Observable<CharSequence>

    fun passwordTextChangesIntent(): Observable<CharSequence>

    fun checkedChangesIntent(): Observable<Boolean>

    fun signInIntent(): Observable<Unit>

    fun displayForgotPasswordPageIntent(): Observable<Unit>

    fun displayCreateAccountPageIntent(): Observable<Unit>

    fun render(state: SignInState)
}
