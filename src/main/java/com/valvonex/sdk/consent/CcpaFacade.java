/*
 * Reads the IAB US Privacy string from the first SharedPreferences source, in the order
 * PreferencesProvider returns them, that contains the key. It returns null when no source has the
 * key or the value can't be read as a string.
 */
package com.valvonex.sdk.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.PreferencesProvider;

// IAB defined standards for CCPA consent string
public class CcpaFacade {
    public static String getConsentString(Context context) {
        for (SharedPreferences prefs : PreferencesProvider.getPreferences(context)) {
            if (prefs.contains("IABUSPrivacy_String")) {
                // getString throws ClassCastException when the key holds a non-string value; that
                // error is logged and returned as null, and later sources are not tried.
                try {
                    return prefs.getString("IABUSPrivacy_String", null);
                } catch (Exception e) {
                    Logger.error("IabCcpaFacade", "Could not read value of IABUSPrivacy_String from SharedPreferences: " + e.toString());
                    return null;
                }
            }
        }
        return null;
    }
}
