/*
 * Runs the sign-in screen: it turns the view's intent streams into server calls and turns each
 * result into a `SignInState` that it renders and may navigate from. Fetching and posting run on
 * the io scheduler. Each result comes back to the main thread and goes through `dispatch`, which
 * picks the state. `dispatch` also stores the loaded login form and its email and password field
 * objects. The text-change observers write straight into those same field objects, so the form
 * later posted carries what the user typed. `bind` must run before anything else, because `view`
 * is lateinit and `email` reads the view's arguments.
 */
package com.elsanix.library.mvi.presenter

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.R
import com.elsanix.library.common.PostFormDataHelper
import com.elsanix.library.activity.SplashActivity_
import com.elsanix.library.model.ContentSourceConfig_
import com.elsanix.library.model.PostFieldData
import com.elsanix.library.model.PostFormData
import com.elsanix.library.model.PostResultContainer
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.domain.SignInState
import com.elsanix.library.mvi.presenter.interfaces.SignInPresenter
import com.elsanix.library.mvi.presenter.interfaces.finishActivity
import com.elsanix.library.mvi.views.interfaces.SignInView
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.springframework.web.client.ResourceAccessException

/**
 * Presenter that owns every subscription made in `bind` and keeps the last loaded login form
 * between intents.
 */
class SignInPresenterImpl constructor(
    private val app: CraigslistApplication,
    private val interactor: AccountsInteractor
) : SignInPresenter {

    /**
     * Default handle taken from the view's arguments, or an empty string when they hold none; it
     * is evaluated lazily on the first `PostLoginForm` result, so it needs `view` to be set.
     */
    private val email: String by lazy { view.args?.getString("email") ?: "" }
    /**
     * Set only by `bind`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var view: SignInView
    private val compositeDisposable = CompositeDisposable()
    /**
     * Points at the email field object inside `postForm`; until a form is loaded it is null, so
     * the safe call in the text observer drops any edits.
     */
    private var handleFieldData: PostFieldData? = null
    private var passwordFieldData: PostFieldData? = null
    /**
     * Last login form from the server; it stays null until the first `PostLoginForm` result, and
     * while it is null the sign-in and one-time-link intents emit nothing.
     */
    private var postForm: PostFormData? = null
    /**
     * Fed only by the "click here" span in an error message, and drives
     * `observeSendOneTimeLinkIntent`.
     */
    private val sendOneTimeLinkObserver: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Mirrors the checkbox, starting as true, and is handed to `createAccount` on a successful
     * sign-in.
     */
    private var sendMeEmails = true

    /**
     * Adds every intent subscription to one `CompositeDisposable`, so `unbind` can tear them all
     * down together.
     */
    override fun bind(view: SignInView) {
        this.view = view
        compositeDisposable.add(observeSignInIntent())
        compositeDisposable.add(observeFetchFormIntent())
        compositeDisposable.add(observeDisplayCreateAccountPageIntent())
        compositeDisposable.add(observeDisplayForgotPasswordPageIntent())
        compositeDisposable.add(observeBackPressedIntent())
        compositeDisposable.add(observeEmailTextChanges())
        compositeDisposable.add(observePasswordTextChanges())
        compositeDisposable.add(observeCheckedChanges())
        compositeDisposable.add(observeSendOneTimeLinkIntent())
    }

    /**
     * Once disposed, the container disposes anything later added to it, so a second `bind` on this
     * instance would leave its new subscriptions inactive.
     */
    override fun unbind() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    private fun observeBackPressedIntent() : Disposable = view.backPressedIntent().subscribe {
        view.router.exit()
    }

    private fun observeEmailTextChanges(): Disposable = view.emailTextChangesIntent().subscribe() {
        // The email is trimmed before it is stored in the form field, but the password is not.
        handleFieldData?.value = it.toString().trim()
    }

    private fun observePasswordTextChanges(): Disposable = view.passwordTextChangesIntent().subscribe() {
        passwordFieldData?.value = it.toString()
    }

    private fun observeCheckedChanges(): Disposable = view.checkedChangesIntent().subscribe() {
        sendMeEmails = it
    }

    private fun observeDisplayCreateAccountPageIntent() : Disposable = view.displayCreateAccountPageIntent().subscribe {
        view.router.navigateTo(Screens.CreateAccountPage())
    }

    private fun observeDisplayForgotPasswordPageIntent(): Disposable = view.displayForgotPasswordPageIntent().subscribe() {
        view.router.navigateTo(Screens.ForgotPasswordPage())
    }

    /**
     * Loading is rendered and `signOut` is called before the switch to io, so they run on the
     * thread that emitted the intent; the value `map` returns is ignored by `flatMap`.
     */
    private fun observeFetchFormIntent(): Disposable = view.fetchFormIntent()
        .map {
            view.render(SignInState.LoadingState)
            interactor.signOut()
        }
        .observeOn(Schedulers.io())
        .flatMap {
            // Exceptions are wrapped into a result carrying the exception, so the stream keeps
            // running and `dispatch` turns it into an error state.
            try {
                val form = interactor.signInForm()
                Observable.just(form)
            } catch (e: Exception) {
                val result = PostResultContainer()
                result.causedByException(e)
                Observable.just(result)
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .onExceptionResumeNext(ObservableSource<PostResultContainer> {
            Logger.d(TAG, "onExceptionResumeNext")
            renderDefaultErrorState()
        })
        .doOnError { e ->
            Logger.e(TAG, null, e)
            renderDefaultErrorState()
        }
        .subscribe {
            // No form data is passed here, so a `PostLoggedIn`, `PostWebView` or `TermsOfUse`
            // result becomes the "Oops" error; only `PostLoginForm` yields a usable state.
            val state = dispatch(it)
            view.render(state)
            navigateTo(state)
        }

    private fun observeSignInIntent(): Disposable = view.signInIntent()
        .map {
            view.render(SignInState.LoadingState)
        }
        .observeOn(Schedulers.io())
        .flatMap {
            try {
                // Posts the stored form, whose field objects already hold the typed email and
                // password.
                if (postForm != null) {
                    val result = interactor.signInForm(postForm!!)
                    Observable.just(result)
                } else {
                    Observable.empty<PostResultContainer>()
                }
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
        .doOnError { e -> Logger.e(TAG, null, e) }
        .subscribe {
            // Passing `postForm` lets a `PostLoggedIn` result read the handle and password back
            // from its fields.
            val state = dispatch(postForm, it)
            view.render(state)
            navigateTo(state)
        }

    private fun observeSendOneTimeLinkIntent(): Disposable = sendOneTimeLinkObserver
        .map {
            view.render(SignInState.LoadingState)
        }
        .observeOn(Schedulers.io())
        .flatMap {
            // The one-time login form is looked up by name inside the last loaded login form and
            // posted to the accounts login URL. Failures are wrapped as a result, as in the other
            // intents.
            try {
                val otlForm = PostFormDataHelper.findForm(postForm, "one_time_login")
                if (otlForm != null) {
                    Observable.just(interactor.form(otlForm, "https://accounts.craigslist.org/login"))
                } else {
                    Observable.empty<PostResultContainer>()
                }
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
        .doOnError { e -> Logger.e(TAG, null, e) }
        .subscribe {
            // The same lookup is repeated on the main thread so that `dispatch` gets the
            // one-time-login form, which a `PostWebView` result wraps into `OneTimeLinkState`.
            val otlForm = PostFormDataHelper.findForm(postForm, "one_time_login")
            val state = dispatch(otlForm, it)
            view.render(state)
            navigateTo(state)
        }

    private fun dispatch(result: PostResultContainer): SignInState {
        return dispatch(null, result)
    }

    /**
     * The checks run in a fixed order: a null result, then an attached exception, then a null
     * type, and only after those the per-type mapping.
     */
    private fun dispatch(newData: PostFormData?, result: PostResultContainer?): SignInState {
        if (result == null) {
            return errorSignInState("Response is null")
        } else if (result.exception != null) {
            val exception = result.exception
            val cause = exception?.cause
            var message = cause?.message ?: exception?.message
            // Example: a `ResourceAccessException` whose cause has the message "Connection
            // refused" shows that text. Any other exception, or one with no message, shows the
            // default string. Both branches are non-null, so the `!!` below holds.
            message = if (exception is ResourceAccessException && message != null) {
                message
            } else with(ResourcesManager.getInstance(app)) {
                getString(R.string.connectivity_error_message_def)
            }
            return SignInState.ErrorState(message!!)
        } else if (result.type == null) {
            return errorSignInState("Response type is null")
        }
        return when (result.type) {
            PostResultContainer.PostResultType.PostLoginForm -> {
                val formData = result.model
                if (formData != null) {
                    // Stored for later sign-in posts and for looking up the one-time-login form.
                    postForm = formData

                    var displayHandle = email
                    var handleLabel = ""

                    var hint = ""
                    var labelColor = Color.parseColor("#212121")
                    Logger.d(TAG, "Passed def. email: $email")
                    var password = ""
                    var passwordLabel = ""
                    var passwordHint = ""
                    var passwordTextColor = Color.parseColor("#212121")

                    // The server's form error becomes styled, clickable text, or an empty string
                    // when there is none.
                    val spannedErrorMessage = spanErrorMessage(formData.error)

                    // If several email or password fields exist, the last one wins; with no fields
                    // the labels stay empty strings.
                    formData.fields?.forEach {
                        if (it.fieldType == PostFieldData.FieldType.email) {
                            handleFieldData = it
                            val value = it.value
                            // keep default handle if form handle is empty
                            if (!value.isNullOrEmpty()) {
                                Logger.d(TAG, "Form handle is not empty, so keep it")
                                displayHandle = value
                            }
                            Logger.d(TAG, "Handle: $displayHandle")

                            handleLabel = it.displayName
                            // The hint falls back to the display name when the form gives no
                            // placeholder.
                            hint = it.placeholder ?: it.displayName
                            // The label turns red only when the field is both required and flagged
                            // with an error.
                            if (it.isRequired && it.hasError()) {
                                labelColor = Color.RED
                            }
                        } else if (it.fieldType == PostFieldData.FieldType.password) {
                            passwordFieldData = it
                            password = it.value
                            passwordLabel = it.displayName
                            passwordHint = it.placeholder ?: it.displayName
                            if (it.isRequired && it.hasError()) {
                                passwordTextColor = Color.RED
                            }
                        }
                    }

                    return SignInState.SignInFormState(
                        handleLabel,
                        displayHandle,
                        hint,
                        labelColor,
                        passwordLabel,
                        password,
                        passwordHint,
                        passwordTextColor,
                        spannedErrorMessage
                    )
                }
                return errorSignInState("Response form is null")
            }
            PostResultContainer.PostResultType.PostLoggedIn -> {
                // `newData` is the posted form, so these values are the ones the user typed
                // through the text observers.
                if (newData != null) {
                    var accountHandle: String = ""
                    var accountToken: String = ""
                    newData.fields?.forEach {
                        if (it.fieldType == PostFieldData.FieldType.email) {
                            handleFieldData = it
                            accountHandle = it.value
                        } else if (it.fieldType == PostFieldData.FieldType.password) {
                            passwordFieldData = it
                            accountToken = it.value
                        }
                    }
                    // The account is created on the main thread, inside `dispatch`, before the
                    // signed-in state is returned.
                    interactor.createAccount(app, accountHandle, accountToken, sendMeEmails)
                    SignInState.SignedInState
                } else errorSignInState("Oops")
            }

            PostResultContainer.PostResultType.PostWebView -> {
                // For the one-time-link intent `newData` is the one-time-login form, and
                // `navigateTo` then renders it as HTML in a web page.
                if (newData != null) SignInState.OneTimeLinkState(newData) else errorSignInState("Oops")
            }
            PostResultContainer.PostResultType.TermsOfUse -> {
                // The URL comes from the result; `newData` is only checked for being non-null.
                if (newData != null) {
                    val url = result.url
                    SignInState.TermsOfUseState(url)
                } else errorSignInState("Oops")
            }
            else -> errorSignInState("Response type is unknown")
        }
    }

    /**
     * A null or empty message gives an empty string. Otherwise the whole message is colored, and
     * each known phrase it contains gets an underline and a click handler.
     */
    private fun spanErrorMessage(errorMessage: CharSequence?): CharSequence {
        if (errorMessage == null || errorMessage.isEmpty()) {
            return ""
        }
        // Each span covers the first 10 characters of the phrase it matches, which is exactly
        // "click here" and "contact us". Example: in "Please contact us." the match is at index 7,
        // so the span runs from 7 to 17.
        val sendOtlText = "click here" + " to receive a one-time login link"
        val contactUsText = "contact us"
        val sendOtlLinkStartIndex = errorMessage.indexOf(sendOtlText)
        val contactUsLinkStartIndex = errorMessage.indexOf(contactUsText)
        val spannableErrorMessage = SpannableString(errorMessage)

        // TODO: add color resolving
        spannableErrorMessage.setSpan(
            ForegroundColorSpan(Color.parseColor("#bf1717")),
            0,
            errorMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (contactUsLinkStartIndex >= 0) {
            Logger.e(TAG, "contactUsLinkStartIndex: " + contactUsLinkStartIndex)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Finishes the current activity and starts the splash activity with a
                    // contact-us deep link.
                    view.finishActivity {
                        SplashActivity_.intent(it).data(Uri.parse("llcraig://settings/contactus")).start()
                    }
                }

                // Without calling super, the span only sets the text color here; the underline
                // comes from the separate `UnderlineSpan`.
                override fun updateDrawState(textPaint: TextPaint) {
                    // TODO: add color resolving
                    textPaint.color = Color.parseColor("#bf1717")
                }
            }
            val underlineSpan = UnderlineSpan()
            // TODO: get length
            spannableErrorMessage.setSpan(
                underlineSpan,
                contactUsLinkStartIndex,
                contactUsLinkStartIndex + 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableErrorMessage.setSpan(
                clickableSpan,
                contactUsLinkStartIndex,
                contactUsLinkStartIndex + 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            Logger.e(TAG, "contactUsLinkStartIndex is not found in $errorMessage")
        }

        if (sendOtlLinkStartIndex >= 0) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The click emits into the subject, which starts the one-time-login post.
                    sendOneTimeLinkObserver.onNext(Unit)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // TODO: add color resolving
                    textPaint.color = Color.parseColor("#bf1717")
                }
            }
            val underlineSpan = UnderlineSpan()
            spannableErrorMessage.setSpan(underlineSpan, sendOtlLinkStartIndex, sendOtlLinkStartIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableErrorMessage.setSpan(clickableSpan, sendOtlLinkStartIndex, sendOtlLinkStartIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableErrorMessage
    }

    /**
     * Any failure while resolving the string or rendering is logged instead of being thrown into
     * the Rx callback.
     */
    private fun renderDefaultErrorState() {
        try {
            val errorMessage = app.let {
                with(ResourcesManager.getInstance(app)) {
                    getString(R.string.connectivity_error_message_def)
                }
            }
            view.render(SignInState.ErrorState(errorMessage))
        } catch (e: Exception) {
            Logger.e(TAG, null, e)
        }

    }

    /**
     * Plain messages such as "Oops" go through the same styling, so all error states look alike.
     */
    private fun errorSignInState(errorMessage: CharSequence): SignInState.ErrorState {
        return SignInState.ErrorState(spanErrorMessage(errorMessage))
    }

    /**
     * Only these three states navigate; the others are just rendered.
     */
    private fun navigateTo(state: SignInState) = when (state) {
        is SignInState.SignedInState -> navigateToSignedInPage()
        is SignInState.OneTimeLinkState -> navigateToOneTimeLinkPage(state.form)
        is SignInState.TermsOfUseState -> navigateToTermsOfUsePage(state.url)
        else -> {
        }
    }

    private fun navigateToOneTimeLinkPage(form: PostFormData) {
        val url = ContentSourceConfig_.getInstance_(app).urlLoginFormat()
        // The form is wrapped in a minimal HTML document that the web page loads together with the
        // named script.
        val html = "<html><body>" + PostFormDataHelper.toHtmlForm(form, true) + "</body></html>"
        view.router.navigateTo(Screens.WebPage(url, html, "otl_android.js", Int.MAX_VALUE))
    }

    private fun navigateToSignedInPage() {
        view.router.navigateTo(Screens.SignedInPage())
    }

    /**
     * The terms page gets an empty HTML body, so the web page loads the URL itself.
     */
    private fun navigateToTermsOfUsePage(url: String) {
        view.router.navigateTo(
            Screens.WebPage(
                url,
                "",
                "tou_android.js",
                2
            )
        )
    }

    companion object {
        /**
         * Log tag shared by every log call in this presenter.
         */
        val TAG: String = SignInPresenterImpl::class.java.simpleName
    }
}
