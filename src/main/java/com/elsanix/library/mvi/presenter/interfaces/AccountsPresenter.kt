/*
 * Presenter contract fixed to AccountsView, adding nothing beyond bind and unbind.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.AccountsView

interface AccountsPresenter : Presenter<AccountsView>
