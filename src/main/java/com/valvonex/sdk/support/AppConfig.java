/*
 * Holds the SDK's process-wide settings in static fields: built-in defaults that applyConfig
 * overwrites key by key from a server config, two strings set by callers, and the two server
 * endpoint URLs. Each getter returns the current value, so a change takes effect on the next read.
 */
package com.valvonex.sdk.support;

import org.json.JSONObject;

/**
 * The SDK's settings: defaults here, replaced by the values of the config that the server sends
 * (ValvonexSdk applies it). Times are in milliseconds.
 */
public class AppConfig {
    /**
     * Built once when the class loads. The scheme follows SdkSettings.useHttp at that moment, and
     * both endpoint URLs share it.
     */
    private static final String serverUrl = (SdkSettings.useHttp() ? "http" : "https") + "://adplatform.valvonex.com";

    /**
     * Volatile so that values written by applyConfig on one thread are seen by readers on other
     * threads. The fields are written one at a time, so a reader may see part of a new config next
     * to older values.
     */
    private static volatile boolean sdkDisabled = false;
    private static volatile boolean userEngagementEnabled = false;
    private static volatile long httpTimeout = 10000;
    private static volatile long initTimeout = 20000;
    private static volatile long mediationTimeout = 30000;
    private static volatile long networkTimeout = 10000;
    private static volatile long showAdTimeout = 10000;
    private static volatile long mediatedSdkInitDelay = 2000;
    /**
     * These two are not in the server config: only their setters change them, and until then they
     * read as empty strings.
     */
    private static volatile String sessionId = "";
    private static volatile String userAgent = "";

    /**
     * A key that the config lacks keeps its current value.
     */
    public static void applyConfig(JSONObject config) {
        // Each key falls back to the field's current value. A config of {"http_timeout": 5000}
        // sets httpTimeout to 5000 and leaves initTimeout at 20000 if nothing changed it earlier.
        // Applying a later config never resets earlier values to the defaults.
        sdkDisabled = config.optBoolean("sdk_disabled", sdkDisabled);
        userEngagementEnabled = config.optBoolean("user_engagement_enabled", userEngagementEnabled);
        httpTimeout = config.optLong("http_timeout", httpTimeout);
        initTimeout = config.optLong("init_timeout", initTimeout);
        mediationTimeout = config.optLong("mediation_timeout", mediationTimeout);
        networkTimeout = config.optLong("network_timeout", networkTimeout);
        showAdTimeout = config.optLong("show_ad_timeout", showAdTimeout);
        mediatedSdkInitDelay = config.optLong("mediated_sdk_init_delay", mediatedSdkInitDelay);
    }

    public static String getConfigUrl() {
        return serverUrl + "/sdk/config";
    }

    public static String getAdUrl() {
        return serverUrl + "/sdk/ad";
    }

    public static boolean isSdkDisabled() {
        return sdkDisabled;
    }

    public static boolean isUserEngagementEnabled() {
        return userEngagementEnabled;
    }

    public static long getHttpTimeout() {
        return httpTimeout;
    }

    public static long getInitTimeout() {
        return initTimeout;
    }

    public static long getMediationTimeout() {
        return mediationTimeout;
    }

    public static long getNetworkTimeout() {
        return networkTimeout;
    }

    public static long getShowAdTimeout() {
        return showAdTimeout;
    }

    public static long getMediatedSdkInitDelay() {
        return mediatedSdkInitDelay;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        AppConfig.sessionId = sessionId;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUserAgent(String userAgent) {
        AppConfig.userAgent = userAgent;
    }
}
