package com.velvetro.utils.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SystemUtils {

    /**
     * Read once when the class loads; null if reading the property throws SecurityException.
     */
    public static final String LINE_SEPARATOR = getSystemProperty("line.separator");

    /**
     * Packages that are never accepted as a browser.
     */
    private static final String[] EXCLUDED_PACKAGES = {
            "com.android.browser", "com.google.android.setupwizard"
    };

    /**
     * Packages that are accepted as a browser.
     */
    private static final String[] INCLUDED_PACKAGES = {
            "com.android.chrome",
            "com.opera.browser",
            "org.mozilla.firefox",
            "org.mozilla.focus",
            "mobi.mgeek.tunnybrowser",
            "com.sec.android.app.sbrowser",
            "com.sec.android.app.sbrowser.beta",
            "com.ecosia.android",
            "com.microsoft.emmx",
            "com.duckduckgo.mobile.android",
            "com.transsion.phoenix"
    };

    // Sorted so that isAppPackageValid can use binary search
    static {
        Arrays.sort(EXCLUDED_PACKAGES);
        Arrays.sort(INCLUDED_PACKAGES);
    }

    private static final String SETUP_WIZARD_PACKAGE = "com.google.android.setupwizard";

    public static ActivityInfo getDefaultBrowserActivityInfo(Context ctx) {
        if (ctx == null) {
            return null;
        }

        final PackageManager packageManager = ctx.getPackageManager();
        final Intent defaultBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo resolveInfo = packageManager.resolveActivity(defaultBrowserIntent,
                PackageManager.MATCH_DEFAULT_ONLY);

        // A result whose class name contains "resolveractivity" in any letter case, or whose
        // package is not accepted, sends the lookup to the fallback scan.
        if (resolveInfo != null && resolveInfo.activityInfo != null
                && !isActivityInfoResolver(resolveInfo.activityInfo)
                && isAppPackageValid(resolveInfo.activityInfo.packageName)) {
            return resolveInfo.activityInfo;
        }

        return getOneOfInstalledBrowserInfo(ctx);
    }

    /**
     * Null when no browser is found.
     */
    public static String getDefaultBrowserPackageName(Context ctx) {
        final ActivityInfo activityInfo = getDefaultBrowserActivityInfo(ctx);
        return activityInfo == null ? null : activityInfo.packageName;
    }

    /**
     * Returns the class name of the first CATEGORY_LAUNCHER activity whose package equals this
     * app's package, ignoring case, or null if there is none.
     */
    public static String getLauncherClassName(Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);

        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> launcherActivities = pm.queryIntentActivities(launcherIntent, 0);

        for (ResolveInfo ri : launcherActivities) {
            if (ri.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                return ri.activityInfo.name;
            }
        }

        return null;
    }

    // Returns the only installed browser, otherwise the first one from the accepted packages
    private static ActivityInfo getOneOfInstalledBrowserInfo(Context ctx) {
        final Intent defaultBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(defaultBrowserIntent, 0);

        // With exactly one handler, that handler is returned without checking either package list,
        // so even an excluded package can come back from here. With several handlers, the first in
        // query order whose package is accepted wins.
        if (activities.size() == 1) {
            final ActivityInfo activityInfo = activities.get(0).activityInfo;
            if (activityInfo != null) {
                return activityInfo;
            }
        }

        for (ResolveInfo info : activities) {
            final ActivityInfo activityInfo = info.activityInfo;
            final String packageName = activityInfo == null ? null : activityInfo.applicationInfo.packageName;
            if (!TextUtils.isEmpty(packageName)) {
                if (isAppPackageValid(packageName)) {
                    return activityInfo;
                }
            }
        }

        return null;
    }


    private static String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException ex) {
            System.err.println("Caught a SecurityException reading the system property '" + name
                    + "'; the SystemManager property value will default to null.");
            return null;
        }
    }

    /**
     * Example: "com.android.internal.app.ResolverActivity" contains "resolveractivity" once
     * lower-cased, so it returns true; a null or empty name returns false.
     */
    private static boolean isActivityInfoResolver(ActivityInfo actInfo) {
        if (actInfo != null && !TextUtils.isEmpty(actInfo.name)) {
            if (actInfo.name.toLowerCase().contains("resolveractivity")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exclusion is checked first, and then the package must appear in INCLUDED_PACKAGES.
     * "com.android.chrome" passes, while "com.android.browser" and any unlisted package fail.
     * Binary search depends on the sort in the static block.
     */
    private static boolean isAppPackageValid(String packageName) {
        if (Arrays.binarySearch(EXCLUDED_PACKAGES, packageName) >= 0) {
            return false;
        }

        return Arrays.binarySearch(INCLUDED_PACKAGES, packageName) >= 0;
    }

    /**
     * True when at least one broadcast receiver matches the intent.
     */
    public static boolean isSupported(Context context, Intent intent) {
        return resolveBroadcast(context, intent).size() > 0;
    }

    @NonNull
    public static List<ResolveInfo> resolveBroadcast(Context context, Intent intent) {
        // A null result is replaced with an empty list, so callers can call size() directly.
        final List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return list == null ? Collections.<ResolveInfo>emptyList() : list;
    }
}
