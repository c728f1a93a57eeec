/*
 * A single Boolean-returning callback for enabling the web view.
 */
package com.elsanix.library.mvi.views.interfaces

interface SwitchToWebViewListener {
    fun onWebViewEnabled(): Boolean
}
