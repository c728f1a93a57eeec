/*
 * Presents a forgot-password screen by turning view intents into RxJava chains that render
 * ForgotPasswordState values. bind subscribes five streams. The fetch-form stream loads the reset
 * form on an io thread, and dispatch then stores the form and its email field. Text changes write
 * into that field, and the reset stream posts the stored form, navigating onward when a thanks
 * panel comes back. Because form and emailPostFieldData are shared mutable state, a reset can only
 * post after a form has been fetched; unbind disposes every subscription.
 */
package com.elsanix.library.mvi.presenter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.elsanix.library.CraigslistApplication
import com.elsanix.library.R
import com.elsanix.library.model.PostFieldData
import com.elsanix.library.model.PostFormData
import com.elsanix.library.model.PostResultContainer
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.domain.ForgotPasswordState
import com.elsanix.library.mvi.presenter.interfaces.ForgotPasswordPresenter
import com.elsanix.library.mvi.views.interfaces.ForgotPasswordView
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.springframework.web.client.ResourceAccessException

class ForgotPasswordPresenterImpl(
    private val app: CraigslistApplication,
    private val interactor: AccountsInteractor
) : ForgotPasswordPresenter {

    companion object {
        val TAG: String = ForgotPasswordPresenterImpl::class.java.simpleName
    }

    private lateinit var view: ForgotPasswordView

    private val compositeDisposable = CompositeDisposable()
    private var response: PostResultContainer? = null

    /**
     * Set by dispatch when a form arrives, written by observeEmailTextChanges, and read by the
     * reset stream and the thanks-panel check, so all three stages share this object.
     */
    private var emailPostFieldData: PostFieldData? = null
    private var form: PostFormData? = null



    /**
     * Response and validation errors pass true here, while dispatch's exception branch builds its
     * ErrorState with false.
     */
    private fun errorState(message: CharSequence):ForgotPasswordState.ErrorState = ForgotPasswordState.ErrorState(spanErrorMessage(message), true)

    /**
     * The exception check runs before the type check, so a result carrying both is always shown as
     * an error; a result with neither ends as the "Enter an email address" state.
     */
    private fun dispatch(response: PostResultContainer): ForgotPasswordState {
        val state: ForgotPasswordState
        if (response.exception != null) {
            // The cause's message wins over the wrapper's own, e.g. a wrapped socket timeout shows
            // the timeout text.
            val message = response.exception!!.cause?.message ?: response.exception!!.message

            // Only a ResourceAccessException with a message shows that message; any other
            // exception, or a null message, falls back to the generic connectivity string.
            val msg = if (response.exception is ResourceAccessException && message != null) {
                message
            } else {
                ResourcesManager.getInstance(app).getString(R.string.connectivity_error_message_def)
            }
            state = ForgotPasswordState.ErrorState(spanErrorMessage(msg), false)
        } else if (response.type != null) {

            when (response.type!!) {
                PostResultContainer.PostResultType.PostForgetPasswordForm -> {
                    this.response = response
                    this.form = response.model
                    if(form != null && form!!.fields != null) {
                        // No break, so if the form has several email fields the last one is kept;
                        // with none, the previous value is left in place.
                        for (fd in form!!.fields!!) {
                            if (fd.fieldType == PostFieldData.FieldType.email) {
                                emailPostFieldData = fd
                            }
                        }
                    }
                    // The field's displayName becomes the loaded label, or an empty string when no
                    // email field was found.
                    return ForgotPasswordState.LoadedState(this.emailPostFieldData?.displayName?:"")
                }

                PostResultContainer.PostResultType.PostThanksPanel -> {
                    val model = response.model
                    val email = emailPostFieldData?.value
                    // Completion needs both a model in the response and an email that the
                    // interactor still accepts; otherwise the screen shows an error instead of
                    // navigating.
                    if (model != null && interactor.isEmailAddress(email)) {
                        return ForgotPasswordState.CompletedState(email!!)
                    }
                    return errorState("Bad response or email")
                }

                else -> state = errorState("Enter an email address")
            }
        } else {
            state = errorState("Enter an email address")
        }

        return state
    }

    /**
     * After dispose, a CompositeDisposable disposes anything added later, so bind after unbind
     * would have its subscriptions cut at once.
     */
    override fun unbind() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun bind(view: ForgotPasswordView) {
        // The view must be assigned first, since every observe method calls it while building its
        // chain.
        this.view = view

        compositeDisposable.add(observeFetchFormIntent())
        compositeDisposable.add(observeResetAccountPasswordIntent())
        compositeDisposable.add(observeEmailTextChanges())
        compositeDisposable.add(observeBackPressedIntent())
        compositeDisposable.add(observeNavigationIconPressedIntent())
    }

    /**
     * SendingState is rendered on the thread the intent emits on, before the work moves to io.
     */
    private fun observeResetAccountPasswordIntent(): Disposable =
            view.resetAccountPasswordIntent()
                    .map { view.render(ForgotPasswordState.SendingState) }
                    .observeOn(Schedulers.io())
                    .flatMap {
                            try {
                                val email = emailPostFieldData?.value
                                if (!interactor.isEmailAddress(email))
                                    // An unaccepted email skips the network call and sends a bare
                                    // container into dispatch, which renders an error.
                                    return@flatMap Observable.just(PostResultContainer())

                                if (form != null)
                                    // The post runs synchronously on the io thread; any exception
                                    // it throws is caught below and wrapped as a result.
                                    Observable.just(interactor.form(form!!, interactor.urlResetPasswordFormat()))
                                else
                                    Completable.complete().toObservable<PostResultContainer>()
                            } catch (e: Exception) {
                                val result = PostResultContainer()
                                result.causedByException(e)
                                Observable.just(result)
                            }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onExceptionResumeNext(Observable.fromCallable {
                        Logger.d(TAG, "onExceptionResumeNext")
                        PostResultContainer().apply { causedByException(Exception()) }
                    })
                    .doOnError { e ->
                    Logger.e(TAG, null, e)
                    }
                    .subscribe { res:PostResultContainer ->
                        val state = dispatch(res)
                        view.render(state)
                        // The state is rendered before navigation, so the view shows
                        // CompletedState even as it leaves.
                        navigateTo(state)
                    }


    private fun navigateTo(state: ForgotPasswordState){
        if (state is ForgotPasswordState.CompletedState) {
            navigateToPasswordResetPage(state.email)
        }
    }

    private fun navigateToPasswordResetPage(email: String) {
        view.router.navigateTo(Screens.PasswordResetPage(email))
    }


    private fun observeEmailTextChanges(): Disposable {
        return view.emailTextChangesIntent()
                .subscribe { text: CharSequence ->
                    if (emailPostFieldData != null) {
                        // Input is trimmed before storing; typing before a form has loaded is
                        // dropped.
                        emailPostFieldData!!.value = text.toString().trim()
                    }
                }
    }

    /**
     * Same shape as the reset stream: LoadingState on the caller's thread, fetch on io, dispatch
     * and render on main.
     */
    private fun observeFetchFormIntent(): Disposable = view.fetchFormIntent()
                    .map { view.render(ForgotPasswordState.LoadingState) }
                    .observeOn(Schedulers.io())
                    .flatMap {
                        try {
                            Observable.just(interactor.resetPasswordForm())
                        } catch (e: Exception) {
                            val result = PostResultContainer()
                            result.causedByException(e)
                            Observable.just(result)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onExceptionResumeNext(Observable.fromCallable {
                        Logger.d(TAG, "onExceptionResumeNext")
                        PostResultContainer().apply { causedByException(Exception()) }
                    })
                    .doOnError { e ->
                    Logger.e(TAG, null, e)
                    }
                    .subscribe { res:PostResultContainer ->
                        view.render(dispatch(res))
                    }

    private fun spanErrorMessage(message: CharSequence?): CharSequence {
        // Null or empty input returns a plain empty string with no span.
        if(message == null || message.isEmpty()) return ""

        val spannableString = SpannableString(message)
        // The colour span covers the whole message, from index 0 to its length.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#bf1717")), 0, message.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    private fun observeBackPressedIntent(): Disposable =
            view.backPressedIntent()
                    .subscribe {
                        // Back leaves the screen through the router, while the navigation icon
                        // below returns to the sign-in screen instead.
                        view.router.exit()
                    }

    private fun observeNavigationIconPressedIntent(): Disposable =
            view.navigationIconPressedIntent()
                    .subscribe {
                        view.router.backTo(Screens.SignInPage())
                    }


}
