/*
 * Presenter contract for the library's own WebView view interface, defining the intent extra keys
 * for a URL, a JS name, a redirect limit and raw HTML.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.WebView

interface WebPresenter : Presenter<WebView> {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_JS_NAME = "jsName"
        const val EXTRA_MAX_REDIRECTS = "maxRedirects"
        const val EXTRA_HTML = "html"
    }
}
