package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.SignInView

/**
 * Presenter bound to a SignInView; adds nothing to the base bind/unbind contract.
 */
interface SignInPresenter : Presenter<SignInView>
