/*
 * Presenter contract fixed to CreateAccountView, adding nothing beyond bind and unbind.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.CreateAccountView

interface CreateAccountPresenter : Presenter<CreateAccountView>
