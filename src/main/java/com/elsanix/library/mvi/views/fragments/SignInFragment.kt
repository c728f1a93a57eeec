/*
 * Runs a sign-in screen as the view side of an MVI loop. After the layout is inflated, the
 * fragment hands itself to the presenter, which it must already have received by injection in
 * onCreateView. User actions are exposed as Observables, and render draws each SignInState by
 * switching between a progress bar, the input form and an error panel. Back presses are pushed
 * through a PublishSubject. Navigation uses the router of the parent fragment.
 */
package com.elsanix.library.mvi.views.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.mvi.domain.SignInState
import com.elsanix.library.mvi.domain.SignInState.ErrorState
import com.elsanix.library.mvi.domain.SignInState.LoadingState
import com.elsanix.library.mvi.domain.SignInState.SignInFormState
import com.elsanix.library.mvi.presenter.interfaces.SignInPresenter
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.SignInView
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject


import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor

import com.github.terrakok.cicerone.Router

class SignInFragment : Fragment(), SignInView {
	/**
	 * Each extension getter calls findViewById on every access, so nothing is cached and each read
	 * looks the view up again under the given root.
	 */
	private val View.signInPageContainer: View get() = findViewById(R.id.signInPageContainer)
	private val View.signInErrorContainer: View get() = findViewById(R.id.signInErrorContainer)
	private val View.signInErrorText: TextView get() = findViewById(R.id.signInErrorText)
	private val View.signInInputsContainer: View get() = findViewById(R.id.signInInputsContainer)
	private val View.signInHandleHintView: TextInputLayout get() = findViewById(R.id.signInHandleHintView)
	private val View.signInHandleInputView: TextInputEditText get() = findViewById(R.id.signInHandleInputView)
	private val View.signInPasswordHintView: TextInputLayout get() = findViewById(R.id.signInPasswordHintView)
	private val View.signInPasswordInputView: TextInputEditText get() = findViewById(R.id.signInPasswordInputView)
	private val View.signInSendEmailsCheckbox: CompoundButton get() = findViewById(R.id.signInSendEmailsCheckbox)
	private val View.signInButtonsContainer: View get() = findViewById(R.id.signInButtonsContainer)
	private val View.signInButton: View get() = findViewById(R.id.signInButton)
	private val View.signInForgotPasswordButton: View get() = findViewById(R.id.signInForgotPasswordButton)
	private val View.signInCreateAccountButton: View get() = findViewById(R.id.signInCreateAccountButton)
	private val View.signInProgressBar: View get() = findViewById(R.id.signInProgressBar)

	companion object {
		private val TAG = SignInFragment::class.java.simpleName

		// A null email is stored as a null value under the "email" key, and the presenter reads it
		// back through args.
		fun getNewInstance(email: String?): SignInFragment {
			val instance = SignInFragment()
			val args = Bundle()
			args.putString("email", email)
			instance.arguments = args

			return instance
		}
	}

	private var snackBar: Snackbar? = null

	private val subscribeOnEmailsObserver = PublishSubject.create<String>()
	/**
	 * A PublishSubject does not replay, so a back press emitted before anything subscribes is
	 * lost.
	 */
	private val backPressObserver = PublishSubject.create<Unit>()

	@Inject
	lateinit var app: CraigslistApplication
	@Inject
	lateinit var presenter: SignInPresenter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Injection has to happen here because onViewCreated uses presenter right after this
		// returns.
		CraigslistApplication_
			.getInstance().appComponent.inject(this)

		return inflater.inflate(R.layout.fragment_mvi_sign_in, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// The toolbar is adjusted here and again in onHiddenChanged, because showing a hidden
		// fragment does not rerun these creation callbacks.
		adjustToolbar()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Binding waits until the view exists because every intent method below dereferences
		// view!!.
		presenter.bind(this)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// After this point view is null, so no intent method may be called again until the view is
		// recreated.
		presenter.unbind()
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)

		if (!hidden)
			adjustToolbar()
	}

	private fun adjustToolbar() {
		(activity as? ToolbarAccessor)?.let {
			it.hideNavigationIcon()
			it.showWebViewMenuItem()
		}
	}

	override fun onBackPressed(): Boolean {
		backPressObserver.onNext(Unit)

		// Returning true always consumes the back press here, and the subscriber of
		// backPressObserver decides what it means.
		return true
	}

	/**
	 * Render
	 */

	override fun render(state: SignInState) {
		Logger.d(TAG, "State: ${state.javaClass.simpleName}")

		when (state) {
			is LoadingState -> renderLoadingState()
			is SignInFormState -> renderLoginForm(state)
			is ErrorState -> renderErrorState(state)
			else -> {}
		}
	}

	private fun renderLoadingState() {
		snackBar?.dismiss()

		// While loading, only the progress bar stays visible, and any open snackbar is dismissed
		// first.
		view!!.signInErrorContainer.visibility = View.GONE
		view!!.signInInputsContainer.visibility = View.GONE
		view!!.signInButtonsContainer.visibility = View.GONE
		view!!.signInProgressBar.visibility = View.VISIBLE

		// Hide the soft keyboard while loading
		activity?.let {
			val view = (it.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
			// The token comes from the first child of the activity content view; if there is no
			// child or no token, the keyboard is left as it is.
			val token: IBinder? = view?.windowToken
			if (null != token) {
				val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.hideSoftInputFromWindow(token, 0)
			}
		}
	}

	private fun renderLoginForm(state: SignInFormState) {
		view!!.signInErrorContainer.visibility = View.GONE
		view!!.signInInputsContainer.visibility = View.VISIBLE
		view!!.signInButtonsContainer.visibility = View.VISIBLE
		view!!.signInProgressBar.visibility = View.GONE

		renderInputState(
			view!!.signInHandleInputView,
			view!!.signInHandleHintView,
			state.handleHint,
			state.handleValue,
			state.handleDesc,
			state.handleTextColor
		)

		renderInputState(
			view!!.signInPasswordInputView,
			view!!.signInPasswordHintView,
			state.passwordHint,
			state.passwordValue,
			state.passwordDesc,
			state.passwordTextColor
		)

		// Errors in the form state are shown only as a snackbar, and only when the text is
		// non-empty.
		if (state.error.isNotEmpty()) {
			showErrorSnackbar(state.error)
		}
	}

	private fun renderInputState(inputView: TextInputEditText, hintView: TextInputLayout, hintText: CharSequence?, value: CharSequence, desc: CharSequence?, textColor: Int) {
		// setText also fires the textChanges stream, so the values rendered here reach subscribers
		// as if they had been typed.
		inputView.setText(value)
		// setText puts the caret at the start, so the selection is moved after the update; for the
		// value "abc" it lands at index 3, the end.
		inputView.post { inputView.setSelection(value.length) }

		hintView.hint = hintText

		inputView.contentDescription = desc
		inputView.textColor = textColor
	}

	private fun renderErrorState(state: ErrorState) {
		// The inputs and buttons containers are not touched here and keep the visibility set by
		// the previous state.
		view!!.signInErrorContainer.visibility = View.VISIBLE
		view!!.signInProgressBar.visibility = View.GONE

		val hint = getString(R.string.common_something_went_wrong)
		val additionalText = "$hint${"\n\n"}${getString(R.string.fragment_login_hint)}"
		val text = SpannableString(additionalText)
		// Both spans cover everything after the first message, the two newlines and the login
		// hint; for a 20-character message they run from index 20 to the end, at 0.8 size and in
		// black.
		text.setSpan(RelativeSizeSpan(0.8f), hint.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(ForegroundColorSpan(Color.BLACK), hint.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

		view!!.signInErrorText.text = text
	}

	/**
	 * Intents
	 */

	override fun fetchFormIntent(): Observable<Unit> = Observable
		.just(Unit)

	/**
	 * textChanges emits the current text as soon as it is subscribed to, so the subscriber
	 * receives the starting value before any typing.
	 */
	override fun emailTextChangesIntent(): Observable<CharSequence> = view!!
		.signInHandleInputView
		.textChanges()

	override fun passwordTextChangesIntent(): Observable<CharSequence> = view!!
		.signInPasswordInputView
		.textChanges()

	override fun displayForgotPasswordPageIntent(): Observable<Unit> = view!!
		.signInForgotPasswordButton
		.clicks()
		.map {
			// Each click dismisses the current snackbar as a side effect, then passes Unit
			// downstream.
			snackBar?.dismiss()
			Unit
		}

	override fun displayCreateAccountPageIntent(): Observable<Unit> = view!!
		.signInCreateAccountButton
		.clicks()
		.map {
			snackBar?.dismiss()
			Unit
		}

	override fun signInIntent(): Observable<Unit> = view!!
		.signInButton
		.clicks()

	override val args: Bundle get() {
		// This throws if the fragment was created without arguments, for example without
		// getNewInstance.
		return arguments!!
	}

	/**
	 * checkedChanges also emits the current checked state on subscribe.
	 */
	override fun checkedChangesIntent(): Observable<Boolean> = view!!
		.signInSendEmailsCheckbox
		.checkedChanges()

	/**
	 * Views
	 */

	override fun subscribeOnEmailsIntent(): Observable<String> = subscribeOnEmailsObserver

	override fun backPressedIntent(): Observable<Unit> = backPressObserver

	private fun showErrorSnackbar(message: CharSequence) {
		// LENGTH_INDEFINITE keeps the bar up until it is dismissed by a tap on the message, a
		// later loading state or a forgot-password or create-account click.
		val snackBar = Snackbar.make(view!!.signInPageContainer, message, Snackbar.LENGTH_INDEFINITE)
		val messageView = snackBar.view.find<TextView>(R.id.snackbar_text)
		// LinkMovementMethod makes any links in the message text clickable.
		messageView.movementMethod = LinkMovementMethod.getInstance()
		messageView.clicks()
			.map { snackBar.dismiss() }
			.subscribe()

		snackBar.view.backgroundResource = R.drawable.ic_snackbar_error_background
		snackBar.show()
		// The new bar replaces the stored reference without dismissing an earlier one, so only the
		// latest can be dismissed through snackBar.
		this.snackBar = snackBar
	}

	private fun showSuccessSnackbar(message: String, duration: Int) {
		val snackBar = Snackbar.make(view!!.signInPageContainer, message, duration)
		snackBar.view.backgroundResource = R.drawable.ic_snackbar_success_background
		// The OK action dismisses the bar, which matters when the duration is LENGTH_INDEFINITE.
		snackBar.setAction(R.string.common_ok, { snackBar.dismiss() })
		snackBar.show()
		this.snackBar = snackBar
	}

	private fun showSuccessSnackbar(message: String) {
		showSuccessSnackbar(message, Snackbar.LENGTH_INDEFINITE)
	}

	override val router: Router get() {
		// The cast fails if there is no parent fragment or if it does not implement
		// RouterProvider.
		return (getParentFragment() as RouterProvider).router
	}
}
