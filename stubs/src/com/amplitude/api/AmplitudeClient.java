package com.amplitude.api;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in (see {@link Amplitude}): writes what it is given to the device log; nothing leaves the
 * device.
 */
public class AmplitudeClient {

    private static final String TAG = "Amplitude";

    public void logEvent(String eventType) {
        Log.i(TAG, "event: " + eventType);
    }

    public void setUserProperties(JSONObject properties) {
        Log.i(TAG, "user properties: " + properties);
    }
}
