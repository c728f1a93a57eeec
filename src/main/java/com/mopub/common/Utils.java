/*
 * Groups static Android helpers. They pick a browser activity for https links and open a URL in
 * it, keep strings in per-class SharedPreferences files, look up and cache the advertising id,
 * read device resources, check URLs and server extras, search view trees, convert dp to pixels and
 * get a user agent. The browser path runs from openInBrowser to getDefaultBrowserActivityInfo,
 * which takes the system default when it passes the package lists and otherwise falls back to
 * getOneOfInstalledBrowserInfo. uuid must run before uuidUI returns anything but null. The
 * resource helpers share one weakly held Resources instance through getAppRes.
 */
package com.mopub.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mopub.common.util.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Allow-list for isAppPackageValid; a browser not named here is only chosen through the
     * single-handler shortcut in getOneOfInstalledBrowserInfo, which skips the lists.
     */
    private static final String[] INCLUDED_PACKAGES = new String[]{"com.android.chrome", "com.opera.browser", "org.mozilla.firefox", "org.mozilla.focus",
            "mobi.mgeek.tunnybrowser", "com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.beta", "com.ecosia.android",
            "com.microsoft.emmx", "com.duckduckgo.mobile.android", "com.transsion.phoenix"};
    /**
     * Deny-list checked before the allow-list in isAppPackageValid.
     */
    private static final String[] EXCLUDED_PACKAGES = new String[]{"com.android.browser", "com.google.android.setupwizard"};

    static {
        // sort to support binary search.
        Arrays.sort(EXCLUDED_PACKAGES);
        Arrays.sort(INCLUDED_PACKAGES);
    }

    /**
     * Written by uuid and read by uuidUI; volatile, so an id stored on a background thread is seen
     * by readers on other threads without locking. It stays null until uuid finds an id.
     */
    private static volatile String CACHED_UUID;
    /**
     * Weak reference, so the cached Resources can be collected; getAppRes reloads from the given
     * context once it is cleared.
     */
    private static WeakReference<Resources> appResources;

    /**
     * Strips the app package and its dot from the context's runtime class name, e.g. package
     * "com.app" and class "com.app.ui.Main" give "ui.Main". A class outside the package, one named
     * exactly as the package, or one like "com.appx.Main" whose next char is not '.' is returned
     * whole.
     */
    private static String getLocalClassName(Context context) {
        final String pkg = context.getPackageName();
        final String localClassName = context.getClass().getName();
        final int packageLen = pkg.length();
        if (!localClassName.startsWith(pkg) || localClassName.length() <= packageLen
                || localClassName.charAt(packageLen) != '.') {
            return localClassName;
        }
        return localClassName.substring(packageLen + 1);
    }

    /**
     * Exact, case-sensitive lookup; true only for a package on the allow-list and not on the
     * deny-list.
     */
    private static boolean isAppPackageValid(String pkg) {
        // are in excluded packages
        if (Arrays.binarySearch(EXCLUDED_PACKAGES, pkg) >= 0) {
            return false;
        }

        // Are in included packages
        return Arrays.binarySearch(INCLUDED_PACKAGES, pkg) >= 0;
    }

    /**
     * Treats any activity whose name contains "resolveractivity", in any case, as the system
     * chooser; a null info or empty name counts as not a chooser.
     */
    private static boolean isActivityInfoResolver(ActivityInfo activityInfo) {
        if (activityInfo == null || TextUtils.isEmpty(activityInfo.name)) {
            return false;
        }

        String name = activityInfo.name.toLowerCase();

        return name.contains("resolveractivity");
    }

    /**
     * With exactly one https handler that handler is returned with no list check. Otherwise the
     * first handler, in PackageManager order, whose package passes isAppPackageValid is returned,
     * or null for none or an empty list.
     */
    private static ActivityInfo getOneOfInstalledBrowserInfo(Context context) {
        // Все приложения, открывающие https-ссылки; берется первое из разрешенных
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, 0);

        if (list.size() == 1) {
            ActivityInfo activityInfo = list.get(0).activityInfo;
            if (activityInfo != null) return activityInfo;
        }

        for (ResolveInfo info : list) {
            ActivityInfo activityInfo = info.activityInfo;
            // A result without activityInfo yields a null package and is skipped by the isEmpty
            // check.
            String pkg = activityInfo != null ? activityInfo.applicationInfo.packageName : null;

            if (!TextUtils.isEmpty(pkg) && isAppPackageValid(pkg)) {
                return activityInfo;
            }
        }

        return null;
    }

    /**
     * MATCH_DEFAULT_ONLY limits resolution to activities declaring CATEGORY_DEFAULT. When the user
     * has set no default, the resolved activity can be the chooser, which is rejected so the
     * fallback scan runs. A null context gives null.
     */
    public static ActivityInfo getDefaultBrowserActivityInfo(Context context) {
        if (context == null) return null;
        // получает установленный браузер по умолчанию
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo != null && resolveInfo.activityInfo != null && !isActivityInfoResolver(resolveInfo.activityInfo) &&
                isAppPackageValid(resolveInfo.activityInfo.packageName)) {
            return resolveInfo.activityInfo;
        }

        // Или берет каой-то из установленных,
        // предварительно отфильтровав их
        return getOneOfInstalledBrowserInfo(context);
    }

    /**
     * The file name joins getLocalClassName with spname, so the same spname used from a Context of
     * another class points to another file; commit() writes synchronously on the calling thread.
     */
    public static void putStringToSharedPref(Context context, String spname, String key, String value) {
        context.getSharedPreferences(getLocalClassName(context) + "_" + spname,
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Reads the same per-class file as putStringToSharedPref; null when the key is absent.
     */
    public static String getStringFromSharedPref(Context context, String spname, String key) {
        return context.getSharedPreferences(getLocalClassName(context) + "_" + spname,
                Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * True only once startActivity returned; false for a null or finishing activity, an empty url,
     * no suitable browser, or a launch that throws.
     */
    public static boolean openInBrowser(Activity activity, String url) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            ActivityInfo activityInfo = Utils.getDefaultBrowserActivityInfo(activity);
            if (activityInfo == null) {
                return false;
            }
            // An explicit component sends the URL straight to the chosen browser instead of
            // letting the system pick or show a chooser.
            ComponentName cn = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(url));
            // NEW_TASK starts the browser in its own task rather than on top of the calling
            // activity's.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, null, e);
            return false;
        } catch (SecurityException e) {
            Log.e(TAG, null, e);
            return false;
        }
    }

    /**
     * Looks up the advertising id (Google Play services first, then the secure settings)
     * and caches it for {@link #uuidUI()}.
     *
     * @param context The Context used for the lookup.
     */
    public static synchronized void uuid(final Context context) {
        try {
            int available = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
            // SERVICE_VERSION_UPDATE_REQUIRED is still tried; getAdvertisingIdInfo blocks on Play
            // services and throws if called on the main thread.
            if (available == ConnectionResult.SUCCESS || available == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    boolean isLAT = adInfo.isLimitAdTrackingEnabled();
                    CACHED_UUID = adInfo.getId();
                    Log.d(TAG, "advertisingId: " + CACHED_UUID + ", limitAdTracking: " + isLAT + " case Google");
                    // Skips the settings fallback; the limit-ad-tracking flag is only logged,
                    // callers get just the id.
                    return;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, null, e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, null, e);
        } catch (GooglePlayServicesRepairableException e) {
            Log.e(TAG, null, e);
        }
        // Reached when Play services is unavailable, returns null info, or throws one of the
        // caught exceptions. A missing "limit_ad_tracking" setting makes getInt throw, which
        // clears any id cached by an earlier call.
        try {
            ContentResolver cr = context.getContentResolver();
            final int isLATInt = android.provider.Settings.Secure.getInt(cr, "limit_ad_tracking");
            boolean isLAT = isLATInt != 0;
            CACHED_UUID = android.provider.Settings.Secure.getString(cr, "advertising_id");
            Log.d(TAG, "advertisingId: " + CACHED_UUID + ", limitAdTracking: " + isLAT + " case Amazon");
        } catch (android.provider.Settings.SettingNotFoundException e) {
            CACHED_UUID = null;
        }
    }

    public static String uuidUI() {
        return CACHED_UUID;
    }

    /**
     * Null or "" comes back unchanged; toLowerCase uses the default locale.
     */
    public static String lowerCaseValue(final String string) {
        return TextUtils.isEmpty(string) ? string : string.toLowerCase();
    }

    /**
     * Returns the cached Resources while still referenced, else loads from context and caches it.
     * The cache ignores which context asks, so the first caller's resources are reused. Any
     * exception, such as from a null context, is printed and gives null.
     */
    public static Resources getAppRes(Context context) {
        Resources appRes = appResources != null ? appResources.get() : null;

        if (appRes != null) {
            return appRes;
        } else {
            try {
                appRes = context.getResources();
                appResources = new WeakReference<>(appRes);

                return appRes;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    /**
     * is_tablet is a library bool whose value the resource qualifiers pick per device; false when
     * resources or the lookup fail.
     */
    public static boolean isTablet(Context context) {
        Resources appRes = getAppRes(context);

        if (appRes != null) {
            try {
                return appRes.getBoolean(R.bool.is_tablet);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return false;
    }

    public static String fixUrl(final String url_, final String protocol) {
        String url = url_;

        if (TextUtils.isEmpty(url)) return url;

        boolean withoutProtocol = !url.startsWith("http:") && !url.startsWith("https:");

        if (withoutProtocol) {
            if (url.startsWith("//")) {
                url = protocol + ":" + url;
            } else {
                url = protocol + "://" + url;
            }
        }

        return url;
    }

    /**
     * Falls back to "undefined" when resources or the string lookup fail.
     */
    public static String getSizeQualifier(Context context) {
        Resources appRes = getAppRes(context);

        if (appRes != null) {
            try {
                return appRes.getString(R.string.size_qualifier);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return "undefined";
    }

    /**
     * No required keys means valid. Otherwise each server key adds one per non-empty validKey it
     * equals ignoring case, and the total must equal validKeys.length. E.g. valid {"a","b"} with
     * extras {"A","b"} counts 2, true; extras {"a"} counts 1, false. An empty validKey never
     * matches, so the total then falls short.
     */
    public static boolean extrasAreValid(final Map<String, ?> serverExtras, final String[] validKeys) {
        if (validKeys == null || validKeys.length == 0) {
            return true;
        }

        if (serverExtras == null || serverExtras.isEmpty()) {
            return false;
        }

        int extrasCounter = 0;
        for (String serverKey : serverExtras.keySet()) {
            for (String validKey : validKeys) {
                if (!TextUtils.isEmpty(validKey) && validKey.equalsIgnoreCase(serverKey)) {
                    extrasCounter++;
                }
            }
        }

        return extrasCounter == validKeys.length;
    }

    /**
     * Depth-first search returning parent and every descendant whose class is childClassType or a
     * subclass. Nested ViewGroups are tested when the recursive call treats them as parent. Null
     * arguments give an empty set.
     */
    public static HashSet<View> findChildViews(final ViewGroup parent, final Class<?> childClassType) {
        HashSet<View> results = new HashSet<>();

        if (parent == null || childClassType == null) return results;

        if (childClassType.isAssignableFrom(parent.getClass())) {
            results.add(parent);
        }

        if (parent.getChildCount() == 0) return results;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                results.addAll(findChildViews((ViewGroup) child, childClassType));
            } else if (childClassType.isAssignableFrom(child.getClass())) {
                results.add(child);
            }
        }
        return results;
    }

    /**
     * Multiplies by density and rounds half up by adding 0.5 before truncating: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28. Missing resources or metrics, or any exception, give 0.
     */
    public static int dpiToPixels(final float dpi_, Context context) {
        try {

            Resources appRes = getAppRes(context);
            DisplayMetrics displayMetrics = appRes != null ? appRes.getDisplayMetrics() : null;

            if (displayMetrics != null) {
                return (int) (dpi_ * displayMetrics.density + 0.5f);
            }

            return 0;
        } catch (Exception ignored) {}

        return 0;
    }

    /**
     * WebView must be created on the main thread, so only there is a throwaway WebView built for
     * its user agent and destroyed in finally even if the read throws. Other threads get the JVM
     * "http.agent" property, which may be null.
     */
    public static String extractUserAgent(Context context_) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WebView webView = new WebView(context_);
            try {
                return webView.getSettings().getUserAgentString();
            } finally {
                webView.destroy();
            }
        }

        return System.getProperty("http.agent");
    }
}
