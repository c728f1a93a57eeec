/*
 * Implements the UserPreferences store on top of Android SharedPreferences. The constructor opens
 * a private preference file named after the calling context's class. Each read method returns a
 * typed field bound to one key and its default, and edit() returns a chainable editor whose
 * methods address the same keys for writing. Reads and writes meet only through the key strings,
 * so a reader and its editor method must spell a key identically or they touch different entries.
 * The object holds no values itself: every read and write goes through the SharedPreferences
 * instance given to the superclass.
 */
package com.elsanix.library.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.androidannotations.api.sharedpreferences.StringSetPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringSetPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * The superclass keeps the SharedPreferences instance and supplies the stringField, intField,
 * longField, booleanField and stringSetField factories used by every accessor below.
 */
public final class UserPreferences_ extends SharedPreferencesHelper {

    /**
     * The file name is built per context class, so stores created from different activities do not
     * see each other's values, while the same class always maps to the same file. MODE_PRIVATE
     * keeps the file within this app's user id.
     */
    public UserPreferences_(Context context) {
        super(context.getSharedPreferences(getLocalClassName(context) + "_UserPreferences", Context.MODE_PRIVATE));
    }

    /**
     * Strips the package prefix from the context's runtime class name. Example: package
     * com.example.app (length 15) and class com.example.app.ui.MainActivity give charAt(15) ==
     * '.', so the result is ui.MainActivity and the file is ui.MainActivity_UserPreferences.
     */
    private static String getLocalClassName(Context context) {
        String pkg = context.getPackageName();
        String cls = context.getClass().getName();
        int packageLen = pkg.length();
        // Three cases keep the full class name. The class lies outside the package, the name is no
        // longer than the package, or the next character is not a dot. For com.example.apps.Main,
        // charAt(15) is 's', and stripping would cut the name mid-segment.
        if (!cls.startsWith(pkg) || cls.length() <= packageLen || cls.charAt(packageLen) != '.') {
            return cls;
        }
        // Skips both the package and its trailing dot, hence packageLen + 1.
        return cls.substring(packageLen + 1);
    }

    /**
     * Returns a field tied to this key and default. Reading its value goes to the store and falls
     * back to the default, here the empty string, when the key is absent.
     */
    public StringPrefField userAge() {
        return stringField("userAge", "");
    }

    public StringPrefField userGender() {
        return stringField("userGender", "");
    }

    /**
     * Reads return 1 when unset. If the key was ever stored as another type, the int read throws
     * ClassCastException, so a key's type must stay fixed.
     */
    public IntPrefField appVersionCode() {
        return intField("appVersionCode", 1);
    }

    public StringPrefField pushRegistrationId() {
        return stringField("pushRegistrationId", "");
    }

    public BooleanPrefField sentRegistrationId() {
        return booleanField("sentRegistrationId", false);
    }

    /**
     * A new empty HashSet is allocated on every call, so callers never share the default set.
     */
    public StringSetPrefField savedEmailsToShare() {
        return stringSetField("savedEmailsToShare", new HashSet<String>(0));
    }

    public StringPrefField installSource() {
        return stringField("installSource", "");
    }

    public LongPrefField installSourceFirebaseTimestamp() {
        // The int literal -1 widens to the long default; reads return -1 until a timestamp is
        // stored.
        return longField("installSourceFirebaseTimestamp", -1);
    }

    public StringPrefField installSourceFirebase() {
        // Unlike the other string keys, this one defaults to Organic rather than the empty string.
        return stringField("installSourceFirebase", "Organic");
    }

    public LongPrefField installSourceAppsFlyerTimestamp() {
        return longField("installSourceAppsFlyerTimestamp", -1);
    }

    public StringPrefField installSourceAppsFlyer() {
        return stringField("installSourceAppsFlyer", "");
    }

    public BooleanPrefField notPurchased() {
        return booleanField("notPurchased", false);
    }

    /**
     * These message keys, like launchReason, default to the literal none rather than the empty
     * string, so an emptiness check alone will not detect an unset value.
     */
    public StringPrefField iabSetupMessage() {
        return stringField("iabSetupMessage", "none");
    }

    public StringPrefField iabPurchaseMessage() {
        return stringField("iabPurchaseMessage", "none");
    }

    public BooleanPrefField chekPurchasesOnStartup() {
        return booleanField("chekPurchasesOnStartup", false);
    }

    public StringPrefField queryInventoryMessage() {
        return stringField("queryInventoryMessage", "none");
    }

    public BooleanPrefField hasIntercontinental() {
        return booleanField("hasIntercontinental", false);
    }

    /**
     * Defaults to true, so a fresh store reads this as set without any write having happened.
     */
    public BooleanPrefField requiresAskPermissions() {
        return booleanField("requiresAskPermissions", true);
    }

    /**
     * Returns -1 while no location timestamp has been saved.
     */
    public LongPrefField lastSuccessLocationTimestamp() {
        return longField("lastSuccessLocationTimestamp", -1);
    }

    public StringPrefField lastSuccessLocationProvider() {
        return stringField("lastSuccessLocationProvider", "");
    }

    public StringPrefField lastSuccessKnownLocationPostalCode() {
        return stringField("lastSuccessKnownLocationPostalCode", "");
    }

    public StringPrefField lastSuccessKnownLocationLink() {
        return stringField("lastSuccessKnownLocationLink", "");
    }

    /**
     * Like the other true-default flags, this reads true until false is explicitly stored;
     * removing the key brings back true.
     */
    public BooleanPrefField isMaterialDesignEnabled() {
        return booleanField("isMaterialDesignEnabled", true);
    }

    public StringPrefField defUserAgent() {
        return stringField("defUserAgent", "");
    }

    public StringPrefField lastSelectedMail() {
        return stringField("lastSelectedMail", "");
    }

    public BooleanPrefField autoLocationModeEnabled() {
        return booleanField("autoLocationModeEnabled", true);
    }

    public BooleanPrefField viewPagerOptimization() {
        return booleanField("viewPagerOptimization", true);
    }

    public BooleanPrefField listScrollOptimization() {
        return booleanField("listScrollOptimization", true);
    }

    public StringPrefField postingLocation() {
        return stringField("postingLocation", "");
    }

    /**
     * Starts at 0. Changing the count means a read through this field and then a write through the
     * editor, and those two steps are not atomic across threads.
     */
    public IntPrefField launchCountBeforeSubscribe() {
        return intField("launchCountBeforeSubscribe", 0);
    }

    public BooleanPrefField subscribeDialogShowed() {
        return booleanField("subscribeDialogShowed", false);
    }

    public BooleanPrefField personalsDialogShowed() {
        return booleanField("personalsDialogShowed", false);
    }

    public BooleanPrefField showTermsOfUse() {
        return booleanField("showTermsOfUse", true);
    }

    public BooleanPrefField noContent() {
        return booleanField("noContent", false);
    }

    public BooleanPrefField personalsEnabled() {
        return booleanField("personalsEnabled", false);
    }

    public BooleanPrefField personalsImages() {
        return booleanField("personalsImages", true);
    }

    public BooleanPrefField disableAds() {
        return booleanField("disableAds", false);
    }

    public BooleanPrefField firstLaunch() {
        return booleanField("firstLaunch", false);
    }

    /**
     * Unset reads return -1 here and for categoryActualIndex, 0 for categoryIndex and 1 for
     * contentSource, so each key needs its own unset check.
     */
    public IntPrefField forcedContentSource() {
        return intField("forcedContentSource", -1);
    }

    public IntPrefField categoryActualIndex() {
        return intField("categoryActualIndex", -1);
    }

    public IntPrefField categoryIndex() {
        return intField("categoryIndex", 0);
    }

    public StringPrefField launchReason() {
        return stringField("launchReason", "none");
    }

    public BooleanPrefField notificationsV2() {
        return booleanField("notificationsV2", true);
    }

    public BooleanPrefField charlesEnabled() {
        return booleanField("charlesEnabled", false);
    }

    public BooleanPrefField fakeLocationEnabled() {
        return booleanField("fakeLocationEnabled", false);
    }

    public BooleanPrefField sslPinningEnabled() {
        return booleanField("sslPinningEnabled", true);
    }

    public BooleanPrefField nightPause() {
        return booleanField("nightPause", true);
    }

    /**
     * Host, port and enabled flag are three independent keys; when unset they read as an empty
     * host and port 0, whatever the flag says.
     */
    public StringPrefField proxyHost() {
        return stringField("proxyHost", "");
    }

    public IntPrefField proxyPort() {
        return intField("proxyPort", 0);
    }

    public BooleanPrefField proxyEnabled() {
        return booleanField("proxyEnabled", false);
    }

    public BooleanPrefField strictMode() {
        return booleanField("strictMode", false);
    }

    /**
     * Defaults to true, so before any write the store reports this flag as set.
     */
    public BooleanPrefField appInBackground() {
        return booleanField("appInBackground", true);
    }

    public BooleanPrefField crashed() {
        return booleanField("crashed", false);
    }

    public StringPrefField mopubCachedCat() {
        return stringField("mopubCachedCat", "");
    }

    public StringPrefField mopubCachedSubcat() {
        return stringField("mopubCachedSubcat", "");
    }

    public StringPrefField mopubCachedKeyphrase() {
        return stringField("mopubCachedKeyphrase", "");
    }

    public BooleanPrefField showFeaturedItems() {
        return booleanField("showFeaturedItems", true);
    }

    public BooleanPrefField showRecentSearches() {
        return booleanField("showRecentSearches", true);
    }

    public StringPrefField mopubOriginaleKey() {
        return stringField("mopubOriginaleKey", "");
    }

    public StringPrefField mopubRegularKey() {
        return stringField("mopubRegularKey", "");
    }

    public StringPrefField mopubNativeKey() {
        return stringField("mopubNativeKey", "");
    }

    public BooleanPrefField hideViewOriginalInPersonals() {
        return booleanField("hideViewOriginalInPersonals", false);
    }

    public IntPrefField contentSource() {
        return intField("contentSource", 1);
    }

    public StringPrefField defBrowserPackageName() {
        return stringField("defBrowserPackageName", "");
    }

    /**
     * Kept as an ordinary string entry in the private preference file; reads as the empty string
     * when nothing was saved.
     */
    public StringPrefField authCookie() {
        return stringField("authCookie", "");
    }

    public BooleanPrefField ebayAds() {
        return booleanField("ebayAds", true);
    }

    public BooleanPrefField amazonKeywordsEnabled() {
        return booleanField("amazonKeywordsEnabled", true);
    }

    public BooleanPrefField hasSentWidgetInfo() {
        return booleanField("hasSentWidgetInfo", false);
    }

    /**
     * Defaults to 0 rather than -1, so a zero check is what detects the unset state for this key.
     */
    public LongPrefField showSSSnackBarTimestamp() {
        return longField("showSSSnackBarTimestamp", 0);
    }

    public BooleanPrefField showSSSnackBarOnResume() {
        return booleanField("showSSSnackBarOnResume", false);
    }

    public BooleanPrefField iaeSent() {
        return booleanField("iaeSent", false);
    }

    public LongPrefField userAgentSearchViaProxyTimestamp() {
        return longField("userAgentSearchViaProxyTimestamp", 0);
    }

    public BooleanPrefField userLearnedDrawer() {
        return booleanField("userLearnedDrawer", false);
    }

    /**
     * A long defaulting to 0, while appVersion below is an int defaulting to 1; they are unrelated
     * keys.
     */
    public LongPrefField appDbVersion() {
        return longField("appDbVersion", 0);
    }

    public IntPrefField appVersion() {
        return intField("appVersion", 1);
    }

    /**
     * Each call creates a new editor over the same SharedPreferences. Its edits take effect only
     * when apply() is called on that editor, and an editor dropped without apply() leaves the
     * store unchanged.
     */
    public UserPreferencesEditor_ edit() {
        return new UserPreferencesEditor_(getSharedPreferences());
    }

    /**
     * Each method returns a typed editor field for one key. The field's put or remove records the
     * change and returns this editor, so calls chain as edit().userAge().put(value).apply().
     */
    public static final class UserPreferencesEditor_ extends EditorHelper<UserPreferencesEditor_> {

        /**
         * Package-private, so outside code gets editors only through edit().
         */
        UserPreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * Editor keys carry no defaults; defaults apply only when reading through the outer
         * accessors.
         */
        public StringPrefEditorField<UserPreferencesEditor_> userAge() {
            return stringField("userAge");
        }

        public StringPrefEditorField<UserPreferencesEditor_> userGender() {
            return stringField("userGender");
        }

        public IntPrefEditorField<UserPreferencesEditor_> appVersionCode() {
            return intField("appVersionCode");
        }

        public StringPrefEditorField<UserPreferencesEditor_> pushRegistrationId() {
            return stringField("pushRegistrationId");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> sentRegistrationId() {
            return booleanField("sentRegistrationId");
        }

        /**
         * A write replaces the whole stored set. Adding one entry means reading the current set,
         * adding to a copy and putting the copy back.
         */
        public StringSetPrefEditorField<UserPreferencesEditor_> savedEmailsToShare() {
            return stringSetField("savedEmailsToShare");
        }

        public StringPrefEditorField<UserPreferencesEditor_> installSource() {
            return stringField("installSource");
        }

        /**
         * Writes a long, matching the longField reader for this key, so the stored type stays
         * consistent.
         */
        public LongPrefEditorField<UserPreferencesEditor_> installSourceFirebaseTimestamp() {
            return longField("installSourceFirebaseTimestamp");
        }

        public StringPrefEditorField<UserPreferencesEditor_> installSourceFirebase() {
            return stringField("installSourceFirebase");
        }

        public LongPrefEditorField<UserPreferencesEditor_> installSourceAppsFlyerTimestamp() {
            return longField("installSourceAppsFlyerTimestamp");
        }

        public StringPrefEditorField<UserPreferencesEditor_> installSourceAppsFlyer() {
            return stringField("installSourceAppsFlyer");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> notPurchased() {
            return booleanField("notPurchased");
        }

        public StringPrefEditorField<UserPreferencesEditor_> iabSetupMessage() {
            return stringField("iabSetupMessage");
        }

        public StringPrefEditorField<UserPreferencesEditor_> iabPurchaseMessage() {
            return stringField("iabPurchaseMessage");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> chekPurchasesOnStartup() {
            return booleanField("chekPurchasesOnStartup");
        }

        public StringPrefEditorField<UserPreferencesEditor_> queryInventoryMessage() {
            return stringField("queryInventoryMessage");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> hasIntercontinental() {
            return booleanField("hasIntercontinental");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> requiresAskPermissions() {
            return booleanField("requiresAskPermissions");
        }

        /**
         * The timestamp and the provider, postal code and link strings are separate keys; they
         * change together only when all are put on the same editor before one apply().
         */
        public LongPrefEditorField<UserPreferencesEditor_> lastSuccessLocationTimestamp() {
            return longField("lastSuccessLocationTimestamp");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSuccessLocationProvider() {
            return stringField("lastSuccessLocationProvider");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSuccessKnownLocationPostalCode() {
            return stringField("lastSuccessKnownLocationPostalCode");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSuccessKnownLocationLink() {
            return stringField("lastSuccessKnownLocationLink");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> isMaterialDesignEnabled() {
            return booleanField("isMaterialDesignEnabled");
        }

        public StringPrefEditorField<UserPreferencesEditor_> defUserAgent() {
            return stringField("defUserAgent");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSelectedMail() {
            return stringField("lastSelectedMail");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> autoLocationModeEnabled() {
            return booleanField("autoLocationModeEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> viewPagerOptimization() {
            return booleanField("viewPagerOptimization");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> listScrollOptimization() {
            return booleanField("listScrollOptimization");
        }

        public StringPrefEditorField<UserPreferencesEditor_> postingLocation() {
            return stringField("postingLocation");
        }

        public IntPrefEditorField<UserPreferencesEditor_> launchCountBeforeSubscribe() {
            return intField("launchCountBeforeSubscribe");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> subscribeDialogShowed() {
            return booleanField("subscribeDialogShowed");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> personalsDialogShowed() {
            return booleanField("personalsDialogShowed");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> showTermsOfUse() {
            return booleanField("showTermsOfUse");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> noContent() {
            return booleanField("noContent");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> personalsEnabled() {
            return booleanField("personalsEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> personalsImages() {
            return booleanField("personalsImages");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> disableAds() {
            return booleanField("disableAds");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> firstLaunch() {
            return booleanField("firstLaunch");
        }

        /**
         * Putting -1 stores the same value the reader returns for an absent key; remove() is the
         * other way back to that state.
         */
        public IntPrefEditorField<UserPreferencesEditor_> forcedContentSource() {
            return intField("forcedContentSource");
        }

        public IntPrefEditorField<UserPreferencesEditor_> categoryActualIndex() {
            return intField("categoryActualIndex");
        }

        public IntPrefEditorField<UserPreferencesEditor_> categoryIndex() {
            return intField("categoryIndex");
        }

        public StringPrefEditorField<UserPreferencesEditor_> launchReason() {
            return stringField("launchReason");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> notificationsV2() {
            return booleanField("notificationsV2");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> charlesEnabled() {
            return booleanField("charlesEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> fakeLocationEnabled() {
            return booleanField("fakeLocationEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> sslPinningEnabled() {
            return booleanField("sslPinningEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> nightPause() {
            return booleanField("nightPause");
        }

        /**
         * Host and port are written separately; setting only one leaves the other at its previous
         * or default value.
         */
        public StringPrefEditorField<UserPreferencesEditor_> proxyHost() {
            return stringField("proxyHost");
        }

        public IntPrefEditorField<UserPreferencesEditor_> proxyPort() {
            return intField("proxyPort");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> proxyEnabled() {
            return booleanField("proxyEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> strictMode() {
            return booleanField("strictMode");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> appInBackground() {
            return booleanField("appInBackground");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> crashed() {
            return booleanField("crashed");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubCachedCat() {
            return stringField("mopubCachedCat");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubCachedSubcat() {
            return stringField("mopubCachedSubcat");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubCachedKeyphrase() {
            return stringField("mopubCachedKeyphrase");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> showFeaturedItems() {
            return booleanField("showFeaturedItems");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> showRecentSearches() {
            return booleanField("showRecentSearches");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubOriginaleKey() {
            return stringField("mopubOriginaleKey");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubRegularKey() {
            return stringField("mopubRegularKey");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubNativeKey() {
            return stringField("mopubNativeKey");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> hideViewOriginalInPersonals() {
            return booleanField("hideViewOriginalInPersonals");
        }

        /**
         * Stored as an int, matching the intField reader whose default is 1.
         */
        public IntPrefEditorField<UserPreferencesEditor_> contentSource() {
            return intField("contentSource");
        }

        public StringPrefEditorField<UserPreferencesEditor_> defBrowserPackageName() {
            return stringField("defBrowserPackageName");
        }

        public StringPrefEditorField<UserPreferencesEditor_> authCookie() {
            return stringField("authCookie");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> ebayAds() {
            return booleanField("ebayAds");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> amazonKeywordsEnabled() {
            return booleanField("amazonKeywordsEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> hasSentWidgetInfo() {
            return booleanField("hasSentWidgetInfo");
        }

        /**
         * Stores a long; writing another type under this key would make the reader's long read
         * throw ClassCastException.
         */
        public LongPrefEditorField<UserPreferencesEditor_> showSSSnackBarTimestamp() {
            return longField("showSSSnackBarTimestamp");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> showSSSnackBarOnResume() {
            return booleanField("showSSSnackBarOnResume");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> iaeSent() {
            return booleanField("iaeSent");
        }

        public LongPrefEditorField<UserPreferencesEditor_> userAgentSearchViaProxyTimestamp() {
            return longField("userAgentSearchViaProxyTimestamp");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> userLearnedDrawer() {
            return booleanField("userLearnedDrawer");
        }

        public LongPrefEditorField<UserPreferencesEditor_> appDbVersion() {
            return longField("appDbVersion");
        }

        /**
         * As with every key here, a preference needs both a reader in the outer class and a writer
         * in this editor with the same key string and matching type.
         */
        public IntPrefEditorField<UserPreferencesEditor_> appVersion() {
            return intField("appVersion");
        }
    }
}
