/*
 * Runs the account creation screen by turning the view's intent streams into rendered
 * CreateAccountState values. bind stores the view and registers five subscriptions in one
 * composite. A fetch intent loads the sign-up form on the io scheduler, and dispatch turns each
 * result into a state. dispatch also caches the form and its email field; text changes fill that
 * field in, and a create-account intent reads it when it submits the form. Interactor failures are
 * wrapped as results that carry an exception, and a completed state also moves the router to the
 * account-created page.
 */
package com.elsanix.library.mvi.presenter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.R
import com.elsanix.library.model.PostFieldData
import com.elsanix.library.model.PostFormData
import com.elsanix.library.model.PostResultContainer
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.domain.CreateAccountState
import com.elsanix.library.mvi.presenter.interfaces.CreateAccountPresenter
import com.elsanix.library.mvi.views.interfaces.CreateAccountView
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.springframework.web.client.ResourceAccessException

/**
 * Presenter for [CreateAccountView].
 */
class CreateAccountPresenterImpl(private val app: CraigslistApplication,
                                 private val interactor: AccountsInteractor) : CreateAccountPresenter {
    companion object {
        val TAG: String = CreateAccountPresenterImpl::class.java.simpleName
    }

    /**
     * These are set by dispatch when a sign-up form result arrives and stay null until then, so
     * earlier email edits are dropped and a submit emits no result after SendingState.
     */
    private var response: PostResultContainer? = null
    private var form: PostFormData? = null
    private var emailPostFieldData: PostFieldData? = null

    private lateinit var view: CreateAccountView
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // BEGIN Intent
    private fun observeFetchFormIntent(): Disposable{
        // The map calls render only for its side effect, before the switch to the io scheduler, so
        // LoadingState is rendered on whatever thread the intent emits on; each intent then
        // triggers one signUpForm call.
        return view.fetchFormIntent()
                .map { view.render(CreateAccountState.LoadingState) }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Catching here turns a failed call into an ordinary item, so the stream is
                    // not terminated and later fetch intents still load.
                    try {
                        val result = interactor.signUpForm()
                        return@flatMap Observable.just(result)
                    } catch (e: Exception) {
                        val response = PostResultContainer()
                        response.causedByException(e)
                        return@flatMap Observable.just(response)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onExceptionResumeNext(Observable.fromCallable {
                    Logger.d(TAG, "onExceptionResumeNext")
                    PostResultContainer().apply { causedByException(Exception()) }
                })
                .doOnError { error -> Logger.e(TAG, null, error) }
                .subscribe {
                    val state = dispatch(it)
                    view.render(state)
                }
    }

    private fun observeCreateAccountIntent(): Disposable {
        return view.createAccountIntent()
                .map {view.render(CreateAccountState.SendingState)}
                .observeOn(Schedulers.io())
                .flatMap {
                    try {
                        val value: String? = emailPostFieldData?.value
                        // A null or rejected address skips the network call and yields a container
                        // without an exception, so dispatch chooses the state by its type alone.
                        if (!interactor.isEmailAddress(value)) {
                            return@flatMap Observable.just(PostResultContainer())
                        } else {
                            // Without a loaded form nothing is emitted, so no state follows
                            // SendingState.
                            return@flatMap form?.let{
                                Observable.just(interactor.form(it, "https://accounts.craigslist.org/login"))
                            } ?: Observable.empty()
                        }
                    } catch (e: Exception) {
                        val response = PostResultContainer()
                        response.causedByException(e)
                        return@flatMap Observable.just(response)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onExceptionResumeNext(Observable.fromCallable {
                    Logger.d(TAG, "onExceptionResumeNext")
                    PostResultContainer().apply { causedByException(Exception()) }
                })
                .doOnError { error -> Logger.e(TAG, null, error) }
                .subscribe {
                    val state = dispatch(it)
                    view.render(state)
                    // Render first, then navigate; only CompletedState leads to another screen.
                    navigateTo(state)
                }
    }

    private fun observeEmailTextChanges(): Disposable{
        return view.emailTextChangesIntent()
                .map{
                    emailPostFieldData?.let{
                        emailField -> emailField.value = it.toString().trim()
                    }
                }
                .subscribe()
    }

    private fun observeBackPressedIntent(): Disposable {
        return view.backPressedIntent()
                .subscribe { view.router.exit() }
    }

    private fun observeNavigationIconPressedIntent(): Disposable {
        return view.navigationIconPressedIntent()
            .subscribe { view.router.backTo(Screens.SignInPage()) }
    }
    // END Intent

    // BEGIN PrivateMethods
    private fun dispatch(response: PostResultContainer): CreateAccountState {
        // The cause's message is preferred over the exception's own. Only a
        // ResourceAccessException with some message keeps that message. For example, a
        // ResourceAccessException whose cause reads timeout shows timeout, while any other
        // exception type, or a null message, shows the default connectivity string.
        if (response.exception != null) {
            var message = response.exception!!.cause?.message?:response.exception!!.message
            // for marshaller exception set default error message
            if (response.exception !is ResourceAccessException
                    || message == null) {
                message = ResourcesManager.getInstance(app).getString(R.string.connectivity_error_message_def)
            }
            // Exception errors hide the form; errorState keeps it visible for the other errors.
            return CreateAccountState.ErrorState(spanErrorMessage(message), false)
        }

        when (response.type) {
            PostResultContainer.PostResultType.PostSignupForm -> {
                // Caches the result, the form and the email field for the submit and text-change
                // streams. If several fields have the email type, the last one wins; with none,
                // the label is empty.
                this.response = response
                this.form = response.model
                this.form?.fields?.forEach {
                    if (it.fieldType == PostFieldData.FieldType.email) {
                        emailPostFieldData = it
                    }
                }
                return CreateAccountState.LoadedState(emailPostFieldData?.displayName?:"")

            }

            PostResultContainer.PostResultType.PostThanksPanel -> {
                val responseModel = response.model
                val email: String? = emailPostFieldData?.value
                // Success needs a model and a non-empty email, as last typed into the cached
                // field.
                return if (responseModel != null && email != null && email.isNotEmpty()) {
                    CreateAccountState.CompletedState(email)
                } else {
                    errorState("Bad response or email")
                }
            }
            else -> return errorState("Enter an email address")
        }
    }

    /**
     * Passes true, unlike the exception path in dispatch, which passes false.
     */
    private fun errorState(errorMessage: CharSequence) = CreateAccountState.ErrorState(spanErrorMessage(errorMessage), true)

    private fun spanErrorMessage(errorMessage: CharSequence?): CharSequence {
        // Null or empty input returns an empty string with no span; otherwise one span colours the
        // whole text, from 0 to its length.
        if (errorMessage == null || errorMessage.isEmpty()) return ""
        val str = SpannableString(errorMessage)
        val color = ForegroundColorSpan(Color.parseColor("#bf1717"))
        str.setSpan(color, 0, errorMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }
    // END PrivateMethods

    // BEGIN Navigation actions
    private fun navigateTo(state: CreateAccountState) {
        if (state is CreateAccountState.CompletedState) {
            navigateToAccountCreatedPage(state.email)
        }
    }

    private fun navigateToAccountCreatedPage(email: String) {
        view.router.navigateTo(Screens.AccountCreatedPage(email))
    }
    // END Navigation actions

    // BEGIN Presenter interface implementation
    override fun unbind() {
        // Disposing ends all five subscriptions; a later bind adds subscriptions that the disposed
        // composite cancels at once.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
    override fun bind(view: CreateAccountView){
        this.view = view

        // view must be assigned first, because each observe method reads it when building its
        // stream.
        compositeDisposable.add(observeFetchFormIntent())
        compositeDisposable.add(observeCreateAccountIntent())
        compositeDisposable.add(observeEmailTextChanges())
        compositeDisposable.add(observeBackPressedIntent())
        compositeDisposable.add(observeNavigationIconPressedIntent())
    }
    // END Presenter interface implementation
}
