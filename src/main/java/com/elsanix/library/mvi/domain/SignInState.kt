/*
 * Sealed hierarchy of sign-in states; a `when` over SignInState can be exhaustive, so a new
 * subclass must be handled at every such branch.
 */
package com.elsanix.library.mvi.domain

import com.elsanix.library.model.PostFormData

sealed class SignInState {
    data class OneTimeLinkState(val form: PostFormData) : SignInState()
    /**
     * Carries hint, value, description and an Int colour for the handle and password inputs, plus
     * one error text for the whole form.
     */
    data class SignInFormState(
            val handleHint: CharSequence,
            val handleValue: CharSequence,
            val handleDesc: CharSequence,
            val handleTextColor: Int,
            val passwordHint: CharSequence,
            val passwordValue: CharSequence,
            val passwordDesc: CharSequence,
            val passwordTextColor: Int,
            val error: CharSequence
    ) : SignInState()

    /**
     * Singleton objects hold no data, so every use shares one instance.
     */
    object SignedInState : SignInState()
    object LoadingState : SignInState()
    data class ErrorState(val message: CharSequence) : SignInState()
    data class TermsOfUseState(val url: String) : SignInState()
}
