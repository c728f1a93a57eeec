/*
 * Stand-in for the Amazon Publisher Services (DTB) ads SDK, which no registry here serves. It bids on nothing:
 * registration only keeps the settings it is given.
 */
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static String appKey;
    private static boolean logging;
    private static boolean testing;
    private static boolean geoLocation;
    private static MRAIDPolicy mraidPolicy = MRAIDPolicy.DFP;

    private AdRegistration() {
    }

    public static void getInstance(String appKey, Context context) {
        AdRegistration.appKey = appKey;
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void useGeoLocation(boolean enable) {
        geoLocation = enable;
    }
}
