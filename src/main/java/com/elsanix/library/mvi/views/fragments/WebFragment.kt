package com.elsanix.library.mvi.views.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.common.WebViewJSIHelper
import com.elsanix.library.mvi.domain.WebState
import com.elsanix.library.mvi.presenter.interfaces.WebPresenter
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.elsanix.library.mvi.views.interfaces.WebView
import com.elsanix.library.view.CraigslistWebViewClient
import com.velvetro.utils.common.helpers.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

class WebFragment : Fragment(), WebView {
    private val webPageView: android.webkit.WebView get() = view!!.findViewById(R.id.webPageView)

    @Inject
    lateinit var presenter: WebPresenter

    /**
     * With no arguments bundle there is no limit. If a bundle exists without the key, getInt gives
     * 0, so the first page start triggers back.
     */
    private val maxRedirects: Int by lazy {
        args?.getInt("maxRedirects") ?: Int.MAX_VALUE
    }

    // region Observers intent handlers
    private val backPressObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val navigationIconPressObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val applyJsObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val applyFormJsObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val syncCookiesObserver: PublishSubject<String> = PublishSubject.create<String>()
    // endregion

    // region View Intents handlers
    private val emailChangedObserver: PublishSubject<String> = PublishSubject.create<String>()
    private val passwordChangedObserver: PublishSubject<String> = PublishSubject.create<String>()
    // endregion

    companion object {

        private val TAG = WebFragment::class.java.simpleName

        fun getNewInstance(
            url: String,
            html: String,
            jsName: String,
            maxRedirects: Int
        ): WebFragment {
            // The values go in arguments so they survive fragment recreation.
            return WebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("html", html)
                    putString("jsName", jsName)
                    putInt("maxRedirects", maxRedirects)
                }
            }
        }
    }

    // region Lifecycle events
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        CraigslistApplication_
            .getInstance()
            .appComponent
            .inject(this)

        return inflater.inflate(R.layout.fragment_mvi_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbind()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript is needed for the injected scripts and the form bridge.
        webPageView.settings.javaScriptEnabled = true
        WebViewJSIHelper.assignJSI(webPageView)
        webPageView.accessibilityDelegate = android.view.View.AccessibilityDelegate()
        webPageView.webViewClient = object : CraigslistWebViewClient() {

            // This counter lives in this client and is never reset, so it counts every page start,
            // including the first load.
            var allowedRedirectsCount = maxRedirects

            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                url?.let {
                    // The cookies are read only to log whether any exist. Their values are never
                    // logged.
                    val allCookies = CookieManager.getInstance().getCookie(url)
                    Logger.d(TAG, "Cookies present: ${allCookies != null}")

                    // Cookies are synced for every page, including the one that hits the redirect
                    // limit.
                    syncCookiesObserver.onNext(url)
                }

                // With maxRedirects = 3, the starts leave 2, 1, 0, so the third page start sends
                // back. Every later start sends back again.
                allowedRedirectsCount--

                if (allowedRedirectsCount<=0) {
                    // Reaching the limit reuses the back-press path, so the presenter handles it
                    // like a user back press.
                    backPressObserver.onNext(Unit)
                }
            }

            override fun onPageFinished(view: android.webkit.WebView, url: String) {
                super.onPageFinished(view, url)
                // Both scripts are requested after every finished page, and the presenter decides
                // whether to apply them.
                applyJsObserver.onNext(Unit)
                applyFormJsObserver.onNext(Unit)
            }
        }

        // WebView calls these methods on its own background thread, not the main thread, so the
        // subjects emit off the main thread.
        val dataFromParentBridge = object {
            @JavascriptInterface
            fun onEmailChanged(email: String) {
                emailChangedObserver.onNext(email)
            }

            @JavascriptInterface
            fun onPasswordChanged(password: String) {
                passwordChangedObserver.onNext(password)
            }
        }

        // Page scripts must call this exact name. The bridge is only visible to pages loaded after
        // it is added.
        webPageView.addJavascriptInterface(
            dataFromParentBridge,
            "signInFormBridge"
        )

        // Bind last so the client, settings and bridge are in place before the presenter triggers
        // the first load.
        presenter.bind(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adjustToolbar()
    }
    // endregion

    // region UI Intents
    override fun backPressedIntent(): Observable<Unit> = backPressObserver
    override fun navigationIconPressedIntent(): Observable<Unit> = navigationIconPressObserver
    override fun displayIntent(): Observable<android.webkit.WebView> {
        // Emits the web view once per subscription, so each bind triggers the initial display.
        return Observable.just(webPageView)
    }
    override fun applyFormJsIntent(): Observable<Unit> = applyFormJsObserver
    override fun applyJsIntent(): Observable<Unit> = applyJsObserver
    override fun syncCookiesIntent(): Observable<String> = syncCookiesObserver
    override fun emailChangedIntent(): Observable<String> = emailChangedObserver
    override fun passwordChangedIntent(): Observable<String> = passwordChangedObserver
    // endregion

    // region View implementation
    override val router: Router get() {
        val cicerone = parentFragment as RouterProvider
        return cicerone.router
    }

    override val args: Bundle? get() {
        return arguments
    }

    override fun render(state: WebState) {
        Logger.d(TAG, "State: ${state::class.java.simpleName}")
        if (state is WebState.LoadUrlState) {
            webPageView.loadUrl(state.url)
        } else if (state is WebState.LoadDataWithBaseUrlState) {
            // The page URL serves as base URL, so relative links and origin resolve against it. No
            // history URL is given.
            webPageView.loadDataWithBaseURL(state.url,
                    state.html,
                    "text/html",
                    "UTF-8",
                    null)

        } else if (state is WebState.ApplyJsState) {
            renderPageWithJs(state)
        } else if (state is WebState.SignedInState) {
            renderSignedInState()
        } else if (state is WebState.IgnoreState) {
            Logger.d(TAG, "WebState.IgnoreState")
        }
    }
    // endregion

    // region Helper functions
    override fun onBackPressed(): Boolean {
        backPressObserver.onNext(Unit)
        return true
    }

    /**
     * The toolbar navigation icon is always consumed and left to the presenter.
     */
    override fun onNavigationIconPressed(): Boolean {
        navigationIconPressObserver.onNext(Unit)
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            adjustToolbar()
        }
    }

    private fun adjustToolbar() {
        (activity as? ToolbarAccessor)?.let { accessor ->
            accessor.showNightNavigationIcon()
            accessor.hideWebViewMenuItem()
        }
    }

    private fun renderSignedInState() {
        Logger.d(TAG, "WebState.SignedInState")
    }

    private fun renderPageWithJs(state: WebState.ApplyJsState) {
        // A javascript: URL runs the script in the current page without navigating away.
        webPageView.loadUrl("javascript:${state.js}")
    }
    // endregion

}
