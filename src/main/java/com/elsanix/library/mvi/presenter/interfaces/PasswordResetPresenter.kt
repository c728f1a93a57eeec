/*
 * Presenter contract bound to a PasswordResetView, plus the intent extra key under which an email
 * is passed.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.PasswordResetView

interface PasswordResetPresenter : Presenter<PasswordResetView> {

    companion object {
        const val EXTRA_EMAIL = "email"
    }
}
