/*
 * Shows the create-account form as an MVI view: the presenter is injected when the view is
 * created, bound once the view exists and unbound when it is destroyed. User actions reach the
 * presenter as Observables, either RxBinding streams over the view's widgets or PublishSubjects
 * that the host fires on back and navigation-icon presses. The presenter answers by calling render
 * with a CreateAccountState, which switches the form, the progress bar, the hint and an error
 * snackbar. The intent and render methods dereference view!!, so they only work between
 * onViewCreated and onDestroyView.
 */
package com.elsanix.library.mvi.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.mvi.domain.CreateAccountState
import com.elsanix.library.mvi.presenter.interfaces.CreateAccountPresenter
import com.elsanix.library.mvi.views.interfaces.CreateAccountView
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import org.jetbrains.anko.backgroundResource

import com.github.terrakok.cicerone.Router

class CreateAccountFragment : Fragment(), CreateAccountView {

  lateinit var presenter: CreateAccountPresenter

  private val TAG = CreateAccountFragment::class.java.simpleName

  /**
   * A PublishSubject does not replay, so a back press fired before the presenter subscribes is
   * dropped.
   */
  private val backPressObserver = PublishSubject.create<Unit>()

  private val navigationIconPressObserver = PublishSubject.create<Unit>()

  private var snackBar: Snackbar? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // This injection must happen before onViewCreated calls presenter.bind, or reading the
    // lateinit presenter throws.
    CraigslistApplication_.getInstance().appComponent.inject(this)
    return inflater.inflate(R.layout.fragment_mvi_create_account, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    presenter.bind(this)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    adjustToolbar()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    snackBar?.dismiss()
    // Unbinding here stops the presenter from calling render, which would crash on view!! once the
    // view is gone.
    presenter.unbind()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Another fragment may have changed the toolbar while this one was hidden, so it is set up
    // again when this fragment is shown.
    if(!hidden) {
      adjustToolbar()
    }
  }

  override fun backPressedIntent(): Observable<Unit> {
    return backPressObserver
  }

  override fun createAccountIntent(): Observable<Unit> {
    return view!!.findViewById<MaterialButton>(R.id.createAccountButton).clicks()
      .map {
        // A new create attempt first clears any error snackbar left from the previous attempt.
        snackBar?.dismiss()
        Unit
      }
  }

  override fun emailTextChangesIntent(): Observable<CharSequence> {
    return view!!.findViewById<TextInputEditText>(R.id.createAccountEmailInputView).textChanges()
  }

  override fun fetchFormIntent(): Observable<Unit> {
    // This emits once and completes, so the form is requested once each time the presenter binds.
    return Observable.just(Unit)
  }

  override val args: Bundle? get() {
    return arguments
  }

  override val router: Router get() {
    // The cast fails unless the parent fragment implements RouterProvider.
    return (parentFragment as RouterProvider).router
  }

  override fun navigationIconPressedIntent(): Observable<Unit> {
    return navigationIconPressObserver
  }

  override fun onBackPressed(): Boolean {
    backPressObserver.onNext(Unit)
    // Returning true marks the press as handled, and the presenter decides where to navigate.
    return true
  }

  override fun onNavigationIconPressed(): Boolean {
    navigationIconPressObserver.onNext(Unit)
    return true
  }

  override fun render(state: CreateAccountState) {
    Logger.d(TAG, "State: ${state.javaClass.simpleName}")
    // Any other state subtype is ignored and leaves the screen unchanged.
    when (state) {
      is CreateAccountState.LoadingState -> renderLoadingState()
      is CreateAccountState.SendingState -> renderSendingState()
      is CreateAccountState.LoadedState -> renderLoadedState(state)
      is CreateAccountState.ErrorState -> renderErrorState(state)
      else -> {}
    }
  }

  private fun adjustToolbar() {
    (activity as? ToolbarAccessor)?.let {
      it.showNightNavigationIcon()
      it.hideWebViewMenuItem()
    }
  }

  private fun renderErrorState(state: CreateAccountState.ErrorState) {
    // GONE removes the form from the layout, while the loading and sending states use INVISIBLE
    // and keep its space.
    view!!.findViewById<LinearLayout>(R.id.createAccountInputsContainer).visibility =
      if (state.formVisible) View.VISIBLE else View.GONE

    view!!.findViewById<ProgressBar>(R.id.createAccountProgressBar).visibility = View.GONE

    // An empty message only updates the layout and shows no snackbar.
    if (state.message.isNotEmpty()) {
      showErrorSnackbar(state.message)
    }
  }

  private fun renderLoadedState(state: CreateAccountState.LoadedState) {
    view!!.findViewById<LinearLayout>(R.id.createAccountInputsContainer).visibility =
      View.VISIBLE

    view!!.findViewById<ProgressBar>(R.id.createAccountProgressBar).visibility = View.GONE

    view!!.findViewById<TextInputLayout>(R.id.createAccountEmailHintView).hint = state.hint
  }

  private fun renderLoadingState() {
    snackBar?.dismiss()
    view!!.findViewById<LinearLayout>(R.id.createAccountInputsContainer).visibility =
      View.INVISIBLE

    view!!.findViewById<ProgressBar>(R.id.createAccountProgressBar).visibility =
      View.VISIBLE
  }

  private fun renderSendingState() {
    view!!.findViewById<LinearLayout>(R.id.createAccountInputsContainer).visibility =
      View.INVISIBLE

    view!!.findViewById<ProgressBar>(R.id.createAccountProgressBar).visibility =
      View.VISIBLE

    // If the fragment is detached, activity is null and the keyboard is left open.
    activity?.let { context ->
      (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view!!.findViewById<TextInputEditText>(R.id.createAccountEmailInputView).windowToken,
        0
      )
    }
  }

  private fun showErrorSnackbar(message: CharSequence) {
    // LENGTH_INDEFINITE keeps the snackbar up until its text is tapped, a create click or a
    // loading state dismisses it, or the view is destroyed.
    val providingLoginInvalidSnackBar = Snackbar.make(view!!
      .findViewById<ConstraintLayout>(R.id.createAccountContainer),
      message,
      Snackbar.LENGTH_INDEFINITE
    ).apply {
      val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
      // Tapping the message text dismisses the snackbar
      textView.clicks()
        .map {
          dismiss()
        }
        .subscribe()
      view.backgroundResource = R.drawable.ic_snackbar_error_background
    }
    providingLoginInvalidSnackBar.show()
    // The reference is kept so that later states and onDestroyView can dismiss this snackbar.
    snackBar = providingLoginInvalidSnackBar
  }
}
