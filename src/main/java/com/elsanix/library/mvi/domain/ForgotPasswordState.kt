/*
 * States for the forgot-password flow. Loading and sending carry no data, while the other three
 * hold a hint, an email or an error.
 */
package com.elsanix.library.mvi.domain

sealed class ForgotPasswordState {
    object LoadingState : com.elsanix.library.mvi.domain.ForgotPasswordState()
    object SendingState : com.elsanix.library.mvi.domain.ForgotPasswordState()
    data class LoadedState(val hint: String) : com.elsanix.library.mvi.domain.ForgotPasswordState()
    data class CompletedState(val email: String) : com.elsanix.library.mvi.domain.ForgotPasswordState()
    /**
     * The flag lets one error type cover failures both with and without the form shown.
     */
    data class ErrorState(val message: CharSequence, val formVisible: Boolean) : com.elsanix.library.mvi.domain.ForgotPasswordState()
}
