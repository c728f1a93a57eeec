/*
 * Sends two user properties built from stored preferences to Amplitude's default instance:
 * has_ads, which is the inverse of the disable-ads flag, and notifications_v2. Any exception while
 * reading or sending is logged and swallowed.
 */
package com.elsanix.library.analytics

import com.elsanix.library.common.Prefs
import com.velvetro.utils.common.helpers.Logger
import com.amplitude.api.Amplitude
import org.json.JSONObject

object AmplitudeParameters {

    private val TAG = AmplitudeParameters::class.java.simpleName

    fun update() {
        try {
            val userProperties = JSONObject()
            userProperties.put("has_ads", !Prefs.i().p().disableAds().get())
            userProperties.put("notifications_v2", Prefs.i().p().notificationsV2().get())
            Logger.d(TAG, "Amplitude user properties map:$userProperties")
            Amplitude.getInstance().setUserProperties(userProperties)
        } catch (e: Exception) {
            Logger.e(TAG, null, e)
        }
    }
}
