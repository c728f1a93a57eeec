/*
 * Serves a pager of ad-detail fragments, one page per ad in a wrapped MaterialAdsAdapter, which
 * supplies the page count, titles and cursors. Each fragment is created with no ad and bound in
 * instantiateItem. There the position's ad is swapped for a cached, fully loaded copy if one
 * exists. A loaded ad triggers the fragment transition at once; otherwise an AdExtInfoLoader
 * fetches details, caches the result by link and then transitions. In-flight loaders are tracked
 * so destroy can cancel them, and transition arguments combine the search, page type, image
 * position and one-shot viewed flags.
 */
package com.elsanix.library.adapter.material;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.MaterialAdFragment_;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransition;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.HashSet;

import static com.velvetro.app.VelvetroApplication.DEBUG;

public final class MaterialAdsPagesAdapter
        extends FragmentStatePagerAdapter {

    private final static String TAG = MaterialAdsPagesAdapter.class.getSimpleName();

    /**
     * In-flight detail loaders; each removes itself in onSuccess or onFail, and destroy cancels
     * whatever is left.
     */
    private HashSet<AdExtInfoLoader> loaders;
    /**
     * Fully loaded ads keyed by link, filled by onAdLoaded and read by exchangeAd; a later load
     * for the same link overwrites the entry.
     */
    private HashMap<String, Ad> loadedAdsByLink;

    private Search search;
    private String categoryHref;

    private FromPageType fromPageType;
    /**
     * One-shot viewed flags keyed "notifyViewed_" plus posting id; the caller's map is stored by
     * reference, so entries removed in collectFragmentArguments disappear for the caller too.
     */
    private HashMap<String, Boolean> notifyViewedMap;
    private ImagesPagerStateProvider imagesPagerStateProvider;

    private MaterialAdsAdapter adsAdapter;

    public MaterialAdsPagesAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);

        loadedAdsByLink = new HashMap<>();
        loaders = new HashSet<>();

        // getActivity is static, so the activity is looked up before any instance state is set;
        // the wrapped adapter is built with a null second argument and splitting turned off.
        adsAdapter = new MaterialAdsAdapter(getActivity(), null);
        adsAdapter.splitAds(false);
    }

    public Cursor cursor() {
        return adsAdapter.cursor();
    }

    /**
     * Cancels loaders and removes them from the set, and cached ads are kept.
     */
    public void destroy() {
        // Iterating a snapshot keeps the loop independent of loaders, which the listeners modify
        // through remove.
        HashSet<AdExtInfoLoader> running = new HashSet<>(loaders);
        loaders.clear();
        for (AdExtInfoLoader loader : running) {
            loader.cancel();
        }
    }

    /**
     * Returns the cached copy whose link matches, else the argument unchanged; for example, a
     * cursor ad with link L and a cached entry for L yields the cached ad. A null ad returns null,
     * and a null or empty link never matches because onAdLoaded never stores one.
     */
    protected Ad exchangeAd(Ad ad) {
        if (ad != null) {
            String link = ad.getLink();
            Ad loadedAd = loadedAdsByLink.get(link);

            if (loadedAd != null) {
                ad = loadedAd;
            }
        }

        return ad;
    }

    public Cursor favoritesCursor() {
        return adsAdapter.favoritesCursor();
    }

    public Cursor featuredCursor() {
        return adsAdapter.featuredCursor();
    }

    public String getCategoryHref() {
        return this.categoryHref;
    }

    @Override
    public int getCount() {
        return adsAdapter.getItemCount();
    }

    public FromPageType getFromPageType() {
        return fromPageType;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored; the fragment gets its arguments and ad later in instantiateItem.
        return MaterialAdFragment_.builder().build();
    }

    public Ad getItemByIndex(int index) {
        return adsAdapter.getItem(index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Ad ad = getItemByIndex(position);

        if (ad != null) {
            return ad.getTitle();
        } else {
            // Fallback title when no ad exists at the position.
            return "Ad";
        }
    }

    public boolean hasAds() {
        return adsAdapter.adsCount() > 0;
    }

    public boolean hasFeaturedAds() {
        return adsAdapter.featuredAdsCount() > 0;
    }

    public boolean isEmpty() {
        return adsAdapter.isEmpty();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the fragment already kept for this position or one built through getItem.
        final Object obj = super.instantiateItem(container, position);

        Fragment fragment = null;
        if (obj instanceof Fragment) {
            fragment = (Fragment) obj;
        }

        if (fragment == null) {
            return obj;
        }

        Activity activity = getActivity();
        // With no live activity the fragment is returned without arguments, loading or a
        // transition.
        if (!Compatibility.isActivityAlive(activity)) {
            return fragment;
        }

        Ad ad = getItemByIndex(position);

        ad = exchangeAd(ad);
        if (ad == null) {
            return fragment;
        }

        FragmentManager fragmentManager = fragment.getFragmentManager();
        // Setting arguments on a fragment whose state is already saved is rejected by AndroidX, so
        // that case only logs.
        if (fragmentManager != null && fragment.isStateSaved()) {
            if (DEBUG) {
                Logger.d(TAG, "Skip arguments setting");
            }
        } else {
            Bundle arguments = new Bundle();
            // Uses the possibly cached ad, so the flag reflects the loaded details when available.
            arguments.putBoolean("has_preview", ad.hasPreview());
            fragment.setArguments(arguments);

            if (DEBUG) {
                Logger.d(TAG, "Set fragment arguments");
            }
        }

        if (!ad.isLoaded()) {
            if (DEBUG) {
                Logger.d(TAG, "Details page is not loaded");
            }

            AdExtInfoLoader loader =
                    new AdExtInfoLoader(null, ad, categoryHref);

            // Effectively final copy so the anonymous listener can capture it.
            Fragment finalFragment = fragment;

            // Added before load so a callback arriving synchronously still finds the entry to
            // remove, and destroy can cancel it meanwhile.
            loaders.add(loader);
            loader.load(new AdExtInfoLoader.LoaderListener() {

                @Override
                public void onSuccess(Ad ad, boolean fromDb) {
                    loaders.remove(loader);

                    if (DEBUG) {
                        Logger.d(TAG, "Details page has been loaded");
                    }

                    onAdLoaded(ad);

                    // The transition uses the ad delivered by the loader, which onAdLoaded has
                    // just cached by link. onFail makes no transition, so a failed load leaves
                    // the page without a transition.
                    performFragmentTransition(activity, finalFragment, ad);
                }

                @Override
                public void onFail() {
                    loaders.remove(loader);
                }
            });
        } else {
            if (DEBUG) {
                Logger.d(TAG, "Details page is loaded");
            }

            // Already loaded, so the transition runs immediately with this ad.
            performFragmentTransition(activity, fragment, ad);
        }

        return fragment;
    }

    /**
     * Public, so callers can also seed the cache; ads with a null or empty link are not stored.
     */
    public void onAdLoaded(Ad ad) {
        if (ad != null) {
            String link = ad.getLink();
            if (!TextUtils.isEmpty(link)) {
                loadedAdsByLink.put(link, ad);
            }
        }
    }

    // Woven by FragmentsNavigatorAspect, which hands the returned arguments
    // to the navigation interceptors of the context and its activity.
    @AFragmentTransition
    public Bundle performFragmentTransition(Object context,
                                            Fragment next,
                                            Object data) {
        return collectFragmentArguments(next, data);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    public void setCategoryHref(String categoryHref) {
        this.categoryHref = categoryHref;
    }

    public void setFromPageType(FromPageType fromPageType) {
        this.fromPageType = fromPageType;
    }

    public void setImagesPagerStateProvider(ImagesPagerStateProvider imagesPagerStateProvider) {
        this.imagesPagerStateProvider = imagesPagerStateProvider;
    }

    /**
     * Stored by reference; see notifyViewedMap for how entries are consumed.
     */
    public void setNotifyViewed(HashMap<String, Boolean> notifyViewedMap) {
        this.notifyViewedMap = notifyViewedMap;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    public void swapCursor(Cursor cursor) {
        adsAdapter.swapCursor(cursor);
    }

    public void swapFeatured(Cursor cursor) {
        adsAdapter.swapFeatured(cursor);
    }

    /**
     * Called with an ad link and returns the image index to restore in the detail page.
     */
    public interface ImagesPagerStateProvider {
        int getPosition(String postId);
    }

    private Bundle collectFragmentArguments(Fragment next,
                                            Object data) {
        Bundle args = new Bundle();
        // data must be an Ad or null, otherwise the cast throws ClassCastException.
        Ad ad = (Ad) data;

        // The search is passed only when it has a query.
        if (search != null && search.hasQuery()) {
            args.putParcelable("EXTRA_SEARCH_ARG", search);
        }

        args.putParcelable("EXTRA_AD", ad);
        // setFromPageType must be called before any transition, since toString is invoked on the
        // field.
        args.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
        args.putBoolean("EXTRA_VIEW_PAGER_CHILD", true);

        if (imagesPagerStateProvider != null && ad != null) {
            String link = ad.getLink();
            int position = imagesPagerStateProvider.getPosition(link);
            args.putInt("EXTRA_PAGER_LAST_ITEM_VAL", position);
        }

        if (ad != null) {
            // Example: posting id 42 gives "notifyViewed_42"; with the map holding false, the
            // arguments get false and the entry is removed, so the next transition for that ad
            // gets true.
            String key = "notifyViewed_" + ad.getPostingId();

            // a pending flag is consumed once; otherwise default to true
            if (notifyViewedMap.containsKey(key)) {
                Boolean value = notifyViewedMap.get(key);
                notifyViewedMap.remove(key);

                // A key present with a null value is treated like a missing key and yields true.
                if (value != null) {
                    args.putBoolean(key, value);
                } else {
                    args.putBoolean(key, true);
                }
            } else {
                args.putBoolean(key, true);
            }
        }

        return args;
    }

    /**
     * Prefers the front activity only when its class name contains "MainActivity"; otherwise it
     * falls back to the back activity, which may be null.
     */
    private static Activity getActivity() {
        Activity front = getFrontActivity();
        if (front != null
                && front.getClass().getName().contains("MainActivity")) {
            if (DEBUG) {
                Logger.d(TAG, "Return front activity");
            }
            // front is valid and it is the main activity
            return front;
        } else {
            if (DEBUG) {
                Logger.d(TAG, "Return back activity instead of front one");
            }
        }

        return getBackActivity();
    }

    // Reads are routed through FieldAccessorAspect
    @AFieldAccessor(vvalue = R.string.field_back_activity)
    private static Object backActivity;

    /**
     * A null field yields null; a non-Activity value would throw ClassCastException.
     */
    private static Activity getBackActivity() {
        return (Activity) backActivity;
    }

    /**
     * Read through the same accessor mechanism as backActivity, keyed by a different string
     * resource.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    private static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

}
