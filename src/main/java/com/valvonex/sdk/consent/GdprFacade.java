/*
 * Reads IAB TCF consent values from the SharedPreferences sources that PreferencesProvider
 * supplies, checking them in order and answering from the first source that contains a relevant
 * key. Each getter returns -1 or null when no source has the key or the stored value has the wrong
 * type, and it logs the read error instead of throwing. The TC string and the applies flag fall
 * back to the older IABConsent keys when a source lacks the TCF key.
 */
package com.valvonex.sdk.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.PreferencesProvider;

// IAB defined standards for GDPR consent string
public class GdprFacade {

    /**
     * Returns the CMP SDK ID, or -1 if it is missing or cannot be read.
     */
    public static int getCmpSdkId(Context context) {
        // Only the first source that holds the key is read; a failed read there does not fall
        // through to later sources.
        for (SharedPreferences prefs : PreferencesProvider.getPreferences(context)) {
            if (prefs.contains("IABTCF_CmpSdkID")) {
                try {
                    return prefs.getInt("IABTCF_CmpSdkID", -1);        
                } catch (Exception e) {
                    Logger.error("IabGdprFacade", "Could not read value of IABTCF_CmpSdkID from SharedPreferences: " + e.toString());
                    return -1;
                }
            }
        }
        return -1;
    }

    public static String getTcString(Context context) {
        for (SharedPreferences prefs : PreferencesProvider.getPreferences(context)) {
            // Within one source the TCF key wins over the legacy key, but an earlier source that
            // holds only the legacy key is answered before a later source that holds the TCF key.
            if (prefs.contains("IABTCF_TCString")) {
                try {
                    return prefs.getString("IABTCF_TCString", null);
                } catch (Exception e) {
                    Logger.error("IabGdprFacade", "Could not read value of IABTCF_TCString from SharedPreferences: " + e.toString());
                    return null;
                }
            }
            if (prefs.contains("IABConsent_ConsentString")) {
                try {
                    return prefs.getString("IABConsent_ConsentString", null);
                } catch (Exception e) {
                    Logger.error("IabGdprFacade", "Could not read value of IABConsent_ConsentString from SharedPreferences: " + e.toString());
                    return null;
                }
            }
        }
        return null;
    }

    public static int getGdprApplies(Context context) {
        for (SharedPreferences prefs : PreferencesProvider.getPreferences(context)) {
            // A TCF value stored as a non-int makes getInt throw, which is logged and returned as
            // -1.
            if (prefs.contains("IABTCF_gdprApplies")) {
                try {
                    return prefs.getInt("IABTCF_gdprApplies", -1);
                } catch (Exception e) {
                    Logger.error("IabGdprFacade", "Could not read value of IABTCF_gdprApplies from SharedPreferences: " + e.toString());
                    return -1;
                }
            }
            // The legacy flag is stored as a string, not an int, so it is read with getString and
            // converted.
            if (prefs.contains("IABConsent_SubjectToGDPR")) {
                try {
                    String gdprApplies = prefs.getString("IABConsent_SubjectToGDPR", String.valueOf((-1)));
                    // Only "1" and "0" map to 1 and 0; any other stored text, such as "true",
                    // gives -1.
                    if ("1".equals(gdprApplies) || "0".equals(gdprApplies)) {
                        return Integer.valueOf(gdprApplies);
                    } else {
                        return -1;
                    }
                } catch (Exception e) {
                    Logger.error("IabGdprFacade", "Could not read value of IABConsent_SubjectToGDPR from SharedPreferences: " + e.toString());
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the TCF policy version, or -1 if it is missing or cannot be read.
     */
    public static int getPolicyVersion(Context context) {
        for (SharedPreferences prefs : PreferencesProvider.getPreferences(context)) {
            // Same first-source-wins rule as getCmpSdkId; this key has no legacy fallback.
            if (prefs.contains("IABTCF_PolicyVersion")) {
                try {
                    return prefs.getInt("IABTCF_PolicyVersion", -1);
                } catch (Exception e) {
                    Logger.error("IabGdprFacade", "Could not read value of IABTCF_PolicyVersion from SharedPreferences: " + e.toString());
                    return -1;
                }
            }
        }
        return -1;
    }
}
