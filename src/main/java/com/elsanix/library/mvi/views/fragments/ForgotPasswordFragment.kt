/*
 * Shows a form for requesting a password reset and turns the user's actions into Rx streams that
 * the injected presenter consumes once bound. Injection happens in onCreateView, the presenter is
 * bound in onViewCreated after the layout exists, and it is unbound in onDestroyView, so the view
 * lookups and intent streams only work between those two calls. Back and navigation presses are
 * pushed into subjects, while reset clicks and email edits come straight from RxBinding. The
 * presenter answers through render, which switches the form, progress bar, hint and an error
 * snackbar, and the snackbar is kept so later clicks, loading and teardown can dismiss it.
 */
package com.elsanix.library.mvi.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.mvi.domain.ForgotPasswordState
import com.elsanix.library.mvi.presenter.interfaces.ForgotPasswordPresenter
import com.elsanix.library.mvi.views.interfaces.ForgotPasswordView
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.velvetro.utils.common.helpers.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.find
import com.github.terrakok.cicerone.Router

class ForgotPasswordFragment : Fragment(), ForgotPasswordView {
    /**
     * Each of these runs findViewById again on every access and throws through view!! when there
     * is no view, before onCreateView returns or after onDestroyView.
     */
    private val forgotPasswordContainer: View get() = view!!.findViewById(R.id.forgotPasswordContainer)
    private val forgotPasswordInputsContainer: View get() = view!!.findViewById(R.id.forgotPasswordInputsContainer)
    private val forgotPasswordProgressBar: View get() = view!!.findViewById(R.id.forgotPasswordProgressBar)
    private val forgotPasswordEmailHintView: TextInputLayout get() = view!!.findViewById(R.id.forgotPasswordEmailHintView)
    private val forgotPasswordEmailInputView: TextInputEditText get() = view!!.findViewById(R.id.forgotPasswordEmailInputView)
    private val forgotPasswordResetButton: View get() = view!!.findViewById(R.id.forgotPasswordResetButton)

    private val TAG = ForgotPasswordFragment::class.java.simpleName

    /**
     * The host calls onBackPressed and onNavigationIconPressed directly, and these subjects turn
     * those calls into streams; a PublishSubject does not replay, so a press made before the
     * presenter subscribes is lost.
     */
    private val backPressObserver: PublishSubject<Unit> = PublishSubject.create()
    private val navigationIconPressObserver: PublishSubject<Unit> = PublishSubject.create()

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    private var snackBar: Snackbar? = null

    override val args: Bundle?
        get() = arguments

    /**
     * Fails if the parent fragment is absent or does not implement RouterProvider.
     */
    override val router: Router
        get() = (parentFragment as RouterProvider).router

    override fun backPressedIntent(): Observable<Unit> = backPressObserver

    override fun emailTextChangesIntent(): Observable<CharSequence> =
        forgotPasswordEmailInputView.textChanges()

    /**
     * Emits a single Unit on each subscription, so the form is requested once every time the
     * presenter subscribes.
     */
    override fun fetchFormIntent(): Observable<Unit> =
        Observable.just(Unit)

    override fun navigationIconPressedIntent(): Observable<Unit> = navigationIconPressObserver

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adjustToolbar()
    }

    override fun onBackPressed(): Boolean {
        backPressObserver.onNext(Unit)

        // Returning true reports the press as handled here, and the presenter decides what it
        // does.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which uses the lateinit presenter.
        CraigslistApplication_.getInstance().appComponent.inject(this)

        return inflater.inflate(R.layout.fragment_mvi_forgot_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        snackBar?.dismiss()
        presenter.unbind()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The toolbar belongs to the activity, so its setup is applied again when this fragment is
        // shown after being hidden.
        if (!hidden) {
            adjustToolbar()
        }
    }

    override fun onNavigationIconPressed(): Boolean {
        navigationIconPressObserver.onNext(Unit)

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.bind(this)
    }

    override fun render(state: ForgotPasswordState) {
        Logger.d(TAG, "State: ${state::class.java.simpleName}")

        // Any other state is ignored.
        when (state) {
            is ForgotPasswordState.LoadingState -> renderLoadingState()
            is ForgotPasswordState.SendingState -> renderSendingState()
            is ForgotPasswordState.LoadedState -> renderLoadedState(state)
            is ForgotPasswordState.ErrorState -> renderErrorState(state)
            else -> {}
        }
    }

    override fun resetAccountPasswordIntent(): Observable<Unit> {
        return forgotPasswordResetButton
            .clicks()
            .map {
                // Dismisses a stale error before each new submit; this runs per click only while
                // the presenter is subscribed.
                snackBar?.dismiss()
                Unit
            }
    }

    private fun adjustToolbar() {
        (activity as? ToolbarAccessor)?.apply {
            showNightNavigationIcon()
            hideWebViewMenuItem()
        }
    }

    private fun renderErrorState(state: ForgotPasswordState.ErrorState) {
        // GONE collapses the form's space, while loading and sending use INVISIBLE, which keeps
        // the layout in place.
        forgotPasswordInputsContainer.visibility = if (state.formVisible) View.VISIBLE else View.GONE
        forgotPasswordProgressBar.visibility = View.GONE

        // An empty message changes only visibility and shows no snackbar.
        if (state.message.isNotEmpty()) {
            showErrorSnackbar(state.message)
        }
    }

    private fun renderLoadedState(state: ForgotPasswordState.LoadedState) {
        forgotPasswordInputsContainer.visibility = View.VISIBLE
        forgotPasswordProgressBar.visibility = View.GONE

        forgotPasswordEmailHintView.hint = state.hint
    }

    private fun renderLoadingState() {
        snackBar?.dismiss()

        forgotPasswordInputsContainer.visibility = View.INVISIBLE
        forgotPasswordProgressBar.visibility = View.VISIBLE
    }

    private fun renderSendingState() {
        forgotPasswordInputsContainer.visibility = View.INVISIBLE
        forgotPasswordProgressBar.visibility = View.VISIBLE

        // Hides the keyboard while sending, and is skipped when the fragment has no activity.
        activity
            ?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            ?.hideSoftInputFromWindow(forgotPasswordEmailInputView.windowToken, 0)
    }

    private fun showErrorSnackbar(message: CharSequence) {
        // LENGTH_INDEFINITE keeps the snackbar until it is tapped or dismissed by a reset click, a
        // loading state or view teardown.
        Snackbar
            .make(forgotPasswordContainer, message, Snackbar.LENGTH_INDEFINITE)
            .apply {
                // Tapping the message text dismisses the snackbar
                view
                    .find<TextView>(R.id.snackbar_text)
                    .clicks()
                    .map { dismiss() }
                    .subscribe()

                view.backgroundResource = R.drawable.ic_snackbar_error_background

                show()

                // Only the most recent snackbar is held for those dismiss calls.
                snackBar = this
            }
    }
}
