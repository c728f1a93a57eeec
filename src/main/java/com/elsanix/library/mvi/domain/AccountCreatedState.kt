/*
 * Holds one account-creation outcome: a completed state carrying display text.
 */
package com.elsanix.library.mvi.domain

sealed class AccountCreatedState {
    data class CompletedState(val desc: CharSequence) : com.elsanix.library.mvi.domain.AccountCreatedState()
}
