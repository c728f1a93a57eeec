/*
 * Declares the keys, value types and defaults of a per-activity preference store. UserPreferences_
 * turns each method here into a read accessor and a matching editor entry, keyed by the method
 * name. Renaming a method therefore changes its storage key, and values saved under the old name
 * are no longer read.
 */
package com.elsanix.library.interfaces;

import java.util.Set;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.DefaultStringSet;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * With activity scope, the store's file name depends on the context class (see the
 * UserPreferences_ constructor), so two activities hold separate values for the same key.
 */
@SharedPref(SharedPref.Scope.ACTIVITY)
public interface UserPreferences {
    /**
     * Without a default annotation, a string key reads back as the empty string until it is
     * written; userGender and pushRegistrationId behave the same way.
     */
    String userAge();

    String userGender();

    /**
     * Unset reads return 1, not 0; appVersion at the end uses the same default but is a separate
     * key.
     */
    @DefaultInt(1)
    int appVersionCode();

    // cache id
    String pushRegistrationId();
    // caches id sent
    boolean sentRegistrationId();

    /**
     * An unset key yields an empty set, allocated fresh on every read.
     */
    @DefaultStringSet({})
    Set<String> savedEmailsToShare();

    @DefaultString("")
    String installSource();

    /**
     * Both install-source timestamps read as -1 until written, while their paired strings default
     * to "Organic" and the empty string.
     */
    @DefaultLong(-1)
    long installSourceFirebaseTimestamp();

    @DefaultString("Organic")
    String installSourceFirebase();

    @DefaultLong(-1)
    long installSourceAppsFlyerTimestamp();

    @DefaultString("")
    String installSourceAppsFlyer();

    // IN-APP-BILLING
    @DefaultBoolean(false)
    boolean notPurchased();

    @DefaultString("none")
    String iabSetupMessage();

    @DefaultString("none")
    String iabPurchaseMessage();

    @DefaultBoolean(false)
    boolean chekPurchasesOnStartup();

    @DefaultString("none")
    String queryInventoryMessage();

    // intercontinental
    @DefaultBoolean(false)
    boolean hasIntercontinental();

    /**
     * Defaults to true, so a fresh store reads this flag as set before anything has been written.
     */
    @DefaultBoolean(true)
    boolean requiresAskPermissions();

    @DefaultLong(-1)
    long lastSuccessLocationTimestamp();

    @DefaultString("")
    String lastSuccessLocationProvider();

    @DefaultString("")
    String lastSuccessKnownLocationPostalCode();

    @DefaultString("")
    String lastSuccessKnownLocationLink();

    @DefaultBoolean(true)
    boolean isMaterialDesignEnabled();

    @DefaultString("")
    String defUserAgent();

    @DefaultString("")
    String lastSelectedMail();

    @DefaultBoolean(true)
    boolean autoLocationModeEnabled();

    @DefaultBoolean(true)
    boolean viewPagerOptimization();

    @DefaultBoolean(true)
    boolean listScrollOptimization();

    @DefaultString("")
    String postingLocation();

    @DefaultInt(0)
    int launchCountBeforeSubscribe();

    @DefaultBoolean(false)
    boolean subscribeDialogShowed();

    @DefaultBoolean(false)
    boolean personalsDialogShowed();

    @DefaultBoolean(true)
    boolean showTermsOfUse();

    @DefaultBoolean(false)
    boolean noContent();

    @DefaultBoolean(false)
    boolean personalsEnabled();

    @DefaultBoolean(true)
    boolean personalsImages();

    @DefaultBoolean(false)
    boolean disableAds();

    @DefaultBoolean(false)
    boolean firstLaunch();

    /**
     * forcedContentSource and categoryActualIndex default to -1, categoryIndex to 0 and
     * contentSource to 1, so the unset value differs from key to key.
     */
    @DefaultInt(-1)
    int forcedContentSource();

    @DefaultInt(-1)
    int categoryActualIndex();

    @DefaultInt(0)
    int categoryIndex();

    @DefaultString("none")
    String launchReason();

    @DefaultBoolean(true)
    boolean notificationsV2();

    @DefaultBoolean(false)
    boolean charlesEnabled();

    @DefaultBoolean(false)
    boolean fakeLocationEnabled();

    @DefaultBoolean(true)
    boolean sslPinningEnabled();

    @DefaultBoolean(true)
    boolean nightPause();

    //host and port
    @DefaultString("")
    String proxyHost();

    /**
     * Port 0 and the empty host are the unset values; proxyEnabled is a separate key read
     * independently of them.
     */
    @DefaultInt(0)
    int proxyPort();

    @DefaultBoolean(false)
    boolean proxyEnabled();

    @DefaultBoolean(false)
    boolean strictMode();

    @DefaultBoolean(true)
    boolean appInBackground();

    @DefaultBoolean(false)
    boolean crashed();

    @DefaultString("")
    String mopubCachedCat();

    @DefaultString("")
    String mopubCachedSubcat();

    @DefaultString("")
    String mopubCachedKeyphrase();

    @DefaultBoolean(true)
    boolean showFeaturedItems();

    @DefaultBoolean(true)
    boolean showRecentSearches();

    @DefaultString("")
    String mopubOriginaleKey();

    @DefaultString("")
    String mopubRegularKey();

    @DefaultString("")
    String mopubNativeKey();

    @DefaultBoolean(false)
    boolean hideViewOriginalInPersonals();

    @DefaultInt(1)
    int contentSource();

    @DefaultString("")
    String defBrowserPackageName();

    @DefaultString("")
    String authCookie();

    @DefaultBoolean(true)
    boolean ebayAds();

    @DefaultBoolean(true)
    boolean amazonKeywordsEnabled();

    @DefaultBoolean(false)
    boolean hasSentWidgetInfo();

    /**
     * This timestamp, and the two longs after it, default to 0 rather than the -1 used by the
     * location and install-source timestamps.
     */
    @DefaultLong(0)
    long showSSSnackBarTimestamp();

    @DefaultBoolean(false)
    boolean showSSSnackBarOnResume();

    @DefaultBoolean(false)
    boolean iaeSent();

    @DefaultLong(0)
    long userAgentSearchViaProxyTimestamp();

    @DefaultBoolean(false)
    boolean userLearnedDrawer();

    @DefaultLong(0)
    long appDbVersion();

    /**
     * appVersion and appVersionCode are distinct keys with the same default of 1; writing one
     * leaves the other unchanged.
     */
    @DefaultInt(1)
    int appVersion();
}
