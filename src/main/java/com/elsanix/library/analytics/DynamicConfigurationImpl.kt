/*
 * Supplies the agents client's dynamic configuration. Location and location type come from a
 * DynamicConfigurationLocationInj, the content flag comes from the current hideway zone, and the
 * install source comes from preferences. getInstallSource reconciles the AppsFlyer and Firebase
 * attribution values, caches the chosen value in Prefs and returns it URL-encoded.
 */
package com.elsanix.library.analytics

import android.location.Location
import android.text.TextUtils
import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.library.common.HidewayZoneHelper
import com.elsanix.library.common.Prefs
import com.elsanix.library.model.ContentSource
import com.velvetro.utils.common.helpers.Logger
import java.net.URLEncoder

object DynamicConfigurationImpl : LLAgentsClient.DynamicConfiguration {
    val locationInj = DynamicConfigurationLocationInj()

    override fun getLocation(): Location? {
        return locationInj.location()
    }

    override fun getLocationType(): String? {
        return locationInj.locationType()
    }

    override fun isCLContent(): String {
        // The flag is "1" only when the zone helper returns the Craigslist source, compared by
        // identity; any other value gives "0".
        return if (HidewayZoneHelper.get() === ContentSource.CRAIGSLIST) "1" else "0"
    }

    //install_source param value expected to be URL Encoded
    override fun getInstallSource(): String? {

        val cachedValue = Prefs.i().p().installSource().get()

        // A non-empty cached value wins, so once a source has been chosen the attribution prefs
        // are no longer read.
        if (!TextUtils.isEmpty(cachedValue)) {

            Logger.d("InstallSource.getInstallSource", "Use cached: $cachedValue")
            return encodeString(cachedValue)
        }

        var appsFlyerInstallSource = Prefs.i().p().installSourceAppsFlyer().get()
        var firebaseInstallSource = Prefs.i().p().installSourceFirebase().get()

        val appsFlyerTimestamp = Prefs.i().p().installSourceAppsFlyerTimestamp().get()
        val firebaseTimestamp = Prefs.i().p().installSourceFirebaseTimestamp().get()

        Logger.d("InstallSource.getInstallSource", "firebaseInstallSource: $firebaseInstallSource")
        Logger.d("InstallSource.getInstallSource", "appsFlyerInstallSource: $appsFlyerInstallSource")
        Logger.d("InstallSource.getInstallSource", "firebaseTimestamp: $firebaseTimestamp")
        Logger.d(
            "InstallSource.getInstallSource",
            "appsFlyerTimestamp: $appsFlyerTimestamp"
        )

        val result = when {

            // Both providers must have recorded a positive timestamp. Otherwise the result is an
            // empty string, which is saved, but the empty-cache check means later calls compute
            // again.
            appsFlyerTimestamp <= 0 || firebaseTimestamp <= 0 -> ""

            "Organic".equals(firebaseInstallSource, true) && "Organic".equals(
                appsFlyerInstallSource,
                true
            ) -> {
                Logger.d("InstallSource.getInstallSource", "Organic, Organic")
                "Organic"
            }

            // When exactly one side is Organic (matched ignoring case), the other side's value is
            // returned.
            !"Organic".equals(firebaseInstallSource, true) && "Organic".equals(
                appsFlyerInstallSource,
                true
            ) -> {
                Logger.d("InstallSource.getInstallSource", "Non-organic, Organic")
                firebaseInstallSource
            }

            "Organic".equals(firebaseInstallSource, true) && !"Organic".equals(
                appsFlyerInstallSource,
                true
            ) -> {
                Logger.d("InstallSource.getInstallSource", "Organic, Non-organic")
                appsFlyerInstallSource
            }

            "Organic".equals(firebaseInstallSource, true) || "Organic".equals(
                appsFlyerInstallSource,
                true
            ) -> {
                Logger.d("InstallSource.getInstallSource", "Unexpected result")
                ""
            }

            else -> {
                Logger.d("InstallSource.getInstallSource", "Non-organic, Non-organic")
                // When both sources are non-organic, the value with the smaller timestamp wins:
                // AppsFlyer at 200 and Firebase at 150 gives Firebase, and equal timestamps give
                // AppsFlyer.
                if (appsFlyerTimestamp > firebaseTimestamp) {
                    firebaseInstallSource
                } else {
                    appsFlyerInstallSource
                }
            }
        }

        Logger.d("InstallSource.getInstallSource", "Save and return: $result")

        // The raw value is stored, and encoding is applied on each return, including the cached
        // path.
        Prefs.i().p().installSource().put(result)
        return encodeString(result)
    }

    /**
     * Null and empty input pass through unchanged; "google play" becomes "google+play", and an
     * encoding exception yields null.
     */
    private fun encodeString(string: String?): String? {
        if (string.isNullOrEmpty()) {
            return string
        }

        return try {
            return URLEncoder.encode(string, "UTF-8")
        } catch (e: Exception) {
            null
        }
    }
}
