/*
 * Closed set of four accounts-screen states, so a when expression can cover every case without an
 * else branch.
 */
package com.elsanix.library.mvi.domain

sealed class AccountsState {
    /**
     * Pairs one email with the whole email list.
     */
    data class AccountsListState(val email: String, val emails: List<String>) : com.elsanix.library.mvi.domain.AccountsState()
    data class ErrorState(val error: CharSequence) : com.elsanix.library.mvi.domain.AccountsState()
    object SwitchAccountState : com.elsanix.library.mvi.domain.AccountsState()
    object NoAccountsState : com.elsanix.library.mvi.domain.AccountsState()
}
