/*
 * Accounts screen contract: the sign-in, show-emails-list and action intents are plain
 * Observables, while the add-account, switch-account, sign-in-status and hide-list intents are
 * PublishSubjects that can also be pushed into via onNext; render takes AccountsState.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.AccountsState

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface AccountsView : BaseView {

    fun signInIntent(): Observable<Unit>

    fun addAccountIntent(): PublishSubject<Unit>

    fun switchToAccountIntent(): PublishSubject<String>

    fun userSignInStatusIntent(): PublishSubject<Boolean>

    fun hideEmailsListThenUserSignInStatusIntent(): PublishSubject<Boolean>

    fun hideEmailsListIntent(): PublishSubject<Unit>

    fun showEmailsListIntent(): Observable<List<String>>

    fun onActionIntent(): Observable<Unit>

    fun render(state: AccountsState)
}
