/*
 * Shows the confirmation screen that follows a password reset request and passes the user's
 * actions to the injected presenter. getNewInstance stores the email in the fragment arguments,
 * which the view exposes through args. Injection in onCreateView comes before the presenter is
 * bound in onViewCreated, and it is unbound in onDestroyView. Back presses, exit clicks and
 * sign-in clicks become intent streams, and the single handled state, CompletedState, fills the
 * description text with clickable links.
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
import com.elsanix.library.mvi.domain.PasswordResetState
import com.elsanix.library.mvi.presenter.interfaces.PasswordResetPresenter
import com.elsanix.library.mvi.views.interfaces.PasswordResetView
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.jakewharton.rxbinding3.view.clicks
import com.velvetro.utils.common.helpers.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.github.terrakok.cicerone.Router

class PasswordResetFragment : Fragment(), PasswordResetView {
    private val passwordResetDescriptionView: TextView get() = view!!.findViewById(R.id.passwordResetDescriptionView)
    private val passwordResetSignInButton: View get() = view!!.findViewById(R.id.passwordResetSignInButton)
    private val passwordResetExitButton: View get() = view!!.findViewById(R.id.passwordResetExitButton)

    companion object {
        private val TAG = PasswordResetFragment::class.java.simpleName

        // Builds the fragment with the email stored under the key "email", so the value survives
        // recreation along with the arguments.
        fun getNewInstance(email: String) =
            PasswordResetFragment()
                .apply {
                    val args = Bundle()
                    args.putString("email", email)
                    arguments = args
                }
    }

    /**
     * Holds back presses pushed from onBackPressed; a PublishSubject does not replay, so presses
     * before the presenter subscribes are lost.
     */
    private val backPressObserver: PublishSubject<Unit> = PublishSubject.create()

    @Inject
    lateinit var app: CraigslistApplication

    @Inject
    lateinit var presenter: PasswordResetPresenter

    override val args: Bundle?
        get() = arguments

    /**
     * Fails if the parent fragment is absent or is not a RouterProvider.
     */
    override val router: Router
        get() = (parentFragment as RouterProvider).router

    /**
     * A new plain white drawable is created on every call.
     */
    override fun backgroundDrawable(): Drawable = ColorDrawable(Color.WHITE)

    override fun backPressedIntent(): Observable<Unit> = backPressObserver

    /**
     * Emits one Unit per subscription, so the page is displayed once each time the presenter
     * subscribes.
     */
    override fun displayPageIntent(): Observable<Unit> =
        Observable.just(Unit)

    override fun exitIntent(): Observable<Unit> =
        passwordResetExitButton
            .clicks()

    override fun signInIntent(): Observable<Unit> =
        passwordResetSignInButton
            .clicks()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adjustToolbar()
    }

    override fun onBackPressed(): Boolean {
        backPressObserver.onNext(Unit)

        // Returning true marks the press as handled, leaving the response to the presenter.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before onViewCreated, where the lateinit presenter is first used.
        CraigslistApplication_.getInstance().appComponent.inject(this)

        return inflater.inflate(R.layout.fragment_mvi_password_reset, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.unbind()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // The activity's toolbar may have been changed while this fragment was hidden, so the
            // icon is hidden again.
            adjustToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.bind(this)
    }

    override fun render(state: PasswordResetState) {
        Logger.d(TAG, "State: ${state::class.java.simpleName}")

        // Only CompletedState is drawn; any other state is ignored.
        when (state) {
            is PasswordResetState.CompletedState -> renderCompletedState(state)
        }
    }

    private fun adjustToolbar() {
        (activity as? ToolbarAccessor)?.apply {
            hideNavigationIcon()
        }
    }

    private fun renderCompletedState(state: PasswordResetState.CompletedState) {
        // Without LinkMovementMethod, link spans in the description would show but not respond to
        // taps.
        passwordResetDescriptionView.movementMethod = LinkMovementMethod.getInstance()
        passwordResetDescriptionView.text = state.desc
    }
}
