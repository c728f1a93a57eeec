package com.elsanix.library.mvi.views.interfaces

/**
 *  Handles when a user presses the "back" button.
 */
interface BackButtonListener {
    /**
     * The Boolean result goes back to whoever dispatched the press.
     */
    fun onBackPressed(): Boolean
}
