/*
 * Presenter contract bound to an AccountCreatedView, plus the intent extra key under which an
 * email is passed.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.AccountCreatedView

interface AccountCreatedPresenter : Presenter<AccountCreatedView> {

    companion object {
        const val EXTRA_EMAIL = "email"
    }
}
