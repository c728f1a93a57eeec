package com.valvonex.sdk.omid;

import android.content.Context;

import com.valvonex.sdk.support.Logger;

import org.json.JSONObject;

/**
 * Open Measurement (viewability) for the SDK's ads. The Open Measurement library is not part of
 * the app, so a config that asks for measurement is only logged.
 */
public class OmidProxy {
    public static void initialize(Context context, JSONObject config) {
        if (config != null && config.optBoolean("enabled", false)) {
            Logger.info("OmidProxy", "Open Measurement was asked for, but the measurement library is not in the app");
        }
    }
}
