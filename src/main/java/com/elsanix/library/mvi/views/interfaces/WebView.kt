/*
 * Web screen contract that renders WebState from intents for navigation-icon and back presses,
 * cookie sync, email and password changes, and form-JS and JS apply triggers.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.WebState

import io.reactivex.Observable

interface WebView : BaseView, RouterProvider, NavigationIconListener {

    fun navigationIconPressedIntent(): Observable<Unit>

    /**
     * Emits the android.webkit.WebView widget itself, not this interface of the same name.
     */
    fun displayIntent(): Observable<android.webkit.WebView>

    fun syncCookiesIntent(): Observable<String>

    fun emailChangedIntent(): Observable<String>

    fun passwordChangedIntent(): Observable<String>

    fun applyFormJsIntent(): Observable<Unit>

    fun applyJsIntent(): Observable<Unit>

    fun backPressedIntent(): Observable<Unit>

    fun render(state: WebState)
}
