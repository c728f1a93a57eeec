/*
 * Create-account screen contract: back, form-fetch, create and navigation-icon intents emit Unit,
 * and email edits emit CharSequence; render takes CreateAccountState, and Router access comes with
 * it.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.CreateAccountState

import io.reactivex.Observable

interface CreateAccountView : BaseView, RouterProvider, NavigationIconListener {

    fun backPressedIntent(): Observable<Unit>

    fun fetchFormIntent(): Observable<Unit>

    fun emailTextChangesIntent(): Observable<CharSequence>

    fun createAccountIntent(): Observable<Unit>

    fun navigationIconPressedIntent(): Observable<Unit>

    fun render(state: CreateAccountState)
}
