/*
 * On each display intent from AuthenticationView, renders a CompletedState carrying the "email"
 * argument, or an empty string when there is none. bind stores the view and subscribes, and unbind
 * disposes the subscription.
 */
package com.elsanix.library.mvi.presenter

import com.elsanix.library.mvi.domain.AuthenticatorState
import com.elsanix.library.mvi.presenter.interfaces.AuthenticationPresenter
import com.elsanix.library.mvi.views.interfaces.AuthenticationView
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AuthenticationPresenterImpl : AuthenticationPresenter {
    private lateinit var view: AuthenticationView

    companion object {
        val TAG: String = AuthenticationPresenterImpl::class.java.simpleName
    }

    private val compositeDisposable = CompositeDisposable()

    private fun observeLoginPageDisplayIntent(): Disposable {
        return view.displayAuthenticatorPageIntent()
                .doOnNext { Logger.d(TAG, "observeDisplayProductsIntent.doOnNext") }
                .subscribe {
                    // Null args or args without an "email" key give ""; otherwise the stored
                    // string is passed on.
                    val args = view.args
                    view.render(AuthenticatorState.CompletedState(
                            if (args != null && args.containsKey("email")) args.getString("email") else ""))
                }
    }

    override fun unbind() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun bind(view: AuthenticationView) {
        this.view = view
        compositeDisposable.add(observeLoginPageDisplayIntent())
    }
}
