/*
 * Shows ads as pages of a ViewPager. The pages are filled from two cursors, regular or favorite
 * ads plus featured ads, which a BulkAdsLoader delivers through the inner AdsAttachedView. Each
 * cursor that arrives is stored, marks one of two actions on a ReuseableTwoActionsNotifier and
 * calls action(). The callback registered in the constructor then rebuilds the pager adapter when
 * its cursors differ and moves the pager back to the remembered position. Selecting the last page
 * starts loadMore, which the loading flag guards and loaded() clears. Ad, search, position, swipe
 * count, page type, category href and links move through activate/deactivate bundles and saved
 * instance state, and notify forwards most actions to the visible child fragment.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialAdsPagesAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.ReuseableTwoActionsNotifier;
import com.elsanix.library.common.ViewPagerHelper;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.loaders.bulk.BulkAdsLoader;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.receivers.LoadMoreLinksKeeper;
import com.elsanix.library.view.extra.material.VerticalViewPager;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Shows ads one per page in a pager and loads more ads when the last page is reached.
@AFragmentPage(vvalue = R.string.page_material_ads)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public class MaterialAdsFragment extends BaseManageableFragment {
    /**
     * Public bundle keys read by activate and onRestoreInstanceState; EXTRA_AD carries a
     * Parcelable in activation bundles but a marshalled byte array in saved state.
     */
    public static final String EXTRA_AD = "EXTRA_AD";
    public static final String EXTRA_FROM_PAGE_TYPE = "EXTRA_FROM_PAGE_TYPE";
    public static final String EXTRA_CATEGORY_HREF = "EXTRA_CATEGORY_HREF";
    /**
     * Used only in saved instance state; activation bundles never carry the swipe count.
     */
    private static final String EXTRA_SWIPES_COUNT = "EXTRA_SWIPES_COUNT";
    static final String TAG = MaterialAdsFragment.class.getSimpleName();

    /**
     * Static, so every instance shares it: maps an image uri to a gallery pager position. activate
     * fills it, each new adapter's images pager state provider reads it, and deactivate clears it
     * for all instances at once.
     */
    private final static HashMap<String, Integer> galleryPagerPositions
            = new HashMap<String, Integer>();

    /**
     * The constructor sets this to an empty HashMap<String, Boolean>; no method here reads it
     * directly.
     */
    @AFieldAccessor(vvalue = R.string.field_map_was_loaded_hashmap, persistent = true, weakReference = false)
    private Object mapWasLoadedHashMap;
    /**
     * True while a load-more or initial load is running: loading() sets it, loaded() clears it,
     * and AdsAttachedView.onLoadFinished acts only when it is false.
     */
    AtomicBoolean loading;
    private BulkAdsLoader bulkAdsLoader;
    /**
     * Keys containing "notifyViewed_" copied from activation bundles; the same map instance is
     * handed to every adapter the notifier callback creates.
     */
    private HashMap<String, Boolean> notifyViewedMap;
    /**
     * Joins the two cursor deliveries: action 1 is the regular or favorite ads cursor, action 2
     * the featured cursor.
     */
    private final ReuseableTwoActionsNotifier reuseableTwoActionsNotifier;

    /**
     * from page type.
     */
    FromPageType fromPageType;
    /**
     * Holds the category href and the links for the next page; it is saved in deactivate and
     * onSaveInstanceState and restored from activation and saved bundles.
     */
    private LoadMoreLinksKeeper loadMoreLinksKeeper;
    protected View detailsStub;
    /**
     * Current position
     */
    int position;
    protected View progressBottom;
    protected ViewPager materialAdsPager;
    /**
     * Latest regular or favorite ads cursor from the loader; compared against the adapter's cursor
     * to decide whether to rebuild the adapter.
     */
    private Cursor adsCursor;
    /**
     * Latest featured ads cursor, compared against the adapter's featured cursor the same way.
     */
    private Cursor featuredCursor;

    protected ViewPager getMaterialAdsPager() {
        return materialAdsPager;
    }

    /**
     * Counts page selections that changed the page; reported in buckets on ACTION_GO_BACK and kept
     * across saved state.
     */
    private int swipesCount;

    /**
     * current category href for which we are loading ads
     */
    private String curCategoryHref;

    /**
     * Set from a Parcelable in activate or from a blob on restore, and marshalled again in
     * onSaveInstanceState.
     */
    @SuppressWarnings("unused")
    private Ad ad;

    /**
     * Passed to each adapter built by the notifier callback and saved as a marshalled blob.
     */
    @SuppressWarnings("unused")
    private Search search;

    /**
     * Returns false when there is no pager or its adapter is not a MaterialAdsPagesAdapter.
     */
    final boolean adsAdapterHasFeaturedItems() {
        PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
        return adapter instanceof MaterialAdsPagesAdapter ? ((MaterialAdsPagesAdapter) adapter).hasFeaturedAds() : false;
    }

    final boolean adsAdapterHasItems() {
        PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
        return adapter instanceof MaterialAdsPagesAdapter ? ((MaterialAdsPagesAdapter) adapter).hasAds() : false;
    }

    /**
     * Returns true when there is no pager or adapter, so a pager with no adapter yet counts as
     * empty.
     */
    final boolean adsAdapterIsEmpty() {
        PagerAdapter adapter = materialAdsPager != null ? materialAdsPager.getAdapter() : null;
        return adapter instanceof MaterialAdsPagesAdapter ? ((MaterialAdsPagesAdapter) adapter).isEmpty() : true;
    }

    /**
     * Only stores the cursor and marks action 1; the notifier callback, not this method, decides
     * whether the adapter is replaced.
     */
    final void adsAdapterSwapCursor(Cursor cursor) {
        adsCursor = cursor;
        reuseableTwoActionsNotifier.completeAction1();
        reuseableTwoActionsNotifier.action();
    }

    /**
     * Favorite ads take the place of regular ads, so this stores into the same field and completes
     * the same action 1.
     */
    final void adsAdapterSwapFavoritesCursor(Cursor cursor) {
        adsCursor = cursor;
        reuseableTwoActionsNotifier.completeAction1();
        reuseableTwoActionsNotifier.action();
    }

    /**
     * Sends the next-page links and category href to the API client, tagged with this fragment's
     * page name prefix and tag.
     */
    private void bulkSearchAds(StringsArray adsLinksArray, String bulkAdsSearchRequestCategoryHref,
                               String pageName, String tag) {
        getApiClient().bulkSearchAds(adsLinksArray,
                bulkAdsSearchRequestCategoryHref, pageName, tag);
    }

    /**
     * Answers the featured side of a request with an empty result through the loader instead of a
     * real search.
     */
    private void fakeBulkSearchFreeAds() {
        bulkAdsLoader.fakeFreeAdsResultEmpty();
    }

    /**
     * Builds the featured key from the href, e.g. "cars" gives "featured_cars".
     */
    private String featuredFor(String categoryHref) {
        return "featured_" + categoryHref;
    }

    /**
     * Stores the featured cursor and completes action 2 of the notifier.
     */
    final void freeAdsAdapterSwapCursor(Cursor cursor) {
        featuredCursor = cursor;
        reuseableTwoActionsNotifier.completeAction2();
        reuseableTwoActionsNotifier.action();
    }

    private FromPageType getFromPageType() {
        return fromPageType;
    }

    @AMainThread
    final void hideBottomProgress() {
        ViewHelper.setViewsVisibility(View.GONE, progressBottom);
    }

    /**
     * Does nothing without a links keeper. With a category href and at least one link, it converts
     * each Link to its string and starts a bulk search. Otherwise it clears the loading flag and
     * hides the progress, so a later last-page selection can try again.
     */
    private void loadMore() {
        if (loadMoreLinksKeeper == null) return;
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Try Load more items to bottom");
        }

        String curCategoryHref = getCurrentCategoryHref();
        Link[] links = loadMoreLinksKeeper.getLinks();

        // Both conditions are needed: an empty href or a null or empty link array falls to the
        // else branch.
        if (!TextUtils.isEmpty(curCategoryHref) && links != null && links.length > 0) {
            String[] linksUrl = new String[links.length];
            int linksUrlIndex = 0;
            final int linksLength = links.length;
            for (int i = 0; i < linksLength; i++) {
                Link link = links[i];
                linksUrl[linksUrlIndex++] = link.toString();
            }
            // The result notifier is reset and the ads counter bumped before the request goes out,
            // so the coming result counts toward this search.
            bulkAdsLoader.resetSearchAdsResultNotifier();
            bulkAdsLoader.incrementAdsSearchCounter();

            bulkSearchAds(
                    new StringsArray(linksUrl),
                    curCategoryHref,
                    getPageNamePrefix(),
                    getTag());

            // The featured side is counted too but answered with a faked empty result, so only
            // regular ads are fetched for further pages.
            bulkAdsLoader.incrementFreeAdsSearchCounter();
            fakeBulkSearchFreeAds();
        } else {
            loaded();
            hideBottomProgress();

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "No location found or category href is empty");
            }
        }
    }

    final void loaded() {
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG + "." + hashCode(), "loaded");
        loading.set(false);
    }

    /**
     * Returns the previous flag value. The first caller gets false and owns the load, and any
     * caller that gets true must skip because a load is already running.
     */
    private boolean loading() {
        boolean wasLoading = loading.getAndSet(true);
        if (!wasLoading && VelvetroApplication.DEBUG)
            Logger.d(TAG + "." + hashCode(), "loading");
        return wasLoading;
    }

    /**
     * A no-op when the pager has no MaterialAdsPagesAdapter; with createIfEmpty true and an empty
     * adapter it also returns without notifying.
     */
    final void notifyDataSetChanged(boolean createIfEmpty) {
        PagerAdapter adapter = (materialAdsPager != null) ? materialAdsPager.getAdapter() : null;
        if (adapter instanceof MaterialAdsPagesAdapter) {
            if (createIfEmpty && adsAdapterIsEmpty()) {
                return;
            }
            MaterialAdsPagesAdapter pagesAdapter = (MaterialAdsPagesAdapter) materialAdsPager.getAdapter();
            pagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the keys written by onSaveInstanceState. A missing swipe count or position reads as 0,
     * and a missing page type falls back to UNKNOWN. The href is set, and so pushed into the links
     * keeper, before the keeper restores its own state.
     */
    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG + ".886.restore", "onRestoreInstanceState 1");

            byte[] adby = savedInstanceState.getByteArray(EXTRA_AD);
            if (adby != null) {
                ad = Ad.fromBlob(adby);
            }
            adby = savedInstanceState.getByteArray("EXTRA_SEARCH_ARG");
            if (adby != null) {
                search = Search.fromBlob(adby);
            }
            swipesCount = savedInstanceState.getInt(EXTRA_SWIPES_COUNT);
            position = savedInstanceState.getInt("EXTRA_POSITION");
            // FromPageType.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant.
            fromPageType = FromPageType.valueOf(savedInstanceState.getString(MaterialAdsFragment.EXTRA_FROM_PAGE_TYPE,
                    FromPageType.UNKNOWN.toString()));
            setCurrentCategoryHref(savedInstanceState.getString(EXTRA_CATEGORY_HREF));
            loadMoreLinksKeeper.onRestoreInstanceState(savedInstanceState);
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG + ".886.restore", "onRestoreInstanceState 2");

            printLinksToLoadMoreItems("restore");
        }
    }

    /**
     * @param tag need to mark from where it called.
     */
    private void printLinksToLoadMoreItems(String tag) {
        if (loadMoreLinksKeeper != null) {
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper href is "
                        + loadMoreLinksKeeper.getHref());

            Link[] links = loadMoreLinksKeeper.getLinks();
            if (links != null) {
                for (int i = 0; i < links.length; i++) {
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper link[" + i + "] is "
                                + links[i]);
                }
            } else if (VelvetroApplication.DEBUG)
                Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper links object is null");
        } else if (VelvetroApplication.DEBUG)
            Logger.d(TAG + ".886." + tag, "this.loadMoreLinksKeeper object is null");
    }

    private void setFromPageType(FromPageType fromPageType) {
        this.fromPageType = fromPageType;
    }

    @AMainThread
    final void showBottomProgress() {
        ViewHelper.setViewsVisibility(View.VISIBLE, progressBottom);
    }

    /**
     * Builds the loader with an AdsAttachedView bound to this instance and registers its callbacks
     * at once; the page type starts as UNKNOWN until activate or restore sets it.
     */
    public MaterialAdsFragment() {
        mapWasLoadedHashMap = new HashMap<String, Boolean>();
        this.loading = new AtomicBoolean();
        this.bulkAdsLoader = new BulkAdsLoader(true, this.new AdsAttachedView());
        this.bulkAdsLoader.addCallbacks();
        this.notifyViewedMap = new HashMap<>();
        this.reuseableTwoActionsNotifier = new ReuseableTwoActionsNotifier();
        // Runs when the notifier fires after a cursor arrives; the notifier is reset first, and
        // nothing else happens if the pager view is gone.
        this.reuseableTwoActionsNotifier.addCallback(new Runnable() {

            public void run() {
                reuseableTwoActionsNotifier.reset();
                ViewPager materialPager = materialAdsPager;
                if (materialPager == null)
                    return;
                MaterialAdsPagesAdapter adapter = (MaterialAdsPagesAdapter) materialPager
                        .getAdapter();

                // With no adapter yet, both current cursors read as null before the
                // CursorHelper.equals checks.
                Cursor caCursor = adapter != null ? adapter.cursor() : null;
                Cursor frCursor = adapter != null ? adapter.featuredCursor() : null;

                // If either cursor changed, a fresh adapter is built and configured with search,
                // href, page type, both cursors and the viewed map, rather than the old one being
                // updated.
                if (!CursorHelper.equals(caCursor, adsCursor)
                        || !CursorHelper.equals(frCursor, featuredCursor)) {
                    adapter = new MaterialAdsPagesAdapter(
                            getChildFragmentManager());
                    // Gives image galleries their stored position for a uri, or -1 when none is
                    // stored.
                    adapter.setImagesPagerStateProvider(uri -> {
                        Integer val = galleryPagerPositions.containsKey(uri)
                                ? galleryPagerPositions.get(uri) : null;

                        return val != null ? val : -1;
                    });
                    adapter.setSearch(search);
                    adapter.setCategoryHref(getCurrentCategoryHref());
                    adapter.setFromPageType(getFromPageType());
                    adapter.swapCursor(adsCursor);
                    adapter.swapFeatured(featuredCursor);
                    adapter.setNotifyViewed(notifyViewedMap);
                    materialPager.setAdapter(adapter);
                }

                // Moves the pager to the remembered position when it shows another page and its
                // current index is below the adapter count. For example, current item 0, position
                // 3 and count 5 call setCurrentItem(3).
                int currentItem = materialPager.getCurrentItem();
                if (currentItem != position && currentItem < adapter.getCount()) {
                    materialPager.setCurrentItem(position);
                }

                // An empty adapter leads to the favorite ads page through showFavoriteAdsPageBack.
                if (adapter.isEmpty()) {
                    showFavoriteAdsPageBack();
                }
            }
        });

        this.fromPageType = FromPageType.UNKNOWN;
        loadMoreLinksKeeper = new LoadMoreLinksKeeper();
    }

    /**
     * Has no logic of its own and returns null; the annotation names the favorite ads page, the
     * activity frame target and the animations.
     */
    @AFragmentsTransition(page = R.string.page_material_favorite_ads, target = R.id.activity_frame, uniquePage = true, restoreState = true, animationIn = R.anim.details_enter, animationOut = R.anim.fragments_move_backward)
    public Bundle showFavoriteAdsPageBack() {
        return null;
    }

    /**
     * Only Bundle arguments are read; others are skipped. Each bundle may set any subset of the
     * fields, and a later bundle overwrites values from an earlier one.
     */
    @Override
    public void activate(Bundle data, Object... args) {
        super.activate(data, args);
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (!(arg instanceof Bundle)) continue;
                Bundle b = (Bundle) arg;
                for (String key : b.keySet()) {
                    // Any key containing "notifyViewed_" is copied, with true used when the value
                    // is not a boolean.
                    if (key != null && key.contains("notifyViewed_")) {
                        notifyViewedMap.put(key, b.getBoolean(key, true));
                    }
                }
                if (b.containsKey(EXTRA_AD))
                    ad = b.getParcelable(EXTRA_AD);
                if (b.containsKey("EXTRA_SEARCH_ARG"))
                    search = b.getParcelable("EXTRA_SEARCH_ARG");
                if (b.containsKey(EXTRA_FROM_PAGE_TYPE)) {
                    String fromPageTypeString = b.getString(EXTRA_FROM_PAGE_TYPE,
                            FromPageType.UNKNOWN.toString());
                    // valueOf throws for a name that is not a FromPageType constant.
                    FromPageType fromPageType = FromPageType.valueOf(fromPageTypeString);
                    setFromPageType(fromPageType);
                }
                if (b.containsKey("EXTRA_POSITION"))
                    position = b.getInt("EXTRA_POSITION");
                if (b.containsKey(EXTRA_CATEGORY_HREF)) {
                    setCurrentCategoryHref(b.getString(EXTRA_CATEGORY_HREF));
                }

                if (loadMoreLinksKeeper != null)
                    loadMoreLinksKeeper.onRestoreInstanceState(b);

                // A missing key gives "" and a missing value gives -1, so a gallery position is
                // stored only when both are present and the value is 0 or more.
                final String key = b.containsKey("EXTRA_PAGER_LAST_ITEM_KEY") ? b.getString("EXTRA_PAGER_LAST_ITEM_KEY") : "";
                final Integer val = b.containsKey("EXTRA_PAGER_LAST_ITEM_VAL") ? b.getInt("EXTRA_PAGER_LAST_ITEM_VAL") : -1;

                if (!TextUtils.isEmpty(key) && val >= 0) {
                    galleryPagerPositions.put(key, val);
                }

                printLinksToLoadMoreItems("activate");
            }
        }
    }

    /**
     * Clears the shared gallery positions and detaches the loader callbacks before saving the
     * links keeper and position into the bundle from super, or into a new bundle when super
     * returns null.
     */
    @Override
    public Bundle deactivate() {
        galleryPagerPositions.clear();
        bulkAdsLoader.removeCallbacks();

        Bundle result = super.deactivate();
        result = result == null ? new Bundle() : result;

        if (loadMoreLinksKeeper != null)
            loadMoreLinksKeeper.onSaveInstanceState(result);

        result.putInt("EXTRA_POSITION", position);
        result.putBoolean("EXTRA_MERGE", false);

        return result;
    }

    /**
     * Prefixes "ss_" for saved searches. With href "cars" that gives "ss_featured_cars", and other
     * page types give "featured_cars"; a null href becomes "featured_null" through string
     * concatenation.
     */
    protected String featured() {
        if (getFromPageType() == FromPageType.FROM_SAVED_SEARCHES) {
            return "ss_" + featuredFor(getCurrentCategoryHref());
        } else {
            return featuredFor(getCurrentCategoryHref());
        }
    }

    protected String getCurrentCategoryHref() {
        return curCategoryHref;
    }

    /**
     * Uses no page prefix, e.g. FROM_TOP_LEVEL with href "cars" gives
     * "PagerMaterialCategoryAdsFragment_cars".
     */
    protected String getPageName() {
        return getPageName(null, getCurrentCategoryHref());
    }

    protected String getPageNamePrefix() {
        return getPageNamePrefix(null);
    }

    /**
     * ACTION_PAGE_ID and ACTION_FAKE_FREE_ADS_RESULT_EMPTY return directly. ACTION_GO_BACK reports
     * the swipe bucket, e.g. 7 swipes logs "6-10", and a negative count logs nothing. The break
     * only leaves the switch, so go-back still reaches the forwarding below.
     */
    @Override
    public Object notify(Bundle data) {
        int action = extractAction(data);
        switch (action) {
            case Constants.ACTION_GO_BACK: {
                if (swipesCount == 0) {
                    AllAnalyticsServices.getInstance().adDetailsSwiped("0");
                } else if (swipesCount > 0 && swipesCount <= 5) {
                    AllAnalyticsServices.getInstance().adDetailsSwiped("1-5");
                } else if (swipesCount > 5 && swipesCount <= 10) {
                    AllAnalyticsServices.getInstance().adDetailsSwiped("6-10");
                } else if (swipesCount > 10 && swipesCount <= 20) {
                    AllAnalyticsServices.getInstance().adDetailsSwiped("11-20");
                } else if (swipesCount > 20) {
                    AllAnalyticsServices.getInstance().adDetailsSwiped("21-N");
                }

                break;
            }
            case Constants.ACTION_PAGE_ID: {
                return R.string.page_material_ads;
            }
            case Constants.ACTION_FAKE_FREE_ADS_RESULT_EMPTY: {
                bulkAdsLoader.incrementFreeAdsSearchCounter();
                fakeBulkSearchFreeAds();
                return Boolean.TRUE;
            }
        }

        // Only while added: the active pager child gets the data first; failing that, the first
        // user-visible ManageableFragment child other than this one; otherwise the base class
        // handles it.
        if (isAdded()) {
            Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialAdsPager());

            if (fragment instanceof ManageableFragment) {
                return ((ManageableFragment) fragment).notify(data);
            } else {
                List<Fragment> fragments = getChildFragmentManager().getFragments();

                for (Fragment frgmnt : fragments) {
                    if (!equals(frgmnt) && frgmnt.getUserVisibleHint() && frgmnt instanceof ManageableFragment) {
                        return ((ManageableFragment) frgmnt).notify(data);
                    }
                }
            }
        }

        return super.notify(data);
    }

    /**
     * The vertical pager stays locked until onLoadFinished posts UnlockPagerRunnable. Saved state
     * is restored before the loaders start, so the restored page type chooses between the favorite
     * and regular ads loader; the featured loader always starts.
     */
    protected void onInitViews() {

        if (materialAdsPager instanceof VerticalViewPager) {
            ((VerticalViewPager) materialAdsPager).lock();
        }

        if (hasRestoredState()) {
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG + ".886.init", "hasRestoredState");
            onRestoreInstanceState(getSavedInstanceState());
        } else if (VelvetroApplication.DEBUG)
            Logger.d(TAG + ".886.init", "!hasRestoredState");
        bulkAdsLoader.registerLoadersIn();
        if (fromPageType != null) {
            if (fromPageType == FromPageType.FROM_FAVORITES) {
                bulkAdsLoader.initLoader(R.string.loader_favorite_ads);
            } else {
                bulkAdsLoader.initLoader(R.string.loader_ads);
            }
        }
        bulkAdsLoader.initLoader(R.string.loader_featured_free_ads);
        materialAdsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                if (materialAdsPager == null) {
                    return;
                }

                // Only a real page change counts as a swipe, and its direction goes to analytics
                // by comparing the old and new positions.
                if (MaterialAdsFragment.this.position != position) {
                    ++swipesCount;
                    if (MaterialAdsFragment.this.position < position) {
                        AllAnalyticsServices.getInstance().swipeForward();
                    } else {
                        AllAnalyticsServices.getInstance().swipeBackward();
                    }
                }
                MaterialAdsFragment.this.position = position;

                // A zero or negative count returns before load-more is considered.
                int count = materialAdsPager.getAdapter().getCount();

                if (count <= 0) {
                    return;
                }

                // reached the last page, try to load more ads
                if (position == (count - 1) || count == 1) {
                    onLoadMore();
                }

            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }

            // Favorites never load more pages. loading() makes sure only one load runs: a second
            // last-page selection during a load shows no progress and starts nothing.
            private void onLoadMore() {
                if (getFromPageType() == FromPageType.FROM_FAVORITES) {
                    return;
                }

                boolean wasLoading = loading();
                if (!wasLoading) {
                    showBottomProgress();
                    loadMore();
                }
            }
        });
    }

    /**
     * Destroys the adapter after the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MaterialAdsPagesAdapter adapter = (MaterialAdsPagesAdapter) materialAdsPager.getAdapter();
        if (adapter != null) {
            adapter.destroy();
        }
    }

    /**
     * Writes the keys onRestoreInstanceState reads; a null ad or search is stored as a null array,
     * which restore skips.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (ad != null) {
            outState.putByteArray(EXTRA_AD, ad.marshall());
        } else {
            outState.putByteArray(EXTRA_AD, null);
        }
        if (search != null) {
            outState.putByteArray("EXTRA_SEARCH_ARG",
                    search.marshall());
        } else {
            outState.putByteArray("EXTRA_SEARCH_ARG", null);
        }
        outState.putInt(EXTRA_SWIPES_COUNT, swipesCount);
        outState.putInt("EXTRA_POSITION", position);
        outState.putString(EXTRA_FROM_PAGE_TYPE, fromPageType.toString());
        outState.putString(EXTRA_CATEGORY_HREF, curCategoryHref);
        if (loadMoreLinksKeeper != null)
            loadMoreLinksKeeper.onSaveInstanceState(outState);

        // The whole bundle is written into a Parcel only to measure its size for the debug log,
        // and the parcel is recycled right after.
        Parcel p = Parcel.obtain();
        p.writeValue(outState);
        byte[] temp = p.marshall();
        int size = temp.length;
        p.recycle();
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "onSaveInstanceState Bundle size: " + size + "bytes");

        super.onSaveInstanceState(outState);
    }

    /**
     * Keeps the links keeper's href in step with the current category.
     */
    protected void setCurrentCategoryHref(String curCategoryHref) {
        this.curCategoryHref = curCategoryHref;
        if (loadMoreLinksKeeper != null)
            loadMoreLinksKeeper.setHref(curCategoryHref);
    }

    /**
     * Joins the prefix and the href with no separator, e.g. page null, default type and "cars"
     * gives "MaterialCategoryAdsFragment_cars".
     */
    protected String getPageName(String page, String catHref) {
        return getPageNamePrefix(page) + catHref;
    }

    /**
     * Chooses a name by page type, using the category name for UNKNOWN and all other types. A
     * non-empty page is joined in front with "_", e.g. "x" gives "x_MaterialCategoryAdsFragment_".
     */
    protected String getPageNamePrefix(String page) {
        String name = null;
        FromPageType fromPageType = getFromPageType();
        switch (fromPageType) {
            case FROM_TOP_LEVEL:
                name = "PagerMaterialCategoryAdsFragment_";
                break;
            case FROM_USER_POSTINGS:
                name = "MaterialPostingUserAdsFragment";
                break;
            case FROM_SAVED_SEARCHES:
                name = "MaterialSavedSearchAdsFragment";
                break;
            default:
                name = "MaterialCategoryAdsFragment_";
                break;
        }
        name = TextUtils.isEmpty(page) ? name : page + "_" + name;
        return name;
    }

    /**
     * Lets BulkAdsLoader call back into the fragment; most methods delegate, and detachEmptyView
     * and performSafeCursorSwapForAdapter do nothing.
     */
    private class AdsAttachedView implements BulkAdsLoader.AttachedView {

        public void detachEmptyView() {
        }

        public void performSafeCursorSwapForAdapter() {
        }

        public Activity getActivity() {
            return MaterialAdsFragment.this.getActivity();
        }

        public String getPageName() {
            return MaterialAdsFragment.this.getPageName();
        }

        public String getPageName(String pageNamePrefix, String categoryHref) {
            return MaterialAdsFragment.this.getPageName(pageNamePrefix, categoryHref);
        }

        public void adsAdapterSwapCursor(Cursor value) {
            MaterialAdsFragment.this.adsAdapterSwapCursor(value);
        }

        public void freeAdsAdapterSwapCursor(Cursor value) {
            MaterialAdsFragment.this.freeAdsAdapterSwapCursor(value);
        }

        public void adsAdapterSwapFavoritesCursor(Cursor value) {
            MaterialAdsFragment.this.adsAdapterSwapFavoritesCursor(value);
        }

        public String featured() {
            return MaterialAdsFragment.this.featured();
        }

        /**
         * Picks the same loader id that onInitViews starts for the current page type.
         */
        public int adsLoaderId() {
            return fromPageType == FromPageType.FROM_FAVORITES ?
                    R.string.loader_favorite_ads : R.string.loader_ads;
        }

        /**
         * Ignored once the fragment is no longer added, so no flag or view change happens after
         * detach.
         */
        public void loaded() {
            if (!isAdded()) {
                return;
            }
            MaterialAdsFragment.this.loaded();
            hideBottomProgress();
        }

        public void showBottomProgress() {
            MaterialAdsFragment.this.showBottomProgress();
        }

        public void hideBottomProgress() {
            MaterialAdsFragment.this.hideBottomProgress();
        }

        public LoaderManager loaderManager() {
            return MaterialAdsFragment.this.getLoaderManager();
        }

        /**
         * Acts only when no load is marked running. With no ads it sends ACTION_GO_BACK through
         * notify; otherwise it shows the remembered page and unlocks the pager 600 ms later.
         */
        @Override
        public void onLoadFinished() {
            if (loadingGet() == false) {
                ViewHelper.setViewsVisibility(View.GONE, detailsStub);
                hideBottomProgress();

                if (adsAdapterIsEmpty()) {
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG + "." + MaterialAdsFragment.this.hashCode(), "no_ads_found");
                    MaterialAdsFragment.this.notify(buildBundle(Constants.ACTION_GO_BACK));
                } else {
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG + "." + MaterialAdsFragment.this.hashCode(), "ads_found");
                    materialAdsPager.setCurrentItem(position);
                    materialAdsPager.postDelayed(MaterialAdsFragment.this.new UnlockPagerRunnable(), 600);
                }
            }
        }

        public boolean loadingGet() {
            return loading.get();
        }

        public void notifyDataSetChanged(boolean createIfEmpty) {
            MaterialAdsFragment.this.notifyDataSetChanged(createIfEmpty);
        }

        public boolean adsAdapterHasItems() {
            return MaterialAdsFragment.this.adsAdapterHasItems();
        }

        public boolean adsAdapterHasFeaturedItems() {
            return MaterialAdsFragment.this.adsAdapterHasFeaturedItems();
        }

        private AdsAttachedView() {

        }
    }

    // Unlocks the vertical pager once loaded ads are shown.
    private class UnlockPagerRunnable implements Runnable {

        /**
         * Does nothing when the pager is not a VerticalViewPager.
         */
        public void run() {
            if (materialAdsPager instanceof VerticalViewPager) {
                ((VerticalViewPager) materialAdsPager).unlock();
            }
        }

        private UnlockPagerRunnable() {

        }
    }
}
