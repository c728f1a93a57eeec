package com.velvetro.aspects.classes;

import android.os.Build;

public final class DeviceModelUtils {

    private DeviceModelUtils() {
    }

    /**
     * Amazon devices (Kindle, Fire) report "Amazon" as their manufacturer.
     */
    public static DeviceModelType getDeviceModelType() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER) ? DeviceModelType.AMAZON : DeviceModelType.OTHER;
    }
}
