/*
 * View contract with a single page-display intent stream and a renderer for AuthenticatorState.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.AuthenticatorState

import io.reactivex.Observable

interface AuthenticationView : BaseTopView {

    fun displayAuthenticatorPageIntent(): Observable<Unit>

    fun render(state: AuthenticatorState)
}
