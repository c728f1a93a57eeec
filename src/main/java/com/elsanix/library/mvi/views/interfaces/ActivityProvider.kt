/*
 * Exposes the hosting Android Activity to callers; the result may be null.
 */
package com.elsanix.library.mvi.views.interfaces

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity?
}
