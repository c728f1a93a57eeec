package com.velvetro.utils.common.device;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The app's identity as the agents server sees it: bundle id, version and the device id with its
 * type (the advertising id when Play services give one, else the ANDROID_ID).
 */
public final class DeviceInfoHelper {

    private static final String TAG = "DeviceInfoHelper";
    public static final String TYPE_ADVERTISING_ID = "gaid";
    public static final String TYPE_ANDROID_ID = "android_id";

    private String bundleId;
    private String appVersionName;
    private int appVersionCode;
    private boolean testMode;

    private String deviceId;
    private String deviceIdType;

    private DeviceInfoHelper() {
    }

    private static class SingletonHolder {
        static final DeviceInfoHelper instance = new DeviceInfoHelper();
    }

    public static DeviceInfoHelper getInstance() {
        return SingletonHolder.instance;
    }

    public DeviceInfoHelper init(String bundleId, String appVersionName, int appVersionCode) {
        this.bundleId = bundleId;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        return this;
    }

    public DeviceInfoHelper setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getDeviceId(Context context) {
        retrieve(context);
        return deviceId;
    }

    public String getDeviceIdType(Context context) {
        retrieve(context);
        return deviceIdType;
    }

    /**
     * Looks the id up once. The advertising id needs Play services and a background thread; a
     * limited or missing one gives way to the ANDROID_ID.
     */
    private synchronized void retrieve(Context context) {
        if (deviceId != null || context == null) {
            return;
        }
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && !info.isLimitAdTrackingEnabled() && info.getId() != null) {
                deviceId = info.getId();
                deviceIdType = TYPE_ADVERTISING_ID;
                return;
            }
        } catch (Exception e) {
            if (testMode) Log.d(TAG, "No advertising id: " + e);
        }
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceIdType = TYPE_ANDROID_ID;
    }
}
