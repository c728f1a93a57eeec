/*
 * Sealed set of web states carrying a URL, base URL plus HTML, JS text, or no data.
 */
package com.elsanix.library.mvi.domain

sealed class WebState {
    object IgnoreState : WebState()
    object SignedInState : WebState()
    data class LoadUrlState(val url: String) : WebState()
    data class LoadDataWithBaseUrlState(val url: String, val html: String) : WebState()
    data class ApplyJsState(val js: String) : WebState()
}
