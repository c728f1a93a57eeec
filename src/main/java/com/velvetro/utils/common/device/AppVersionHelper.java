/*
 * Reads the app's own version name and code from its package info in the PackageManager.
 */
package com.velvetro.utils.common.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionHelper {

    public String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    @SuppressWarnings("deprecation")
    public int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // versionCode is the deprecated int field, hence the suppression on this method.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
