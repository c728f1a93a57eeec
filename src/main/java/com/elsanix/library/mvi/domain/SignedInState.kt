/*
 * Sealed hierarchy with only CompletedState, so an exhaustive `when` needs just that branch.
 */
package com.elsanix.library.mvi.domain

sealed class SignedInState {
    object CompletedState : SignedInState()
}
