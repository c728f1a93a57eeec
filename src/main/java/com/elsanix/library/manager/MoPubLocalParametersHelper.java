/*
 * Keeps a shared string map of ad-targeting local parameters and caches the search terms in Prefs.
 * consumeExtraLocalParams resolves a category through the content provider into a top-level and a
 * child category, writes their names, the search phrase, coordinates and postal code into the
 * shared map, and then runs the caller's callback. The public get, put and delete methods read the
 * static map field, which this class never assigns, so writes are skipped while it is null.
 * assignParamsTo and extraLocalCachedParams form a round trip: the first saves cat, subcat and
 * keyphrase when hasQt accepts the map, and the second rebuilds a fresh map from the non-empty
 * saved values.
 */
package com.elsanix.library.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.model.MoPubKeywordsFormatter;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the temporary local params that are passed to MoPub; the query params are also
 * cached in {@link com.elsanix.library.common.Prefs}.
 */
public class MoPubLocalParametersHelper {

    private static final String TAG = MoPubLocalParametersHelper.class.getSimpleName();

    /**
     * Shared map of local params, read as a Map of String to String; no code in this class assigns
     * it.
     */
    @AFieldAccessor(weakReference = false, vvalue = R.string.field_craigs_mopub_local_params)
    private static Object craigsMoPubLocalParams;

    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    @AFieldAccessor(vvalue = R.string.field_autolocation_raw)
    private Object locationRaw;

    /**
     * Set only by consumeExtraLocalParams from the resolved category pair; nothing else in this
     * class reads it.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @MoPubKeywords(key = "mopub")
    private String moPubKeywords;

    /**
     * Returns the shared map itself, not a copy; this static method locks the class object, while
     * the synchronized instance methods lock the helper instance.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public static synchronized HashMap<String, String> extraLocalParams() {
        return (HashMap<String, String>) craigsMoPubLocalParams;
    }

    /**
     * Returns null both when the map is null and when the key is absent, so callers cannot tell
     * the two apart.
     */
    public synchronized String extraLocalParams(String key) {
        Map<String, String> localParams = (Map<String, String>) craigsMoPubLocalParams;

        if (localParams != null && localParams.containsKey(key)) {
            String value = localParams.get(key);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Got param from MoPub, key: " + key + " value: " + value);
            }
            return value;
        }
        return null;
    }

    /**
     * The age, gender, postal code and ua setters all go through putExtraLocalParams, so a null or
     * empty value is ignored and any earlier value stays; zipCode can later be replaced by the
     * geocoded postal code in consumeExtraLocalParams.
     */
    public synchronized void putExtraAgeLocalParam(String age) {
        putExtraLocalParams("age", age);
    }

    public synchronized void putExtraGenderLocalParam(String gender) {
        putExtraLocalParams("gender", gender);
    }

    public synchronized void putExtraPostalCodeLocalParam(String postalCode) {
        putExtraLocalParams("zipCode", postalCode);
    }

    public synchronized void putExtraUaLocalParam(String ua) {
        putExtraLocalParams("ua", ua);
    }

    /**
     * @param notifyService Flag that specify do we need to publish to action to service or not.
     */
    @ABackground(network = true)
    public void consumeExtraLocalParams(String categoryHref, String query, boolean notifyService,
                                        Runnable callback) {
        // The href is the only selection argument; if no category comes back, the overload below
        // changes no params but still runs the callback.
        Category cat = findCategory("SELECT BY HREF",
                new String[]{categoryHref});
        consumeExtraLocalParams(cat, query, notifyService, callback);
    }

    /**
     * @param existingCategory to form new craiglist compatible category from it
     * @param notifyService    Flag that specify do we need to publish to action to service or not.
     */
    @ABackground(network = true)
    public void consumeExtraLocalParams(Category existingCategory, String query,
                                        boolean notifyService, Runnable callback) {
        if (existingCategory != null) {
            Category cat = existingCategory;
            Category childCat = null;
            // Example: for a sub-sub category X whose parent is sub S under top T, cat becomes S,
            // then childCat is S and cat is T, so "cat" gets T's name and "subcat" gets S's name.
            switch (existingCategory.getCategoryType()) {
                case CATEGORY:
                    break;
                case SUB_SUB_CATEGORY:
                    // a sub-sub category is reported through its sub category when it is found
                    Category subCategory = findCategory("SELECT BY ID",
                            new String[]{String.valueOf(existingCategory.getParentId())});
                    if (subCategory != null) {
                        cat = subCategory;
                    }
                    // fall through
                case SUB_CATEGORY:
                    // For a sub category, childCat holds the child and cat its parent. So "cat"
                    // gets the top-level name and "subcat" the child's name.
                    childCat = cat;
                    // If the parent row is not found, cat is null and the "cat" param is left
                    // untouched while "subcat" is still written.
                    cat = findCategory("SELECT BY ID",
                            new String[]{String.valueOf(childCat.getParentId())});
                    break;
                // Any other type returns at once: no params change and the callback is not run.
                default:
                    return;
            }

            moPubKeywords = MoPubKeywordsFormatter.format(cat, childCat);
            putExtraLocalParams("cat", cat);
            putExtraLocalParams("subcat", childCat);

            // Deleting the key stops a phrase from an earlier search from being sent with a search
            // that has none.
            if (!TextUtils.isEmpty(query)) {
                putExtraLocalParams("keyphrase", query);
            } else {
                deleteExtraLocalParams("keyphrase");
            }

            if (notifyService) {
                // Tell helpshift about search event
                HelpshiftBreadCrumbsHelper.search(
                        cat != null
                                ? cat.getName() + " [" + cat.getHref() + "]"
                                : null,
                        childCat != null
                                ? childCat.getName() + " [" + childCat.getHref() + "]"
                                : null,
                        query);
            }

            Location autoLocation = getAutoLocation();
            // The raw device fix is preferred; the geo-IP lookup is only a fallback. If both are
            // null, latitude and longitude from an earlier call stay in the map, since nothing
            // here removes them.
            android.location.Location location = getAutoLocationRaw();
            if (location != null) {
                // we need to provide coordinates to MoPub backend
                putExtraLocalParams("latitude", String.valueOf(location.getLatitude()));
                putExtraLocalParams("longitude", String.valueOf(location.getLongitude()));
            } else {
                location = ConnectivityManager_.getInstance_(
                        CraigslistApplication_.getInstance()).geoIpLocation();

                if (location != null) {
                    // we need to provide coordinates to MoPub backend
                    putExtraLocalParams("latitude", String.valueOf(location.getLatitude()));
                    putExtraLocalParams("longitude", String.valueOf(location.getLongitude()));
                }
            }
            // Runs after the coordinates and replaces any zipCode set earlier through
            // putExtraPostalCodeLocalParam, unless the geocoded postal code is empty.
            if (autoLocation != null) {
                LocationGeocodingInfo geocodingInfo = autoLocation.getGeocodingInfo();
                if (geocodingInfo != null) {
                    // postal code from the geocoded auto location
                    putExtraLocalParams("zipCode", geocodingInfo.getPostalCode());
                }
            }
        }

        // Reached when the category is null and after a normal run, but not through the early
        // return for an unknown category type.
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * @return true if operation was successfully
     */
    public static boolean assignParamsTo(Map<String, Object> map, Map<String, String> params) {
        // Returns false without touching Prefs or the target map when either map is null or hasQt
        // finds no search term.
        if (map == null || params == null) {
            return false;
        }

        if (!hasQt(params)) {
            return false;
        }

        // cache the query params locally before they are sent to MoPub
        String cat = params.get("cat");
        String subcat = params.get("subcat");
        String keyphrase = params.get("keyphrase");
        // The raw values are stored even when one of them is null or empty; extraLocalCachedParams
        // filters them when reading back.
        Prefs.i().p().mopubCachedCat().put(cat);
        Prefs.i().p().mopubCachedSubcat().put(subcat);
        Prefs.i().p().mopubCachedKeyphrase().put(keyphrase);

        // Stores the same params instance, so later changes to params are visible through map.
        map.put("params", params);

        return true;
    }

    public static Map<String, String> extraLocalCachedParams() {
        // A new map is built on every call, so callers may change it without affecting the cache.
        Map<String, String> duplicate = new HashMap<String, String>();

        String cat = Prefs.i().p().mopubCachedCat().get();
        String subcat = Prefs.i().p().mopubCachedSubcat().get();
        String keyphrase = Prefs.i().p().mopubCachedKeyphrase().get();

        if (!TextUtils.isEmpty(cat)) {
            duplicate.put("cat", cat);
        }

        if (!TextUtils.isEmpty(subcat)) {
            duplicate.put("subcat", subcat);
        }

        if (!TextUtils.isEmpty(keyphrase)) {
            duplicate.put("keyphrase", keyphrase);
        }

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, String.format(
                    "Use cached params" +
                            "\ncat: '%1$s'" +
                            "\nsubCat: '%2$s'" +
                            "\nkeyphrase: '%3$s'",
                    cat, subcat, keyphrase));
        }

        return duplicate;
    }

    /**
     * True when at least one of cat, subcat or keyphrase is non-empty; for example {"cat": "",
     * "keyphrase": "bike"} gives true, while {"ua": "x"} gives false.
     */
    public static boolean hasQt(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return false;
        }

        String category = params.get("cat");
        String subCategory = params.get("subcat");
        String keyword = params.get("keyphrase");
        return !TextUtils.isEmpty(category) || !TextUtils.isEmpty(subCategory)
                || !TextUtils.isEmpty(keyword);
    }

    /**
     * Only the category name is stored; a null category leaves any earlier value under the key in
     * place.
     */
    private synchronized void putExtraLocalParams(String key, Category category) {
        if (category != null) {
            putExtraLocalParams(key, category.getName());
        }
    }

    /**
     * Empty or null values are dropped rather than clearing the key; use deleteExtraLocalParams to
     * remove a key.
     */
    private synchronized void putExtraLocalParams(String key, String value) {
        Map<String, String> localParams = extraLocalParams();

        if (localParams != null && !TextUtils.isEmpty(value)) {
            localParams.put(key, value);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Added into MoPub local params, key: " + key + " value: " + value);
            }
        }
    }

    /**
     * Keys that are not present are skipped, so deleting the same key twice is harmless.
     */
    public synchronized void deleteExtraLocalParams(String... keys) {
        Map<String, String> localParams = (Map<String, String>) craigsMoPubLocalParams;
        if (keys == null || localParams == null) {
            return;
        }

        for (String key : keys) {
            if (localParams.containsKey(key)) {
                localParams.remove(key);
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Removed from MoPub local params, key: " + key);
                }
            }
        }
    }

    /**
     * The Category is built from the cursor before the cursor is closed, so fromCursor must copy
     * what it needs; a null cursor is passed to fromCursor as is.
     */
    private Category findCategory(String selection, String[] args) {
        Cursor cur = getContentResolver().query(Contract.Category.contentUri, null, selection, args,
                null);
        Category cat = Category.fromCursor(cur);

        if (cur != null && !cur.isClosed()) {
            cur.close();
        }

        return cat;
    }

    private Location getAutoLocation() {
        return (Location) location;
    }

    private android.location.Location getAutoLocationRaw() {
        return (android.location.Location) locationRaw;
    }

    private static ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }
}
