/*
 * Presenter contract fixed to AuthenticationView, adding nothing beyond bind and unbind.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.AuthenticationView

interface AuthenticationPresenter : Presenter<AuthenticationView>
