/*
 * Shows the confirmation page after an account is created, as the view half of an MVI pair.
 * Dependencies are injected in onCreateView, so the presenter exists before onViewCreated binds
 * it; it is unbound again in onDestroyView. In between, the presenter reads user actions from the
 * intent methods and pushes states back through render. Those actions are one display signal, the
 * sign-in and exit button clicks, and back presses relayed through a subject. Navigation uses the
 * router of the parent fragment, not the activity.
 */
package com.elsanix.library.mvi.views.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.mvi.domain.AccountCreatedState
import com.elsanix.library.mvi.presenter.interfaces.AccountCreatedPresenter
import com.elsanix.library.mvi.views.interfaces.AccountCreatedView
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.velvetro.utils.common.helpers.Logger

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject


import com.github.terrakok.cicerone.Router

class AccountCreatedFragment : Fragment(), AccountCreatedView {
    /**
     * These getters look the view up again on every access and use view!!, so touching them before
     * onCreateView or after onDestroyView throws a NullPointerException.
     */
    private val accountCreatedDescriptionView: TextView get() = view!!.findViewById(R.id.accountCreatedDescriptionView)
    private val accountCreatedSignInButton: View get() = view!!.findViewById(R.id.accountCreatedSignInButton)
    private val accountCreatedExitButton: View get() = view!!.findViewById(R.id.accountCreatedExitButton)

    @Inject
    lateinit var app: CraigslistApplication

    @Inject
    lateinit var presenter: AccountCreatedPresenter

    /**
     * A PublishSubject only delivers to observers that are already subscribed, so a back press
     * before the presenter subscribes in bind is dropped.
     */
    private val backPressObserver = PublishSubject.create<Unit>()

    companion object {
        private val TAG = AccountCreatedFragment::class.java.simpleName

        // The email is stored under the "email" key and read back through args.
        fun getNewInstance(email: String): AccountCreatedFragment {
            val fragment = AccountCreatedFragment()

            val bundle = Bundle()
            bundle.putString("email", email)
            fragment.arguments = bundle

            return fragment
        }
    }

    private fun adjustToolbar() {
        (activity as? ToolbarAccessor)?.hideNavigationIcon()
    }

    private fun renderCompletedState(state: AccountCreatedState.CompletedState) {
        // LinkMovementMethod makes link spans in the description text clickable.
        accountCreatedDescriptionView.movementMethod = LinkMovementMethod.getInstance()
        accountCreatedDescriptionView.text = state.desc
    }

    override val args: Bundle? get() {
        return arguments
    }

    override fun backPressedIntent(): Observable<Unit> {
        return backPressObserver
    }

    override fun backgroundDrawable(): Drawable {
        return ColorDrawable(Color.WHITE)
    }

    override fun displayPageIntent(): Observable<Unit> {
        // This emits one Unit and then completes, so each bind produces exactly one display
        // signal.
        return Observable.just(Unit)
    }

    override fun exitIntent(): Observable<Unit> {
        return accountCreatedExitButton.clicks()
    }

    override val router: Router get() {
        // The cast throws ClassCastException if this fragment is hosted by a parent that is not a
        // RouterProvider, or by no parent.
        val routerProvider = parentFragment as RouterProvider
        return routerProvider.router
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        adjustToolbar()
    }

    override fun onBackPressed(): Boolean {
        // It always returns true and so always consumes the press. The presenter decides what the
        // press does.
        backPressObserver.onNext(Unit)

        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // Injection must happen before onViewCreated calls presenter.bind, or the lateinit
        // presenter is still unset.
        CraigslistApplication_.getInstance().appComponent.inject(this)

        return inflater.inflate(R.layout.fragment_mvi_account_created, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is unbound here because its intent streams come from views that are being
        // destroyed.
        presenter.unbind()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // A fragment shown again with show/hide does not get onActivityCreated again, so the
        // toolbar is fixed up here. The parent AuthenticatorFragment forwards this call to it.
        if (!hidden) {
            adjustToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        presenter.bind(this)
    }

    override fun render(state: AccountCreatedState) {
        Logger.d(TAG, "State: " + state.javaClass.simpleName)

        // Only CompletedState is handled, and any other state is only logged.
        when (state) {
            is AccountCreatedState.CompletedState -> renderCompletedState(state)
        }
    }

    override fun signInIntent(): Observable<Unit> {
        return accountCreatedSignInButton.clicks()
    }
}
