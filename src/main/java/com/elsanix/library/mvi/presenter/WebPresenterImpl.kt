package com.elsanix.library.mvi.presenter

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.common.WebViewJSIHelper
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.domain.WebState
import com.elsanix.library.mvi.presenter.interfaces.WebPresenter
import com.elsanix.library.mvi.views.interfaces.WebView
import com.elsanix.library.net.CraigslistCookieManager
import com.velvetro.common.ProxyUtils
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.helpers.string.StringTrimmer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class WebPresenterImpl
/**
 * <b>
 * WebView - MVI.Presenter.
</b> *
 *
 * @param app           Application
 * @param interactor    AccountsInteractor
 * @param cookieManager CraigslistCookieManager
 */
(private val app: CraigslistApplication,
private val interactor: AccountsInteractor,
private val cookieManager: CraigslistCookieManager) : WebPresenter {
private lateinit var view: WebView

/**
 * Check if the given bundle contain any url.
 *
 * @return URL if was provided, or `NULL`.
 */
private val url: String? by lazy {
    // Read once on first access and then cached, so the view must be bound by then; later changes
    // to args are not seen.
    this.view.args?.getString("url")
}

/**
 * Check if the given bundle contain any HTML that we can load.
 *
 * @return HTML if was provided, or `NULL`.
 */
private val html: String? by lazy {
    this.view.args?.getString("html")
}

/**
 * The file name to JS file that we can load into the WebView when url page is loaded.
 *
 * @see com.elsanix.library.common.WebViewJSIHelper
 */
private val jsName: String by lazy {
    val s = view.args?.getString("jsName") ?: "blank"
    // A missing name becomes "blank.js" and "foo" becomes "foo.js"; an empty name stays empty,
    // which applyJsWebState treats as no script.
    if (s.isNotEmpty() && !s.endsWith(".js")) "$s.js" else s
}

/**
 * User Email if provided.
 */
var email: String? = null

/**
 * User Password if provided.
 */
var password: String? = null
private val compositeDisposable = CompositeDisposable()

/**
 * Load js data into WebView by name given.
 *
 * @param jsName String js file name
 *
 * @return Observable of WebState
 *
 * @see WebViewJSIHelper.loadJS
 */
private fun applyJsWebState(jsName: String): Observable<out WebState> {
    // With an empty name, or a null or empty script, nothing is emitted and render is not called.
    return if (jsName.isEmpty()) {
        Completable.complete().toObservable()
    } else {
        val scriptData = WebViewJSIHelper.loadJS(jsName)
        if (!scriptData.isNullOrEmpty()) {
            Observable.just(WebState.ApplyJsState(scriptData))
        } else {
            Completable.complete().toObservable()
        }
    }
}

private fun observeApplyFormJsIntent(): Disposable {
    // Uses a fixed script name, independent of the jsName argument.
    return view.applyFormJsIntent()
        .flatMap { applyJsWebState("extract_sign_in_form_data.js") }
        .subscribe(Consumer { viewState -> view.render(viewState) })
}

private fun observeApplyJsIntent(): Disposable {
    return view.applyJsIntent()
        .flatMap { applyJsWebState(jsName) }
        .subscribe(Consumer { viewState -> view.render(viewState) })
}

private fun observeBackPressedIntent(): Disposable {
    return view.backPressedIntent()
        .subscribe(Consumer { view.router.exit() })
}

private fun observeDisplayIntent(): Disposable {
    return view.displayIntent()
        .subscribe(Consumer {
            ProxyUtils.setWebViewProxy(it, url, object : Runnable {
                // Runs as the callback given to setWebViewProxy together with the url.
                override fun run() {
                    val _url = url
                    when {
                        // Html is loaded only when a url is also present, since the url serves as
                        // its base; html without a url renders nothing.
                        html != null && !html!!.isEmpty() -> {
                            // If html present in the bundle
                            // then render WebState with params from here

                            _url?.apply {

                                view.render(WebState.LoadDataWithBaseUrlState(this, html!!))
                            }
                        }
                        else -> _url?.apply {

                            // Otherwise try to extract the url from bundle
                            // to load the url into WebView

                            view.render(WebState.LoadUrlState(this))
                        }
                    }
                }
            })
        })
}

private fun observeEmailChangedIntent(): Disposable {
    return view.emailChangedIntent()
        .doOnNext(Consumer { email = StringTrimmer.trim(it, " ") })
        .subscribe()
}

private fun observeNavigationIconPressedIntent(): Disposable {
    return view.navigationIconPressedIntent()
        .subscribe(Consumer { view.router.backTo(Screens.SignInPage()) })
}

private fun observePasswordChangedIntent(): Disposable {
    return view.passwordChangedIntent()
        .doOnNext(Consumer { password = StringTrimmer.trim(it, " ") })
        .subscribe()
}

private fun observeSyncCookiesIntent(): Disposable {
    return view.syncCookiesIntent()
        .flatMap { value ->
            cookieManager.syncCookie(value)
            // An account is stored only when the interactor reports a sign-in and both email and
            // password are non-empty; otherwise the view gets IgnoreState.
            return@flatMap if (interactor.isSignedIn()) {
                val emailFinal: String? = email
                val passwordFinal: String? = password
                if (!emailFinal.isNullOrEmpty() && !passwordFinal.isNullOrEmpty()) {
                    interactor.createAccount(app, emailFinal, passwordFinal, true)
                    view.router.navigateTo(Screens.SignedInPage())
                    Observable.just(WebState.SignedInState)
                } else {
                    // A non-empty password is logged as "<hidden>"; only a null or empty one is
                    // printed as is.
                    Logger.d(TAG, "Malformed form data. emailFinal: $emailFinal, passwordFinal: ${if (passwordFinal.isNullOrEmpty()) passwordFinal else "<hidden>"}")
                    Observable.just(WebState.IgnoreState)
                }
            } else {
                Observable.just(WebState.IgnoreState)
            }
        }
        .subscribe(Consumer { viewState -> view.render(viewState) })
}

// Disposing ends every subscription added in bind.
override fun unbind() {
    if (!compositeDisposable.isDisposed)
        compositeDisposable.dispose()
}

override fun bind(view: WebView) {
    // Set first: every observe method, and the lazy url, html and jsName, read this view.
    this.view = view
    compositeDisposable.add(observeDisplayIntent())
    compositeDisposable.add(observeBackPressedIntent())
    compositeDisposable.add(observeNavigationIconPressedIntent())
    compositeDisposable.add(observeApplyJsIntent())
    compositeDisposable.add(observeApplyFormJsIntent())
    compositeDisposable.add(observeSyncCookiesIntent())
    compositeDisposable.add(observeEmailChangedIntent())
    compositeDisposable.add(observePasswordChangedIntent())
}

companion object {

val TAG: String = WebPresenterImpl::class.java.simpleName
}
}
