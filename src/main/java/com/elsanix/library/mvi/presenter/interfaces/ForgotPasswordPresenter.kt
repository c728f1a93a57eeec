/*
 * Presenter contract fixed to ForgotPasswordView, adding nothing beyond bind and unbind.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.ForgotPasswordView

interface ForgotPasswordPresenter : Presenter<ForgotPasswordView>
