package com.valvonex.sdk.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.List;

/**
 * The preferences in which a consent management platform stores the IAB consent values: the
 * app's default shared preferences, where the IAB specifications put them.
 */
public class PreferencesProvider {

    public static List<SharedPreferences> getPreferences(Context context) {
        return Collections.singletonList(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }
}
