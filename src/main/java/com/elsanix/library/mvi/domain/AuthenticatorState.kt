/*
 * Single completion state whose email may be null, so consumers must check it.
 */
package com.elsanix.library.mvi.domain

sealed class AuthenticatorState {
    data class CompletedState(val email: String?) : com.elsanix.library.mvi.domain.AuthenticatorState()
}
