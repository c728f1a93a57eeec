/*
 * Copies the device id and its type from the DeviceInfoHelper singleton into a fresh holder; both
 * getters give null until retrieveInfo has run.
 */
package com.velvetro.utils.common.device;

import android.content.Context;

/**
 * The device id and its type, as DeviceInfoHelper finds them.
 */
public final class DeviceIdentifierHelper {

    private String deviceId;
    private String deviceIdType;

    private DeviceIdentifierHelper() {
    }

    public static DeviceIdentifierHelper getInstance() {
        // Each call makes a new instance, unlike DeviceInfoHelper, so values are not shared
        // between holders.
        return new DeviceIdentifierHelper();
    }

    public DeviceIdentifierHelper retrieveInfo(Context context) {
        deviceId = DeviceInfoHelper.getInstance().getDeviceId(context);
        deviceIdType = DeviceInfoHelper.getInstance().getDeviceIdType(context);
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }
}
