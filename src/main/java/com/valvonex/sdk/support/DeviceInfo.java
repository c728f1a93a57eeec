/*
 * Reads the app's package name, version name and limit-ad-tracking flag once, in init. Model,
 * maker and OS version are read from Build on each call.
 */
package com.valvonex.sdk.support;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device and app values sent with config and ad requests. init reads the advertising id
 * settings, so it runs off the main thread.
 */
public class DeviceInfo {
    private static final String LOG_TAG = "DeviceInfo";

    /**
     * Plain statics written only by init. Before init runs they read as empty strings and false,
     * and a read that fails leaves that default in place.
     */
    private static String appIdentifier = "";
    private static String appVersion = "";
    private static boolean doNotTrack = false;

    public static void init(Context context) {
        appIdentifier = context.getPackageName();
        try {
            appVersion = context.getPackageManager().getPackageInfo(appIdentifier, 0).versionName;
        } catch (Exception e) {
            Logger.warn(LOG_TAG, "Cannot read the app version: " + e);
        }
        try {
            // The Play services advertising id call blocks and is not allowed on the main thread.
            // Any failure, including missing Play services, leaves doNotTrack false.
            doNotTrack = AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Exception e) {
            Logger.warn(LOG_TAG, "Cannot read the advertising id settings: " + e);
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getMake() {
        return Build.MANUFACTURER;
    }

    public static String getOs() {
        return "android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isDoNotTrack() {
        return doNotTrack;
    }

    public static String getAppIdentifier() {
        return appIdentifier;
    }

    public static String getAppVersion() {
        return appVersion;
    }
}
