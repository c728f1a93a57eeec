package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.SignedInView

/**
 * Presenter bound to a SignedInView; adds nothing to the base bind/unbind contract.
 */
interface SignedInPresenter : Presenter<SignedInView>
