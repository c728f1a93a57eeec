/*
 * Top-level wrappers that forward Amazon ad SDK setup calls straight to AdRegistration.
 * setMRAIDPolicy always selects the MoPub policy, and getInstance discards the registration it
 * obtains.
 */
package com.elsanix.library

import android.content.Context

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy

fun enableLogging (enable : Boolean) {
    AdRegistration.enableLogging(enable)
}

fun enableTesting (enable : Boolean) {
    AdRegistration.enableTesting(enable)
}

fun getInstance (appKey : String, context : Context) {
    AdRegistration.getInstance(appKey, context)
}

fun setMRAIDPolicy () {
    AdRegistration.setMRAIDPolicy(MRAIDPolicy.MOPUB)
}

fun useGeoLocation (enable: Boolean) {
    AdRegistration.useGeoLocation(enable)
}
