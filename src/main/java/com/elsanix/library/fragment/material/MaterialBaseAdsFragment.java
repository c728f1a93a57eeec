/*
 * Shows the ads of one search as a list, filled by a BulkAdsLoader that calls back through its
 * AttachedView into a MaterialAdsAdapter, which may be wrapped in a MoPub native-ads adapter.
 * onActivityCreated must create the LocalLoaderManager before the bulk loaders register in it, and
 * loading starts from ACTION_ANIMATION_END, ACTION_RESTORED or a load-now callback. The category
 * loader and the favourite-locations loader supply the category and the per-location links, which
 * lead through loadSearchFilters to onSearchFieldsLoaded, where the bulk searches are issued.
 * Shared AtomicBoolean flags such as loading and clearing coordinate the main thread, a pool
 * thread and the asynchronous clearing of stored ads.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.common.LLNotifications;
import com.elsanix.library.BuildConfig;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.adapter.material.MaterialAdsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.LinksHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.db.BaseCategoriesRepository;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.ContentView;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.interfaces.material.LocalLoader;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.layouts.FragmentListLayout;
import com.elsanix.library.loaders.bulk.BulkAdsLoader;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.MoPubRulesChecker;
import com.elsanix.library.manager.RecentlyRestoredFragmentsManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PageNoFoundErrorMeta;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.model.extra.BubbleLinkComparator;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.model.hacks.ContentViewGetter;
import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.elsanix.library.receivers.LoadMoreLinksKeeper;
import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.elsanix.library.receivers.SearchFiltersActivator;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.extra.LinearLayoutManagerEx;
import com.elsanix.library.view.extra.material.MaterialAdsViewsFactory;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.material.EndlessRecyclerOnScrollListener;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.ViewBinder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANetworkErrors;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AToPageNumber;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue;
import com.velvetro.aspects.annotations.services.AMoPubAdAdapter;
import com.velvetro.aspects.annotations.services.AMoPubAdapterId;
import com.velvetro.aspects.annotations.services.MoPubRecyclerAdapterConfig;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.classes.AdapterAction;
import com.velvetro.aspects.classes.ThreadPoolHolder;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.RegexHelper;
import com.velvetro.utils.common.helpers.ShortcutBadgerHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.model.MultiValueMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.jetbrains.anko.AnkoContext;

public abstract class MaterialBaseAdsFragment extends MaterialBaseSearchFiltersFragment implements HasViews, OnViewChangedListener, LoaderManager.LoaderCallbacks<Cursor>, ContentView {

    /**
     * Ids of the cursor loaders this class runs on its own LoaderManager. onCreateLoader,
     * onLoadFinished and onLoaderReset switch on them and pass any other id to the superclass.
     */
    protected static final int CATEGORY_LOADER = 4;
    /**
     * Bundle keys for the state onSaveInstanceState writes and onRestoreInstanceState reads back.
     * EXTRA_SEARCH is stored there as a marshalled byte array, but activate and showAdsPage use
     * the same key for a Search parcelable.
     */
    public static final String EXTRA_LAST_PAGE_TYPE = "EXTRA_LAST_PAGE_TYPE";
    public static final String EXTRA_LINKS = "EXTRA_LINKS";
    public static final String EXTRA_LINKS_FREE_ADS = "EXTRA_LINKS_FREE_ADS";
    public static final String EXTRA_SEARCH = "EXTRA_SEARCH";
    protected static final int FAVORITE_ADS_LOADER = 2;
    protected static final int PARENT_CATEGORY_LOADER = 5;
    public static final String TAG = MaterialBaseAdsFragment.class.getSimpleName();
    /**
     * Created once against the application context only so that the static block can capture a
     * freshly created list's state into DEFAULT_LIST_VIEW_STATE. Restoring that state in
     * onSearchFiltersChanged puts the list back to its initial position. Static initializers run
     * in textual order, so both fields exist before the block uses them.
     */
    private static EmptyRecyclerView LIST_VIEW_HACK = new EmptyRecyclerView(CraigslistApplication_.getInstance());
    private static final Bundle DEFAULT_LIST_VIEW_STATE = new Bundle();
    /**
     * Free-stuff query tables keyed by search href and read by freeStuffQuery. A REPLACED value is
     * used as the base query instead of the category name. An EXTENDED value is appended to
     * whichever base was chosen. Values are '|'-separated terms.
     */
    private static final Map<String, String> FREE_STUFF_EXTENDED_QUERIES = new HashMap<>();
    private static final Map<String, String> FREE_STUFF_REPLACED_QUERIES = new HashMap<>();

    static {
        MaterialBaseListFragment.saveListViewState(LIST_VIEW_HACK, DEFAULT_LIST_VIEW_STATE);
        // FREE QUERY EXTENDED
        // HEALTH AND BEAUTY
        FREE_STUFF_EXTENDED_QUERIES.put("haa", "|health|hair|cosmetics|makeup|salon");
        FREE_STUFF_EXTENDED_QUERIES.put("had", "|health|hair|cosmetics|makeup|salon");
        FREE_STUFF_EXTENDED_QUERIES.put("hab", "|health|hair|cosmetics|makeup|salon");
        // ANTIQUE
        FREE_STUFF_EXTENDED_QUERIES.put("ata", "|antique");
        FREE_STUFF_EXTENDED_QUERIES.put("atd", "|antique");
        FREE_STUFF_EXTENDED_QUERIES.put("atq", "|antique");
        // BICYCLE
        FREE_STUFF_EXTENDED_QUERIES.put("bia", "|bike|bicycle|helmet");
        FREE_STUFF_EXTENDED_QUERIES.put("bid", "|bike|bicycle|helmet");
        FREE_STUFF_EXTENDED_QUERIES.put("bik", "|bike|bicycle|helmet");
        // BOAT
        FREE_STUFF_EXTENDED_QUERIES.put("boo", "|boat");
        FREE_STUFF_EXTENDED_QUERIES.put("bod", "|boat");
        FREE_STUFF_EXTENDED_QUERIES.put("boa", "|boat");
        // BOOK
        FREE_STUFF_EXTENDED_QUERIES.put("bka", "|book|journal|magazine");
        FREE_STUFF_EXTENDED_QUERIES.put("bkd", "|book|journal|magazine");
        FREE_STUFF_EXTENDED_QUERIES.put("bks", "|book|journal|magazine");
        // CD
        FREE_STUFF_EXTENDED_QUERIES.put("ema", "|cd");
        FREE_STUFF_EXTENDED_QUERIES.put("emq", "|cd");
        FREE_STUFF_EXTENDED_QUERIES.put("emd", "|cd");
        // CELL PHONE
        FREE_STUFF_EXTENDED_QUERIES.put("moa", "|cell phone|mobile phone|mobile phones|iphone|samsung");
        FREE_STUFF_EXTENDED_QUERIES.put("mod", "|cell phone|mobile phone|mobile phones|iphone|samsung");
        FREE_STUFF_EXTENDED_QUERIES.put("mob", "|cell phone|mobile phone|mobile phones|iphone|samsung");
        // CLOTHES
        FREE_STUFF_EXTENDED_QUERIES.put("cla", "|accessories");
        FREE_STUFF_EXTENDED_QUERIES.put("cld", "|accessories");
        FREE_STUFF_EXTENDED_QUERIES.put("clo", "|accessories");
        // COLLECTION
        FREE_STUFF_EXTENDED_QUERIES.put("cba", "|collectible|collection");
        FREE_STUFF_EXTENDED_QUERIES.put("cbd", "|collectible|collection");
        FREE_STUFF_EXTENDED_QUERIES.put("clt", "|collectible|collection");
        // COMPUTER
        FREE_STUFF_EXTENDED_QUERIES.put("sya", "|computer|pc|software|monitor|laptop|macbook|notebooks");
        FREE_STUFF_EXTENDED_QUERIES.put("syd", "|computer|pc|software|monitor|laptop|macbook|notebooks");
        FREE_STUFF_EXTENDED_QUERIES.put("sys", "|computer|pc|software|monitor|laptop|macbook|notebooks");
        // HEAVY
        FREE_STUFF_EXTENDED_QUERIES.put("hva", "|heavy equipment");
        FREE_STUFF_EXTENDED_QUERIES.put("hvd", "|heavy equipment");
        FREE_STUFF_EXTENDED_QUERIES.put("hvo", "|heavy equipment");
        // MOTORCYCLE
        FREE_STUFF_EXTENDED_QUERIES.put("mca", "|motorcycle");
        FREE_STUFF_EXTENDED_QUERIES.put("mcd", "|motorcycle");
        FREE_STUFF_EXTENDED_QUERIES.put("mcy", "|motorcycle");
        // MUSICAL INSTRUMENT
        FREE_STUFF_EXTENDED_QUERIES.put("msa", "|music instruments|music instrument");
        FREE_STUFF_EXTENDED_QUERIES.put("msd", "|music instruments|music instrument");
        FREE_STUFF_EXTENDED_QUERIES.put("msg", "|music instruments|music instrument");
        // PHOTOGRAPHY
        FREE_STUFF_EXTENDED_QUERIES.put("pha", "|photography|camera");
        FREE_STUFF_EXTENDED_QUERIES.put("phd", "|photography|camera");
        FREE_STUFF_EXTENDED_QUERIES.put("pho", "|photography|camera");
        // RV
        FREE_STUFF_EXTENDED_QUERIES.put("rva", "|camper|campers|camping");
        FREE_STUFF_EXTENDED_QUERIES.put("rvd", "|camper|campers|camping");
        FREE_STUFF_EXTENDED_QUERIES.put("rvs", "|camper|campers|camping");
        // SPORT, SPORTS
        FREE_STUFF_EXTENDED_QUERIES.put("sga", "|sport|gym|fitness");
        FREE_STUFF_EXTENDED_QUERIES.put("sgd", "|sport|gym|fitness");
        FREE_STUFF_EXTENDED_QUERIES.put("spo", "|sport|gym|fitness");
        // TICKETS
        FREE_STUFF_EXTENDED_QUERIES.put("tia", "|ticket");
        FREE_STUFF_EXTENDED_QUERIES.put("tid", "|ticket");
        FREE_STUFF_EXTENDED_QUERIES.put("tix", "|ticket");
        // TOOLS
        FREE_STUFF_EXTENDED_QUERIES.put("tla", "|free tools|cordless tools|tools box");
        FREE_STUFF_EXTENDED_QUERIES.put("tld", "|free tools|cordless tools|tools box");
        FREE_STUFF_EXTENDED_QUERIES.put("tls", "|free tools|cordless tools|tools box");
        // VIDEO-GAMES
        FREE_STUFF_EXTENDED_QUERIES.put("vga", "|games|playstation|playstation1|playstation2|playstation3|playstation4|playstation 1|playstation 2|playstation 3|playstation 4|xbox|nintendo|ps1|ps2|ps3|ps4");
        FREE_STUFF_EXTENDED_QUERIES.put("vgd", "|games|playstation|playstation1|playstation2|playstation3|playstation4|playstation 1|playstation 2|playstation 3|playstation 4|xbox|nintendo|ps1|ps2|ps3|ps4");
        FREE_STUFF_EXTENDED_QUERIES.put("vgm", "|games|playstation|playstation1|playstation2|playstation3|playstation4|playstation 1|playstation 2|playstation 3|playstation 4|xbox|nintendo|ps1|ps2|ps3|ps4");

        // FREE QUERY REPLACED
        // AUTO PART
        FREE_STUFF_REPLACED_QUERIES.put("pta", "wheels|tires|seats");
        FREE_STUFF_REPLACED_QUERIES.put("ptd", "wheels|tires|seats");
        FREE_STUFF_REPLACED_QUERIES.put("pts", "wheels|tires|seats");
        // BIKE PARTS
        FREE_STUFF_REPLACED_QUERIES.put("bip", "bikes|bike|bicycles|bicycle");
        FREE_STUFF_REPLACED_QUERIES.put("bdp", "bikes|bike|bicycles|bicycle");
        FREE_STUFF_REPLACED_QUERIES.put("bop", "bikes|bike|bicycles|bicycle");
        // BOAT PARTS
        FREE_STUFF_REPLACED_QUERIES.put("bpa", "sail|sailboat|helm");
        FREE_STUFF_REPLACED_QUERIES.put("bpd", "sail|sailboat|helm");
        FREE_STUFF_REPLACED_QUERIES.put("bpo", "sail|sailboat|helm");
        // COMPUTER PARTS
        FREE_STUFF_REPLACED_QUERIES.put("syp", "computer mouse|mouse|computer keyboard|keyboard|desktop|usb|router|monitor|printer");
        FREE_STUFF_REPLACED_QUERIES.put("sdp", "computer mouse|mouse|computer keyboard|keyboard|desktop|usb|router|monitor|printer");
        FREE_STUFF_REPLACED_QUERIES.put("sop", "computer mouse|mouse|computer keyboard|keyboard|desktop|usb|router|monitor|printer");
        // MOTORCYCLE PARTS
        FREE_STUFF_REPLACED_QUERIES.put("mpa", "motorcycles parts|motorcycles accessories|motorcycle parts|motorcycle accessories");
        FREE_STUFF_REPLACED_QUERIES.put("mpd", "motorcycles parts|motorcycles accessories|motorcycle parts|motorcycle accessories");
        FREE_STUFF_REPLACED_QUERIES.put("mpo", "motorcycles parts|motorcycles accessories|motorcycle parts|motorcycle accessories");
        // CARS + TRUCKS
        FREE_STUFF_REPLACED_QUERIES.put("cta", "|cars|trucks|car|truck");
        FREE_STUFF_REPLACED_QUERIES.put("ctd", "|cars|trucks|car|truck");
        FREE_STUFF_REPLACED_QUERIES.put("cto", "|cars|trucks|car|truck");
    }

    /**
     * Hash code of the adapter finally set on the recycler view: the MoPub wrapper when one was
     * created, otherwise the MaterialAdsAdapter. It is the id passed to loadNativeAds,
     * hideNativeAds and destroyMoPubAdAdapter.
     */
    private int adapterId;
    /**
     * Holds the MaterialAdsAdapter itself, never the MoPub wrapper. Every adsAdapter* helper tests
     * instanceof first, so before onInitViews sets this field they do nothing or return empty,
     * zero or false.
     */
    private RecyclerView.Adapter<?> adsAdapter;
    /**
     * Filter query built by SearchFieldsQueryConverter in parseSearchFields. exLinks merges it
     * into every location link before a search. A non-empty value makes
     * ACTION_VIEW_PAGER_ITEM_SELECTED trigger a reload.
     */
    private String args;
    private boolean backByStack;
    BadgeInteractor badgeInteractor;
    private boolean bestOf;
    /**
     * Read from the string resource on first use and cached once non-empty. isBestOf compares the
     * search href against it.
     */
    private String bestOfHref;
    private Button buttonAddLocation;
    /**
     * Set on the main thread by the category loader and read from a pool thread by
     * parseLocationsLinks, which waits up to five seconds for it to become non-null.
     */
    private Category category;
    /**
     * Cursor behind category, kept so that closeCursorIfNeeded can release it when the loader
     * delivers a new one or resets. parentCategoryCursor and favoriteLocationsCursor are kept for
     * the same reason.
     */
    private Cursor categoryCursor;
    private View contentView;
    /**
     * Error text for the empty view. Every loading() call clears it, and ACTION_ERROR and
     * noContent() set it. While it is non-empty, the bulk loader's onLoadFinished and
     * onEmptyViewVisibilityChanged keep it on screen instead of the no-results text.
     */
    private String error;
    @AFieldAccessor(vvalue = R.string.field_is_favorite_locations_changed)
    private Object favoriteLocationsChanged;
    /**
     * Kept only so the previous loader cursor can be released. The links themselves are parsed
     * from a separate query run on a pool thread.
     */
    Cursor favoriteLocationsCursor;
    Future<?> favoriteLocationsProcessingFuture;
    /**
     * Set by highlightFiltersIcon from parseSearchFields. When true, updateSaveSearchButtonState
     * shows the save-search button even without a typed query.
     */
    private boolean filtersHighlighted;
    private ProgressBar fragmentProgressBar;
    /**
     * One link per favourite location, built with zip in place of the category abbreviation.
     * onSearchFieldsLoaded searches them with max_price=0 for featured free items.
     */
    private Link[] freeStuffLinks;
    /**
     * Created by refreshMoPubStatus only for the FREE build without a purchase, handed to
     * MoPubRulesChecker, and set to null in onDestroyView together with showAdsRunnable.
     */
    private Runnable hideAdsRunnable;
    private InputMethodManager inputMethodManager;
    @AFieldAccessor(persistent = true, vvalue = R.string.field_current_page_name, weakReference = false)
    private Object lastPageType;
    /**
     * One ads search link per favourite location, or only the search href on the best-of page. It
     * is written from the pool thread that parses the favourite locations, and its queries are
     * emptied when the filters change.
     */
    Link[] links;
    private TextView loadingText;
    private LocalLoaderManager localLoaderManager;
    protected Button materialSaveSearch;
    @FirebaseRemoteStringValue(defaultValue = "DEFAULT", resourceId = "native_ads_cta")
    private String nativeAdsCTA;
    @ANetworkErrors
    private Set<Integer> networkErrors;
    /**
     * Set in ACTION_FILLUP_MOPUB_PARAMS to a check that the category is loaded. It is reset to
     * null as soon as fillMoPubLocalParams runs.
     */
    private ObjectChecker objectChecker;
    /**
     * Created lazily by obtainOnScrollListenerFor and reused afterwards. It is removed before each
     * search or clear and added again when the bulk load finishes.
     */
    private EndlessRecyclerOnScrollListener onScrollListener;
    @AFieldAccessor(vvalue = R.string.field_page_abbr)
    private Object pageAbbr;
    private Category parentCategory;
    private Cursor parentCategoryCursor;
    private View progressBottom;
    private EmptyRecyclerView recyclerView;
    /**
     * Item to scroll to once ads arrive, taken from EXTRA_POSITION. The bulk loader's
     * onLoadFinished uses it once and then resets it to RecyclerView.NO_POSITION.
     */
    private int scrollToPosition;
    private Search search;
    private Runnable showAdsRunnable;
    @AFieldAccessor(vvalue = R.string.field_temp_state_from_locations)
    private Object tempStateFromLocations;
    private BridgeTextView text;
    /**
     * Receives this fragment's registration during onCreate and fires onViewChanged from
     * onViewCreated, once the content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Read by isFromSavedSearches and saved with the instance state. It stays unknown until
     * activate or a restore sets it.
     */
    private PageType lastPageTypeLocal = PageType.unknown;
    /**
     * Set from EXTRA_LOAD_NOW in activate. When true, load() runs on the next load action.
     */
    AtomicBoolean loadNow = new AtomicBoolean();
    private AtomicBoolean onLoadersInitialized = new AtomicBoolean();
    /**
     * Set after the first animation end has been handled.
     */
    AtomicBoolean onAnimationEnd = new AtomicBoolean();
    /**
     * clearing is true from clearAds until the ads provider reports the rows cleared.
     * opposite_clearing starts true and holds the inverse after each change; it is the flag passed
     * to every bulk-search call.
     */
    private AtomicBoolean clearing = new AtomicBoolean();
    private AtomicBoolean opposite_clearing = new AtomicBoolean(true);
    /**
     * True from loading() until loaded(). onLoadMore starts a page only when it was false, and the
     * bulk loader ignores a finish that arrives while it is true.
     */
    protected AtomicBoolean loading = new AtomicBoolean();

    /**
     * Filter listener. onSearchFiltersChanged drops the old queries and scroll state and reloads
     * from scratch. showSearchFilters opens the filters activity.
     */
    private final SearchFiltersActivator.OnShowSearchFiltersListener onShowSearchFiltersListener = new SearchFiltersActivator.OnShowSearchFiltersListener() {
        @Override
        public void onSearchFiltersChanged() {
            // clear current query if necessary.
            if (links != null) {
                for (int i = 0; i < links.length; i++) {
                    Link l = links[i];
                    if (l != null) {
                        l.setQuery("");
                    }
                }
            }
            hideKeyboardInternal();
            Search _search = getSearch();
            if (_search != null) {
                SearchViewEx searchView = getSearchViewInput();
                if (searchView != null) {
                    // The bound search takes the text now in the search view, so the reload
                    // searches for what was typed rather than the query bound earlier.
                    _search.setQuery("" + searchView.getQuery());
                }
            }
            // Puts the list back to its initial state and drops the saved instance state that the
            // fragment would otherwise restore from.
            restoreListViewState(DEFAULT_LIST_VIEW_STATE);
            setSavedInstanceState(null);
            // Purges queued search tasks under both page names the searches were issued under: the
            // ads prefix plus the category href, and the featured prefix plus zip.
            getApiClient().purgeSearchTasks(getPageNamePrefix() + getCurrentCategoryHref());
            getApiClient().purgeSearchTasks(getPageName(featured(), "zip"));
            // clearReload marks the page as loading, clears the stored ads, and calls reload(0)
            // only after the clear completes.
            scheduleLoadSearchFilters.set(true);
            clearReload();
        }

        @Override
        public void showSearchFilters() {
            // A posting-id search also passes the current filter state, marshalled. Either search
            // opens the filters screen only while the fragment is added.
            if (isAdded() && isSearchByPostingId()) {
                MaterialSearchFiltersActivity_.intent(MaterialBaseAdsFragment.this)
                        .href(getSearchHref())
                        .restoreBurger(!isUpAsArrow())
                        .edit(isFiltersInEditMode())
                        .stateAccessor(STATE_ACCESSOR.get().marshall())
                        .start();
            } else if (isAdded()) {
                MaterialSearchFiltersActivity_.intent(MaterialBaseAdsFragment.this)
                        .href(getSearchHref())
                        .restoreBurger(!isUpAsArrow())
                        .edit(isFiltersInEditMode()).start();
            }
        }
    };
    /**
     * Holds the category href (through setCurrentCategoryHref) and the links that loadMore pages
     * through. It is saved and restored with the instance state, and showAdPage copies it into the
     * ad page's bundle.
     */
    private LoadMoreLinksKeeper loadMoreLinksKeeper = new LoadMoreLinksKeeper();
    /**
     * Its listener is set in onInitViews to onPersonalsStateChanged.
     */
    private final PersonalsStateWatcher personalsStateWatcher = new PersonalsStateWatcher();
    // The filters screen's opening and its done reach this page's listener through the activator.
    private final SearchFiltersActivator searchFiltersActivator = new SearchFiltersActivator();
    /**
     * action() runs from onAttachAction on the UI handler. activate adds a one-shot callback to it
     * when EXTRA_LOAD_NOW is true.
     */
    private final ActionNotifier loadActionNotifier = new ActionNotifier();
    /**
     * Cleared by onPersonalsStateChanged when the watcher reports a null or false state. A
     * personals category is then left for the categories page.
     */
    private boolean personalPageAllowed = true;

    // Bulk searching related
    final AtomicBoolean bulkAdsLoadFinished = new AtomicBoolean();
    private MoPubRulesChecker moPubRulesChecker = new MoPubRulesChecker();
    /**
     * True from the moment showAdsRunnable asks for native ads until the MoPub adapter reports an
     * ad loaded.
     */
    final AtomicBoolean isLoadingAds = new AtomicBoolean();
    /**
     * Raised when nothing is cached for the page or the favourite locations changed. It is cleared
     * once the favourite-location links parse to a non-empty list.
     */
    final AtomicBoolean scheduleLocationsReload = new AtomicBoolean();
    /**
     * Snapshot taken when ACTION_ANIMATION_END arrives. When true, onAnimationEnd forces
     * clearReload for pages other than best-of.
     */
    private boolean areasChangedWhenShown;
    final AtomicBoolean scheduleLoadSearchFilters = new AtomicBoolean();
    /**
     * True when the favourite locations gave no usable link. It keeps the no-locations hint and
     * the add-location button from being replaced by the no-results text.
     */
    private AtomicBoolean noLocationsFoundFlag = new AtomicBoolean();

    /**
     * The bulk loader reaches the fragment only through this AttachedView, which forwards to the
     * private adapter helpers and view methods. The constructor's addCallbacks and deactivate's
     * removeCallbacks bracket its callbacks.
     */
    private final BulkAdsLoader bulkAdsLoader = new BulkAdsLoader(false, new BulkAdsLoader.AttachedView() {

        @Override
        public boolean adsAdapterHasFeaturedItems() {
            return MaterialBaseAdsFragment.this.adsAdapterHasFeaturedItems();
        }

        @Override
        public boolean adsAdapterHasItems() {
            return MaterialBaseAdsFragment.this.adsAdapterHasItems();
        }

        @Override
        public void adsAdapterSwapCursor(Cursor data) {
            MaterialBaseAdsFragment.this.adsAdapterSwapCursor(data);
        }

        @Override
        public void adsAdapterSwapFavoritesCursor(Cursor data) {
            MaterialBaseAdsFragment.this.adsAdapterSwapFavoritesCursor(data);
        }

        @Override
        public void detachEmptyView() {
            EmptyRecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setEmptyView(null);
            }
        }

        @Override
        public String featured() {
            return MaterialBaseAdsFragment.this.featured();
        }

        @Override
        public void freeAdsAdapterSwapCursor(Cursor data) {
            MaterialBaseAdsFragment.this.freeAdsAdapterSwapCursor(data);
        }

        @Override
        public Activity getActivity() {
            return MaterialBaseAdsFragment.this.getActivity();
        }

        @Override
        public String getPageName() {
            return MaterialBaseAdsFragment.this.getPageName();
        }

        @Override
        public void hideBottomProgress() {
            MaterialBaseAdsFragment.this.hideBottomProgress();
        }

        @Override
        public void loaded() {
            // A result arriving after the fragment is detached leaves the loading flag untouched.
            if (isAdded()) {
                MaterialBaseAdsFragment.this.loaded();
            }
        }

        @Override
        public LoaderManager loaderManager() {
            return MaterialBaseAdsFragment.this.getLoaderManager();
        }

        @Override
        public boolean loadingGet() {
            return loading.get();
        }

        @Override
        public void notifyDataSetChanged(boolean b) {
            MaterialBaseAdsFragment.this.notifyDataSetChanged(b);
        }

        @Override
        public void onLoadFinished() {
            // A finish that arrives while a newer load is flagged changes nothing. loaded() must
            // clear the flag first.
            if (loading.get()) {
                return;
            }
            // Marks the bulk load as done before the UI is updated.
            bulkAdsLoadFinished.set(true);
            hideBottomProgress();
            MaterialBaseAdsFragment.this.stopRefreshingAndEnableIt();
            // The scroll listener was removed before the search. Re-adding it here lets endless
            // scrolling resume only after results are in.
            MaterialBaseAdsFragment.this.attachOnScrollListenerTo(getRecyclerView());
            if (MaterialBaseAdsFragment.this.adsAdapterIsEmpty()) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(MaterialBaseAdsFragment.TAG + "." + MaterialBaseAdsFragment.this.hashCode(), "no_ads_found");
                }
                // The no-results text replaces the empty view only when links exist, locations
                // were found and no error is set. Otherwise the no-locations hint or the error
                // text stays.
                if (getLinks() != null && !isNoLocationsFoundFlag() &&
                        TextUtils.isEmpty(getError())) {
                    getButtonAddLocation().setVisibility(View.GONE);
                    getEmptyView().setText(R.string.fragment_ads_no_results);
                    hideProgress();
                }
            } else {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(MaterialBaseAdsFragment.TAG + "." + MaterialBaseAdsFragment.this.hashCode(), "ads_found");
                }
                if (getRecyclerView() != null) {
                    // When restoring is cancelled, the page jumps to a saved item position instead
                    // of restoring the full list state.
                    if (isCancelListViewStateRestoring()) {
                        try {
                            if (scrollToPosition >= 0) {
                                // Shift the target by the headers of the featured and regular sections.
                                if (MaterialBaseAdsFragment.this.adsAdapterSplitAds()) {
                                    int featuredItemsCount = MaterialBaseAdsFragment.this.adsAdapterFeaturedItemsCount();
                                    if (featuredItemsCount > 0) {
                                        // For example, with 3 featured items, saved position 1
                                        // becomes 2 (one header before it) and saved position 5
                                        // becomes 7 (both headers before it).
                                        if (scrollToPosition >= 0 && scrollToPosition < featuredItemsCount) {
                                            scrollToPosition += 1;
                                        } else {
                                            scrollToPosition += 2;
                                        }
                                    }
                                }
                                scrollToPosition(scrollToPosition, 30);
                            }
                        } finally {
                            // Cleared even if scrolling throws, so a saved position is used at
                            // most once.
                            scrollToPosition = RecyclerView.NO_POSITION;
                        }
                    } else {
                        // Without a pending position, the saved list state is restored instead.
                        restoreListViewState();
                    }
                }
            }
        }

        @Override
        public void performSafeCursorSwapForAdapter() {
            performSafeCursorSwap(MaterialBaseAdsFragment.this.getAdsAdapter());
        }

        @Override
        public void showBottomProgress() {
            MaterialBaseAdsFragment.this.showBottomProgress();
        }

        @Override
        public String getPageName(String featured, String href) {
            return MaterialBaseAdsFragment.this.getPageName(featured, href);
        }

        @Override
        public int adsLoaderId() {
            return R.string.loader_ads;
        }

    });
    private final MoPubLocalParametersHelper moPubLocalParametersHelper;
    private AtomicBoolean onAnimationEndFired;

    public MaterialBaseAdsFragment() {
        // Registers the bulk loader's callbacks as soon as the fragment is constructed.
        bulkAdsLoader.addCallbacks();
        moPubLocalParametersHelper = new MoPubLocalParametersHelper();
        onAnimationEndFired = new AtomicBoolean();
    }

    /**
     * Each adsAdapter* helper, like this one, acts only when the adapter is a MaterialAdsAdapter
     * and otherwise does nothing or returns a neutral answer. This covers the time before
     * onInitViews sets the adapter.
     */
    private void adsAdapterDestroy() {
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter) getAdsAdapter()).destroy();
        }
    }

    private void adsAdapterEmptyViewText(int emptyTextRes) {
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter) getAdsAdapter()).adsAdapterEmptyViewText(emptyTextRes);
        }
    }

    private int adsAdapterFeaturedItemsCount() {
        int featuredAdsCount = 0;
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            featuredAdsCount = ((MaterialAdsAdapter) getAdsAdapter()).featuredAdsCount();
        }
        return featuredAdsCount;
    }

    final boolean adsAdapterHasFeaturedItems() {
        boolean hasFeaturedItems = false;
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            hasFeaturedItems = ((MaterialAdsAdapter) getAdsAdapter()).featuredAdsCount() > 0;
        }
        return hasFeaturedItems;
    }

    private boolean adsAdapterHasItems() {
        boolean hasItems = false;

        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            hasItems = ((MaterialAdsAdapter) getAdsAdapter()).adsCount() > 0;
        }

        return hasItems;
    }

    /**
     * With no MaterialAdsAdapter set, the answer is true, so callers treat a page without an
     * adapter as empty.
     */
    final boolean adsAdapterIsEmpty() {
        boolean isEmpty = true;

        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            isEmpty = ((MaterialAdsAdapter) getAdsAdapter()).isEmpty();
        }

        return isEmpty;
    }

    private void adsAdapterSetCategoryHref(String categoryHref) {
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter) getAdsAdapter()).setCategoryHref(categoryHref);
        }
    }

    private boolean adsAdapterSplitAds() {
        boolean split = false;
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            split = ((MaterialAdsAdapter) getAdsAdapter()).splitAds();
        }
        return split;
    }

    /**
     * Synchronized on the fragment, as freeAdsAdapterSwapCursor is, so the ads cursor and the
     * featured cursor are never swapped into the adapter at the same moment.
     */
    private synchronized void adsAdapterSwapCursor(Cursor cursor) {
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter) getAdsAdapter()).swapCursor(cursor);
        }
    }

    private void adsAdapterSwapFavoritesCursor(Cursor cursor) {
        if (getAdsAdapter() instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter) getAdsAdapter()).swapFavorites(cursor);
        }
    }

    /**
     * Removing before adding leaves exactly one registration of the shared listener after repeated
     * calls. A null view, or a layout manager that is not linear, means nothing is attached.
     */
    private void attachOnScrollListenerTo(RecyclerView recyclerView) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "attach_on_scroll_listener");
        }

        if (recyclerView == null) {
            return;
        }

        EndlessRecyclerOnScrollListener onScrollListener = obtainOnScrollListenerFor(recyclerView);

        if (onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Applies the bundle given to activate. A Search under EXTRA_SEARCH becomes the bound search,
     * and its href becomes the current category href, also copied into the bundle. Returns true
     * exactly when clearAds was started.
     */
    private boolean bindCommonInfo(Bundle search) {
        if (search.containsKey(EXTRA_SEARCH)) {
            Search _search = search.getParcelable(EXTRA_SEARCH);

            if (_search != null) {
                search.putString("EXTRA_CURRENT_CATEGORY_HREF", _search.getHref());
                setCurrentCategoryHref(_search.getHref());
            }

            bindSearch(_search);
        }

        // On the best-of page, the only link is the search href itself, so fastLoad does not wait
        // for favourite locations to build links.
        if (isBestOf() && !TextUtils.isEmpty(getSearchHref())) {
            setLinks(new Link[]{new Link(getSearchHref())});
        }

        // Ads are cleared unless the bundle explicitly carries EXTRA_CLEAR=false. A missing key
        // clears them.
        if (search.containsKey("EXTRA_CLEAR") && !search.getBoolean("EXTRA_CLEAR")) {
            return false;
        } else {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG + "." + hashCode(), "clearAds by default");
            }
            clearAds(null);
            return true;
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void bulkSearchAds(AtomicBoolean arg, AtomicBooleanTimeout timeout, StringsArray urls, String categoryHref, String pageNamePrefix, String token) {
        getApiClient().bulkSearchAds(urls, categoryHref, pageNamePrefix, token);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void bulkSearchFreeAds(AtomicBoolean arg, AtomicBooleanTimeout timeout, StringsArray urls, String categoryHref, String pageNamePrefix, String token) {
        getApiClient().bulkSearchFreeAds(urls, categoryHref, pageNamePrefix, token);
    }

    /**
     * Returns false only when a query is set, the content-provider config reports inReview, and
     * the query matches the case-insensitive whole-word pattern. Every other case, including no
     * bound search, returns true. loadMore then clears the ads, and onSearchFieldsLoaded fakes
     * empty results.
     */
    private boolean checkQuery() {
        String query = null;
        boolean result = true;
        if (getSearch() != null) {
            query = getSearch().getQuery();
        }

        if (!TextUtils.isEmpty(query) && ContentProvidersHelper.config().inReview()) {
            if (RegexHelper.regexFind(query, "\\b(?i)(adult|porn|gonzo|massage|cuties|babes|asian|latina|strip|dancers|exotic|erotic|sex|ass|breast|tits|cock|anal|gay|girl|fun|escort|dom|fetish|body|date|dating|video|entrepreneur|businessman|businessmen|sasha|masturbat|geysha|busty|cum|model|dick|pussy|sexy|hot|fuck|fisting|daddy|swing|masturbation|oral|boy|girls|blowjob)\\b")) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Search skipped with text: " + query);
                }
                result = false;
            }
        }

        return result;
    }

    @ABackground(network = true)
    private void cleanBadge() {
        List<Search> searches = ContentProvidersHelper.savedSearches().getByHrefWithName(getSearchHref(), getSearchName());
        if (!searches.isEmpty()) {
            for (Search ft : searches) {
                if (getSearchAgentId() == ft.getAgentId()) {
                    LLNotifications.i().cleanForValue(getActivity(), ft.getAgentId());
                    int badgeValue = ft.getBadgeValue();
                    ft.setBadgeValue(0);
                    ContentProvidersHelper.savedSearches().update(ft);
                    if (badgeValue > 0) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Sending 'last_found_count = 0' to server side.");
                        }
                        ((SearchRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class)).update(ft.getAgentId(), ft);
                    } else if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Badge is empty. Call to LLAgents server is not necessary.");
                    }
                }
            }
        }
        int badge = ContentProvidersHelper.savedSearches().sumBadgeValue();
        ShortcutBadgerHelper.setBadge(CraigslistApplication_.getInstance(), badge);
        BadgeInteractor badgeInteractor = this.badgeInteractor;
        if (badgeInteractor != null) {
            badgeInteractor.update();
        }
    }

    /**
     * Marks clearing and removes the endless-scroll listener so no load-more fires while rows are
     * deleted. It then asks the ads provider to clear the rows of both page names. cleared() and
     * then the optional callback run from the provider's completion Runnable.
     */
    private void clearAds(Runnable callback) {
        clearing();
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "clear_ads, clbk: " + callback);
        }
        // Page names are computed now, before the asynchronous clear, so the rows removed are
        // those of the category href current at this call.
        String pageName = getPageName();
        String featuredPageName = getPageName(featured(), "zip");
        detachOnScrollListenerFrom(getRecyclerView());
        ContentProvidersHelper.ads().clear(new Runnable() {
            @Override
            public void run() {
                cleared();
                if (callback != null) {
                    callback.run();
                }
            }
        }, pageName, featuredPageName);
    }

    /**
     * Completion of clearAds: sets clearing back to false and opposite_clearing back to true.
     */
    private void cleared() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "cleared");
        }
        clearing.set(false);
        opposite_clearing.set(true);
    }

    private boolean clearing() {
        // Returns whether a clear was already in progress. Only the first of overlapping calls
        // logs.
        boolean wasClearing = clearing.getAndSet(true);
        if (!wasClearing && VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "clearing");
        }
        opposite_clearing.set(!clearing.get());
        return wasClearing;
    }

    /**
     * Local loader registered under R.string.loader_favorite_locations. Its CursorLoader reads the
     * favourite locations with the provider's actual-locations selection and the argument 1.
     */
    private LocalLoader createFavoriteLocationsLocalLoader() {
        return new LocalLoader() {
            @Override
            public int getId() {
                return R.string.loader_favorite_locations;
            }

            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
                return new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri, null,
                        Contract.FavoriteLocation.SELECT_FAVORITE_LOCATIONS_ACTUAL, new String[]{"1"}, null);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // Releases the cursor held so far through closeCursorIfNeeded before keeping the
                // new one.
                closeCursorIfNeeded(favoriteLocationsCursor, cursor);
                favoriteLocationsCursor = cursor;
                // The links wait for the category, which its loader delivers on the main thread, so
                // they are parsed off it (the hint and the filters go back to the main thread),
                // from rows of their own: the loader's cursor is the main thread's, which the
                // loader hands over again (initLoader) or closes for its next one meanwhile.
                ThreadPoolHolder.THREAD_POOL_EXECUTOR.submit(() -> {
                    Cursor rows = CraigslistApplication_.getInstance().getContentResolver()
                            .query(Contract.FavoriteLocation.contentUri, null, Contract.FavoriteLocation.SELECT_FAVORITE_LOCATIONS_ACTUAL, new String[]{"1"}, null);
                    // parseLocationsLinks may block this pool thread for up to five seconds while
                    // waiting for the category. The separate rows cursor is closed right after
                    // parsing.
                    LocationsLinks locationsLinks = parseLocationsLinks(rows);
                    closeCursorIfNeeded(rows, null);
                    setLinks(locationsLinks.linksAds);
                    setFreeStuffLinks(locationsLinks.linksFreeAds);
                    // An empty ads array means no location row produced a link, so the hint is
                    // shown instead of a search. Otherwise the pending locations reload is cleared
                    // and the filters are loaded with the stored action, which leads on to the
                    // bulk searches.
                    boolean noLocations = locationsLinks.linksAds.length == 0;
                    setNoLocationsFoundFlag(noLocations);
                    if (noLocations) {
                        showNoLocationsHint();
                    } else {
                        scheduleLocationsReload.set(false);
                        loadSearchFilters(getAction());
                    }
                });
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                // On reset, the held cursor is released and the reference dropped, so it is not
                // used after the loader lets it go.
                closeCursorIfNeeded(favoriteLocationsCursor, null);
                favoriteLocationsCursor = null;
            }
        };
    }

    private void createLocalLoaderManager() {
        // A new LocalLoaderManager is built only when none exists or the old one was destroyed.
        // The favourite-locations loader is registered once per manager.
        if (localLoaderManager == null || localLoaderManager.isDestroyed()) {
            localLoaderManager = new LocalLoaderManager(getLoaderManager());
            localLoaderManager.registerLoader(createFavoriteLocationsLocalLoader());
        }
        // Set even when the manager is reused. onAnimationEnd is handed this flag.
        onLoadersInitialized.set(true);
    }

    /**
     * onInitViews falls back to the plain MaterialAdsAdapter when this yields null.
     */
    @MoPubRecyclerAdapterConfig(unique = false)
    private MoPubRecyclerAdapter createMoPubRecyclerAdapter(RecyclerView.Adapter<?> adsAdapter, Context context, ViewBinder viewBinder) {
        // The adapter is created by the MoPub aspect.
        return null;
    }

    /**
     * Picks the native-ad layout from the ad type of the search href, using the newer layout
     * unless the remote CTA value is DEFAULT. For example, a ticket href with the value DEFAULT
     * gets view_material_native_ticket_ad_layout. Personals always use their single layout. Every
     * layout must contain the view ids bound below.
     */
    private ViewBinder createViewBinder() {
        int nativeListItemLayout;
        final MaterialAdsViewsFactory.MaterialAdType adType = MaterialAdsViewsFactory.adTypeByHref(getSearchHref());
        boolean oldNativeAdsCta = "DEFAULT".equalsIgnoreCase(nativeAdsCTA);

        switch (adType) {
            case TICKET:
                nativeListItemLayout = oldNativeAdsCta ? R.layout.view_material_native_ticket_ad_layout : R.layout.view_material_native_ticket_ad_layout_new;
                break;
            case RESUME:
                nativeListItemLayout = oldNativeAdsCta ? R.layout.view_material_native_resumes_ad_layout : R.layout.view_material_native_resumes_ad_layout_new;
                break;
            case PERSONALS:
                nativeListItemLayout = R.layout.view_material_native_personals_ad_layout;
                break;
            default:
                nativeListItemLayout = oldNativeAdsCta ? R.layout.view_material_native_ad_layout : R.layout.view_material_native_ad_layout_new;
                break;
        }

        return new ViewBinder.Builder(nativeListItemLayout)
                .mainImageId(R.id.native_ad_main_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .addExtra("sponsor_url", R.id.native_ad_sponsor_url)
                .addExtra("label", R.id.native_ad_label)
                .callToActionId(R.id.native_ad_cta)
                .build();
    }

    private void onPersonalsStateChanged(Boolean state) {
        // A null state counts as not allowed. A page currently showing a personals category then
        // navigates away.
        setPersonalPageAllowed(state != null && state);
        goOutIfForbiddenPage();
    }

    @AMainThread
    @AMoPubAdAdapter(action = AdapterAction.DESTROY_NATIVE_ADAPTER)
    private void destroyMoPubAdAdapter(@AMoPubAdapterId int adapterId) {
        // Handled by the MoPub aspect.
    }

    /**
     * Removes the shared endless-scroll listener so no load-more fires during a search or a clear.
     * The bulk loader's onLoadFinished adds it back.
     */
    private void detachOnScrollListenerFrom(RecyclerView recyclerView) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "detach_on_scroll_listener");
        }

        if (recyclerView == null) {
            return;
        }

        EndlessRecyclerOnScrollListener onScrollListener = obtainOnScrollListenerFor(recyclerView);

        if (onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
    }

    /**
     * Applies mergeArgs(q) to each Link object itself, so the stored arrays keep the merged
     * arguments, then collects their string forms in order. A null or empty array gives an empty
     * result through linksObjsToStrings.
     */
    private String[] exLinks(Link[] links, String q) {
        String[] result;
        if (!(links == null || links.length == 0)) {
            result = new String[links.length];
            int i = 0;
            for (Link link : links) {
                link.mergeArgs(q);
                result[i] = link.toString();
                i++;
            }
        } else {
            result = linksObjsToStrings(links);
        }
        return result;
    }

    private void onEmptyViewVisibilityChanged(int visibility) {
        // The add-location button is hidden unless there are no locations or an error is set.
        if (!isNoLocationsFoundFlag() && TextUtils.isEmpty(getError())) {
            getButtonAddLocation().setVisibility(View.GONE);
        }

        // When the empty view becomes visible, an error text wins. Otherwise a running load shows
        // the progress bar and blanks the text. When the view is hidden, the progress bar is
        // hidden as well.
        if (visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(getError())) {
                hideProgress();
                getEmptyView().setText(getError());
            } else {
                if (loading.get()) {
                    showProgress();
                    getEmptyView().setText(null);
                }
            }
        } else {
            hideProgress();
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void fakeBulkSearchFreeAds(AtomicBoolean arg, AtomicBooleanTimeout timeout) {
        bulkAdsLoader.fakeFreeAdsResultEmpty();
    }

    /**
     * First load of a page. A restored page keeps its content without setting loading. Both bulk
     * loaders are started, then the category and favourite-ads loaders. The best-of page loads its
     * filters directly, with action 1 if restored and 0 otherwise, and sets its title. Other pages
     * start the favourite-locations loader, whose parsed links trigger the filter load.
     */
    private void fastLoad() {
        if (!isAdded()) {
            return;
        }

        if (!hasRestoredState()) {
            loading();
        }
        bulkAdsLoader.initLoader(R.string.loader_ads);
        bulkAdsLoader.initLoader(R.string.loader_featured_free_ads);
        if (isBestOf()) {
            loadSearchFilters(hasRestoredState() ? 1 : 0);
            if (isFromSavedSearches()) {
                setDefaultTitle(R.string.common_best_of_craiglist);
            } else {
                setMainTitle(R.string.common_best_of_craiglist);
            }
        } else {
            localLoaderManager.initLoader(R.string.loader_favorite_locations);
        }
        getLoaderManager().initLoader(CATEGORY_LOADER, null, this);
        getLoaderManager().initLoader(FAVORITE_ADS_LOADER, null, this);
    }

    /**
     * Reload of a page that was loaded before. Loaders are restarted rather than initialised so
     * they query again. The category loader starts only while no category is known. For ordinary
     * pages, the action is stored with setAction, and the favourite-locations loader later passes
     * it to loadSearchFilters.
     */
    private void fastReload(int action) {
        if (!isAdded()) {
            return;
        }

        if (getCategory() == null) {
            getLoaderManager().initLoader(CATEGORY_LOADER, null, this);
        }

        bulkAdsLoader.restartLoader(R.string.loader_ads);
        bulkAdsLoader.restartLoader(R.string.loader_featured_free_ads);
        if (isBestOf()) {
            loadSearchFilters(action);
        } else {
            setAction(action);
            localLoaderManager.restartLoader(R.string.loader_favorite_locations);
        }

        restartLoaderUi(FAVORITE_ADS_LOADER, this);
    }

    /**
     * For example, the href sss gives featured_sss, which becomes the prefix of the featured page
     * names.
     */
    private String featuredFor(String categoryHref) {
        return "featured_" + categoryHref;
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_object)
    private void fillMoPubLocalParams(ObjectChecker checker) {
        this.objectChecker = null;
        moPubLocalParametersHelper.consumeExtraLocalParams(getCategory(), getSearchQuery(), true, this::refreshMoPubStatus);
    }

    /**
     * Swaps the featured free-ads cursor while holding the same lock as adsAdapterSwapCursor.
     */
    private synchronized void freeAdsAdapterSwapCursor(Cursor cc) {
        RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            ((MaterialAdsAdapter) adapter).swapFeatured(cc);
        }
    }

    /**
     * Builds the query for the free-stuff search. A typed query is returned unchanged. Otherwise
     * the base is the REPLACED value for the href or else the category name (empty when there is
     * no category), followed by any EXTENDED value, then normalised.
     */
    private String freeStuffQuery() {
        String você_está_procurando_algonao_achou = getSearchQuery();
        if (!TextUtils.isEmpty(você_está_procurando_algonao_achou)) {
            return você_está_procurando_algonao_achou;
        } else {
            String q = getSearchHref();
            String originalNotParsedQuery;
            // For example, the href bip has no category-name base and yields
            // bikes|bike|bicycles|bicycle.
            if (FREE_STUFF_REPLACED_QUERIES.containsKey(q)) {
                originalNotParsedQuery = FREE_STUFF_REPLACED_QUERIES.get(q);
            } else {
                Category category = this.category;
                if (category != null) {
                    originalNotParsedQuery = category.getName();
                } else {
                    originalNotParsedQuery = "";
                }
            }

            String parsedQuery = originalNotParsedQuery;
            // For example, the href ata with a category named Antiques gives Antiques|antique
            // before cleanup.
            if (FREE_STUFF_EXTENDED_QUERIES.containsKey(q)) {
                parsedQuery += FREE_STUFF_EXTENDED_QUERIES.get(q);
            }

            // basic cleanup.
            parsedQuery = parsedQuery.toLowerCase();
            parsedQuery = parsedQuery.replaceAll("(?:\\+|&|\\/|and)", "|");
            parsedQuery = parsedQuery.replaceAll("(?:\\|\\|)", "|");
            parsedQuery = parsedQuery.replaceAll("(?:all of|all| dealer| owner)", "");
            // Trimming '|' and then spaces strips separators left at either end, such as the
            // leading '|' of the cars-and-trucks values.
            parsedQuery = StringTrimmer.trim(parsedQuery, "|");
            parsedQuery = StringTrimmer.trim(parsedQuery, " ");

            return parsedQuery;
        }
    }

    final int getAdapterId() {
        return adapterId;
    }

    private RecyclerView.Adapter<?> getAdsAdapter() {
        return adsAdapter;
    }

    private String getArgs() {
        return args;
    }

    private String getBestOfHref() {
        if (TextUtils.isEmpty(bestOfHref)) {
            // The resource is read again on each call until it yields a non-empty string.
            bestOfHref = getSafeString(R.string.common_best_of_href);
        }
        return bestOfHref;
    }

    final Button getButtonAddLocation() {
        return buttonAddLocation;
    }

    final BridgeTextView getEmptyView() {
        return text;
    }

    private ProgressBar getFragmentProgressBar() {
        return fragmentProgressBar;
    }

    private Link[] getFreeStuffLinks() {
        // getLinks and this getter write the result of ArrayHelper.optimizeArray with
        // BubbleLinkComparator back into their field, so later reads and saves see that array.
        return freeStuffLinks = ArrayHelper.optimizeArray(freeStuffLinks, Link.class, new BubbleLinkComparator());
    }

    private InputMethodManager getInputMethodManager() {
        // Cached after the first successful lookup. While the activity is not alive it stays null
        // and is tried again on the next call.
        if (inputMethodManager == null) {
            Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        return inputMethodManager;
    }

    /**
     * Reads the row's type column. parseLocationsLinks builds links only for rows whose type is 0.
     */
    private int getItemViewType(Cursor cursor) {
        return CursorHelper.intFromCursor(cursor, "type");
    }

    private Link[] getLinks() {
        return links = ArrayHelper.optimizeArray(links, Link.class, new BubbleLinkComparator());
    }

    private ActionNotifier getLoadActionNotifier() {
        return loadActionNotifier;
    }

    private LoadMoreLinksKeeper getLoadMoreLinksKeeper() {
        return loadMoreLinksKeeper;
    }

    private SearchFiltersActivator.OnShowSearchFiltersListener getOnShowSearchFiltersListener() {
        return onShowSearchFiltersListener;
    }

    private Category getParentCategory() {
        return parentCategory;
    }

    private PersonalsStateWatcher getPersonalsStateWatcher() {
        return personalsStateWatcher;
    }

    private View getProgressBottom() {
        return progressBottom;
    }

    /**
     * These search getters return 0 or null when no search is bound.
     */
    private int getSearchAgentId() {
        Search s = getSearch();
        return s != null ? s.getAgentId() : 0;
    }

    private String getSearchHref() {
        Search s = getSearch();
        return s != null ? s.getHref() : null;
    }

    private String getSearchName() {
        Search s = getSearch();
        return s != null ? s.getName() : null;
    }

    private String getSearchQuery() {
        Search s = getSearch();
        return s != null ? s.getQuery() : null;
    }

    private boolean goOutIfForbiddenPage() {
        // Leaves a personals category for the categories page of all when personal pages are not
        // allowed. Returns true when that navigation was started.
        if (!isPersonalPageAllowed() && getCategory() != null && getCategory().isPersonals()) {
            showCategoriesPageBack("all");
            return true;
        }
        return false;
    }

    /**
     * A page counts as having data while it is loading or once the adapter holds rows. This
     * answers ACTION_HAS_DATA.
     */
    private boolean hasData() {
        return loading.get() || !adsAdapterIsEmpty();
    }

    final void hideBottomProgress() {
        // Once the bottom progress is gone, the adapter's empty text reverts to no-results.
        // showBottomProgress sets it to the common empty string meanwhile.
        adsAdapterEmptyViewText(R.string.fragment_ads_no_results);
        ViewHelper.setViewsVisibility(View.GONE, getProgressBottom());
    }

    private void onAddLocationClicked(View v) {
        AllAnalyticsServices.getInstance().addLocHintButtonTapped();

        showMaterialFavoriteLocationsPage();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment with the notifier that onCreate has just installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
    }

    private boolean isBackByStack() {
        return backByStack;
    }

    private boolean isExtendableCategory(Category category) {
        // Categories other than the best-of href and res count as extendable. ACTION_GO_BACK then
        // returns to the categories page of the same href.
        String categoryHref = category.getHref();
        return !TextUtils.equals(categoryHref, getBestOfHref()) && !TextUtils.equals(categoryHref, "res");
    }

    private boolean isFavoriteLocationsChanged() {
        return favoriteLocationsChanged != null && (Boolean) favoriteLocationsChanged;
    }

    private boolean isFromSavedSearches() {
        PageType _lastPageType = getLastPageType();
        return _lastPageType != null && _lastPageType.equals(PageType.searches);
    }

    private boolean isFromUserPostings() {
        // ACTION_PAGE_ID is not handled in this class's switch, so the page id comes from
        // super.notify and is cast to Integer.
        return ((Integer) notify(buildBundle(Constants.ACTION_PAGE_ID))).intValue() == R.string.page_material_posting_user_ads;
    }

    private boolean isPersonalPageAllowed() {
        return personalPageAllowed;
    }

    private boolean isSearchByPostingId() {
        // Calls getSearch() without a null check, so a search must already be bound.
        MultiValueMap mvm = getSearch().getSearchFieldsState();
        return mvm != null && mvm.containsKey(SearchField.USER_ID_NAME);
    }

    private boolean hasCategory() {
        return getCategory() != null;
    }

    private boolean load() {
        // With the view-pager optimisation preference on, ContentViewGetter.ensure is called
        // instead of fastLoad. onAvailable also runs fastLoad. Returns false and does nothing when
        // the fragment is not added.
        if (isAdded()) {
            CategoriesFragmentsManager.getInstance().loading(this);
            if (Prefs.i().p().viewPagerOptimization().get()) {
                ContentViewGetter.ensure(this);
            } else {
                fastLoad();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fetches the next page from the links kept by LoadMoreLinksKeeper. onLoadMore calls it only
     * after loading() found no load running, so the branches below either start a search or end
     * the loading state.
     */
    private void loadMore() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Try Load more items to bottom");
        }

        String searchHref = getSearchHref();
        Link[] links = null;
        LoadMoreLinksKeeper keeper = getLoadMoreLinksKeeper();
        if (keeper != null) {
            links = keeper.getLinks();
        }

        if (!TextUtils.isEmpty(searchHref) && links != null && links.length > 0) {
            showBottomProgress();

            String[] _links = new String[links.length];
            int i = 0;
            for (Link l : links) {
                _links[i] = l.toString();
                i++;
            }

            // In no-content mode, this returns with the maintenance error set by noContent and the
            // bottom progress still shown.
            if (noContent()) {
                return;
            } else {
                if (checkQuery()) {
                    // Each search bumps its counter before it is issued. The free-ads side gets a
                    // faked empty result because load-more fetches no featured items, so both
                    // counters get an answer.
                    bulkAdsLoader.resetSearchAdsResultNotifier();
                    detachOnScrollListenerFrom(getRecyclerView());

                    bulkAdsLoader.incrementAdsSearchCounter();
                    bulkSearchAds(opposite_clearing,
                            new AtomicBooleanTimeout(Long.MAX_VALUE),
                            new StringsArray(_links), searchHref,
                            getPageNamePrefix(),
                            getTag());

                    bulkAdsLoader.incrementFreeAdsSearchCounter();
                    fakeBulkSearchFreeAds(opposite_clearing,
                            new AtomicBooleanTimeout(Long.MAX_VALUE));
                } else {
                    // A rejected query clears the stored ads instead of searching.
                    clearAds(null);
                }
            }
        } else {
            // With no links or no href there is nothing to fetch, so the loading flag set by
            // onLoadMore is cleared.
            loaded();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "No location found or category href is empty");
            }
        }
    }

    @AMainThread
    @AMoPubAdAdapter(action = AdapterAction.LOAD_NATIVE_ADS, type = AdUnitType.MOPUB_NATIVE)
    final void loadNativeAds(@AMoPubAdapterId int adapterId) {
        // Handled by the MoPub aspect.
    }

    final void loaded() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "loaded");
        }
        // Clears only the flag. The bulk loader's onLoadFinished returns early while the flag is
        // set.
        this.loading.set(false);
    }

    private boolean loading() {
        // Every new load clears the previous error. Returns whether a load was already flagged, so
        // callers can skip starting a second one.
        setError(null);
        boolean loading = this.loading.getAndSet(true);
        if (!loading && VelvetroApplication.DEBUG) {
            Logger.d(TAG + "." + hashCode(), "loading");
        }
        return loading;
    }

    private boolean noContent() {
        // When the no-content preference is set, the maintenance message becomes the error and the
        // stored ads are cleared. Returns true so that callers skip searching.
        if (Prefs.i().p().noContent().get()) {
            setError(ResourcesManager.getInstance().getString(R.string.fragment_ads_app_is_temporary_under_maintenance));
            clearAds(null);
            return true;
        } else {
            return false;
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private Object notifyCurrentFragment(int action) {
        return null;
    }

    private void notifyDataSetChanged(boolean ignoreIfEmpty) {
        RecyclerView.Adapter<?> adapter = getAdsAdapter();
        if (adapter instanceof MaterialAdsAdapter) {
            // With ignoreIfEmpty, an empty adapter is not refreshed.
            if (ignoreIfEmpty && adsAdapterIsEmpty()) {
                return;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the listener once, bound to the layout manager of the first recycler view it is asked
     * for. Later calls return that same instance. Returns null while the layout manager is missing
     * or not a LinearLayoutManager.
     */
    private EndlessRecyclerOnScrollListener obtainOnScrollListenerFor(RecyclerView recyclerView) {
        if (onScrollListener != null) {
            return onScrollListener;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        return onScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
            @AFieldAccessor(vvalue = R.string.field_list_scroll_state)
            private Object listScrollState;

            @Override
            public void onLoadMore() {
                // loading() sets the flag atomically and returns its old value, so only one
                // load-more runs at a time.
                if (!MaterialBaseAdsFragment.this.loading()) {
                    MaterialBaseAdsFragment.this.loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Stored for the field-accessor aspect before the base class handles the change.
                listScrollState = newState;
                super.onScrollStateChanged(view, newState);
            }
        };
    }

    /**
     * Handles only the first animation end of this instance. A page whose favourite areas changed,
     * or a restored page whose favourite locations changed, is cleared and reloaded. Another
     * restored page reloads situationally, and a fresh page loads.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void onAnimationEnd(AtomicBoolean arg, AtomicBooleanTimeout timeout) {
        if (!onAnimationEndFired.getAndSet(true)) {
            if (!isBestOf() && areasChangedWhenShown) {
                // back after the favourite areas changed (a pager's page comes back without its saved state)
                clearReload();
            } else if (hasRestoredState()) {
                // Restored scroll state would point into the old list, so restoring is cancelled
                // before the clear and reload.
                if (!isBestOf() && isFavoriteLocationsChanged()) {
                    cancelListViewStateRestoring();
                    clearReload();
                } else {
                    situationalReload();
                }
            } else {
                load();
            }

            onAnimationEnd.set(true);
        }
    }

    private void onAttachAction() {
        // Posted to the UI handler, so it runs after onAttach returns. The API-level checks in the
        // two onAttach overloads let only one of them post it.
        VelvetroApplication.UI_HANDLER.post(new Runnable() {

            @Override
            public void run() {
                enablePullToRefresh(true);
                getLoadActionNotifier().action();
            }
        });
    }

    private void onMergeDeactivationState(Bundle savedInstanceState) {
        // A bundle without a position still restores the load-more links. A position cancels
        // list-state restoring, and the bulk loader's onLoadFinished scrolls to that item once ads
        // arrive.
        if (savedInstanceState == null) {
            return;
        }

        getLoadMoreLinksKeeper().onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey("EXTRA_POSITION")) {
            cancelListViewStateRestoring();
            scrollToPosition = savedInstanceState.getInt("EXTRA_POSITION");
        }
    }

    /**
     * Turns favourite-location rows into paired ads and free-ads links. A null or closed cursor
     * gives two empty arrays. Called on a pool thread, because it may wait for the category.
     */
    final LocationsLinks parseLocationsLinks(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return new LocationsLinks();
        }

        // Arrays are sized for every row and trimmed later. For example, 5 rows of which 3 have
        // type 0 give 3 links of each kind.
        int count = cursor.getCount();
        Link[] linksAds = new Link[count];
        Link[] linksFreeAds = new Link[count];
        cursor.moveToFirst();
        int i = 0;
        while (!cursor.isAfterLast()) {
            // Only rows whose "type" column is 0 become links.
            if (getItemViewType(cursor) == 0) {
                Location location = Location.fromCursor(cursor);
                String url = location != null ? location.getUrl() : null;
                if (TextUtils.isEmpty(url)) {
                    url = location != null ? location.getLink() : null;
                }
                // A location without a URL falls back to its link. Only the scheme, host and path
                // are kept for the search format.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                // Wait up to 5 seconds for the category to be loaded.
                long startTime = System.currentTimeMillis();
                while (this.category == null && System.currentTimeMillis() - startTime < 5000L) {
                    Thread.yield();
                }
                Category category = this.category;
                // With no category after the wait, the abbreviation is empty and the links are
                // built without one.
                String abbr = category != null && !TextUtils.isEmpty(category.getAbbr()) ? this.category.getAbbr() : "";
                String urlSearchFormat = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance()).urlSearchFormat();
                // The same format gets scheme, host, path and then either the category
                // abbreviation or zip. For a category abbreviated sss, the two links differ only
                // in sss versus zip.
                linksAds[i] = new Link(String.format(urlSearchFormat, scheme, host, path, abbr));
                linksFreeAds[i] = new Link(String.format(urlSearchFormat, scheme, host, path, "zip"));
                i++;
            }
            cursor.moveToNext();
        }
        // Only the filled slots are kept: the header and automatic-location rows give no link.
        LocationsLinks locationsLinks = new LocationsLinks();
        locationsLinks.linksAds = Arrays.copyOf(linksAds, i);
        locationsLinks.linksFreeAds = Arrays.copyOf(linksFreeAds, i);
        // Both arrays are sorted on their own, so equal indexes may not refer to the same location
        // after sorting.
        locationsLinks.sort();
        return locationsLinks;
    }

    private void parseSearchFields(SearchField[] fields) {
        // Keeps the query field in step with the bound search's query: its value is cleared when
        // the query is empty and saved otherwise.
        SearchField queryField = SearchFieldFinder.find(fields, SearchField.QUERY);
        String queryName = queryField != null ? queryField.getName() : null;
        if (!TextUtils.isEmpty(queryName)) {
            if (TextUtils.isEmpty(getSearchQuery())) {
                clearSearchFieldValues(queryName);
            } else {
                saveSearchFieldValue(queryName, new JSONValue(getSearchQuery()), false);
            }
        }
        SearchField userIdField = SearchFieldFinder.find(fields, SearchField.USER_ID);
        String userIdName = userIdField != null ? userIdField.getName() : null;
        // The filters icon is highlighted when the converted query has two or more parameters, or
        // a single non-empty one that starts with neither the query field name nor the user-id
        // field name. With a query field named q, q=bike alone is not highlighted, while
        // q=bike&max_price=100 or just max_price=100 is.
        String query = SearchFieldsQueryConverter.convert(fields);
        String[] params = null;
        if (query != null) {
            params = query.split("&");
        }
        highlightFiltersIcon(params != null && params.length > 1
                || !TextUtils.isEmpty(queryName) && params != null && params.length == 1
                && !TextUtils.isEmpty(params[0]) && !params[0].startsWith(queryName)
                && (userIdName == null || !params[0].startsWith(userIdName)));
        updateSaveSearchButtonState();
        setArgs(query);
    }

    @AMainThread
    private void refreshMoPubStatus() {
        if (BuildConfig.VERSION == VersionType.FREE
                && InAppPurchaseManager.purchaseStatus() == InAppStatus.NOT_PURCHASED) {
            showAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    isLoadingAds.set(true);
                    loadNativeAds(getAdapterId());
                }
            };
            hideAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    hideNativeAds(getAdapterId());
                }
            };
            moPubRulesChecker.check(showAdsRunnable, hideAdsRunnable);
        }
    }

    private void registerBulkAdsLoader() {
        // Needs the LocalLoaderManager that createLocalLoaderManager builds just before it in
        // onActivityCreated.
        bulkAdsLoader.registerLoadersIn(localLoaderManager);
    }

    private void setAdsAdapter(RecyclerView.Adapter<?> adapter) {
        adsAdapter = adapter;
    }

    private void setArgs(String args) {
        this.args = args;
    }

    private void setBackByStack(boolean backByStack) {
        this.backByStack = backByStack;
    }

    private void setCategory(Category category) {
        this.category = category;
    }

    private void setError(String error) {
        this.error = error;
    }

    final void setFreeStuffLinks(Link[] freeStuffLinks) {
        this.freeStuffLinks = freeStuffLinks;
    }

    final void setLinks(Link[] links) {
        this.links = links;
    }

    final void setNoLocationsFoundFlag(boolean noLocationsFound) {
        noLocationsFoundFlag.set(noLocationsFound);
    }

    private void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }

    private void setPersonalPageAllowed(boolean personalPageAllowed) {
        this.personalPageAllowed = personalPageAllowed;
    }

    private void showBottomProgress() {
        // Blanks the adapter's empty text while the bottom progress is shown. hideBottomProgress
        // restores the no-results text.
        adsAdapterEmptyViewText(R.string.common_empty);
        ViewHelper.setViewsVisibility(View.VISIBLE, getProgressBottom());
    }

    private void showKeyboardInternal() {
        SearchViewEx searchView = getSearchViewInput();
        if (searchView != null) {
            searchView.showKeyboard();
        }
    }

    private void showRequestFailedDialog(String errorMessage) {
        // The dialog is shown only while the fragment is added.
        if (isAdded()) {
            DialogsManager.showRequestFailedDialog(errorMessage);
        }
    }

    private void situationalReload() {
        // With ads still cached for the page, reload(1) runs without marking loading. With nothing
        // cached, the page is marked loading, a locations reload is scheduled and reload(0) runs.
        boolean cached = ContentProvidersHelper.ads().count(getPageName()) > 0;
        if (!cached) {
            loading();
            scheduleLocationsReload.set(true);
        }
        reload(cached ? 1 : 0);
    }

    @Override
    public void activate(Bundle savedInstanceState, Object... objects) {
        super.activate(savedInstanceState, objects);
        deactivateBundle(savedInstanceState);

        // Copies the aspect-managed page type into the field the rest of the code reads.
        lastPageTypeLocal = (PageType) lastPageType;
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, ("" + lastPageTypeLocal).toLowerCase());
        }

        // Old category, subcategory and keyphrase ad parameters are dropped before the new search
        // is bound.
        moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");

        if (objects != null && objects.length > 0) {
            for (Object o : objects) {
                if (o != null && o instanceof Bundle) {
                    Bundle search = (Bundle) o;
                    // Each Bundle among the objects rebinds the search, clears matching badges in
                    // the background and may clear the stored ads.
                    bindCommonInfo(search);
                    cleanBadge();
                    if (search.containsKey("EXTRA_LOAD_NOW")) {
                        loadNow.set(search.getBoolean("EXTRA_LOAD_NOW"));
                        if (loadNow.get()) {
                            // A one-shot callback. It removes itself, sends ACTION_ANIMATION_END
                            // to this fragment and then loads, when the load action notifier fires
                            // from onAttachAction.
                            getLoadActionNotifier().addCallback(new Runnable() {
                                @Override
                                public void run() {
                                    getLoadActionNotifier().removeCallback(this);
                                    MaterialBaseAdsFragment.this.notify(buildBundle(Constants.ACTION_ANIMATION_END));
                                    load();
                                }
                            });
                        }
                    }

                    if (search.containsKey("EXTRA_BACK_BY_STACK") && search.getBoolean("EXTRA_BACK_BY_STACK")) {
                        setBackByStack(true);
                    }
                }
            }
        }
    }

    @AMainThread
    public void bindSearch(Parcelable searchParcelable) {
        // A null search only clears the field. Otherwise the search bar shows its query, or an
        // empty string.
        this.search = (Search) searchParcelable;
        if (this.search != null) {
            String query = this.search.getQuery();
            pageAbbr = this.search.getHref();
            if (query != null) {
                setSearchBarQuery(query);
            } else {
                setSearchBarQuery("");
            }

            SearchFieldsState state;
            // A state handed over from the locations page takes precedence over the search's own
            // state once, and is then discarded.
            if (tempStateFromLocations instanceof SearchFieldsState) {
                state = (SearchFieldsState) tempStateFromLocations;
            } else {
                state = this.search.getSearchFieldsState();
            }
            tempStateFromLocations = null;
            // The chosen state is registered under this page's name before the current field
            // values are cleared, and it becomes the accessor's state when present.
            Constants.STRONG_SEARCH_FIELDS_STATE_MAP.put(getPageName(), state);

            clearAllSearchFieldValues();
            if (state != null) {
                STATE_ACCESSOR.set(state);
            }
        }
    }

    /**
     * Fallback layout used by onCreateView when the superclass supplies no view.
     */
    protected View buildLayout(@NonNull Context context) {
        return new FragmentListLayout(R.id.fragment_material_ads_list_holder, R.id.progress_bottom, null)
                .createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearAllSearchFieldValues() {
        // Dispatched by the notifications aspect.
    }

    public void clearReload() {
        // Only raises the pending locations reload, never lowers it, and only when the favourite
        // locations changed.
        if (!scheduleLocationsReload.get()) {
            scheduleLocationsReload.set(isFavoriteLocationsChanged());
        }

        loading();
        // reload(0) runs from the clear's completion, so the new search never races the deletion
        // of the old rows.
        clearAds(new Runnable() {
            @Override
            public void run() {
                reload(0);
            }
        });
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearSearchFieldValues(String key) {
        // Dispatched by the notifications aspect.
    }

    @Override
    public Bundle deactivate() {
        // Stops the content-view getter started by load() and unregisters the bulk loader's
        // callbacks before the base deactivation.
        ContentViewGetter.stop(this);
        bulkAdsLoader.removeCallbacks();
        return super.deactivate();
    }

    protected String featured() {
        return featuredFor(getCurrentCategoryHref());
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced the content view.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    protected Category getCategory() {
        return category;
    }

    protected String getError() {
        return error;
    }

    protected PageType getLastPageType() {
        return lastPageTypeLocal;
    }

    protected Button getMaterialSaveSearch() {
        return materialSaveSearch;
    }

    protected String getPageName() {
        return getPageName(null);
    }

    protected String getPageNamePrefix() {
        return getPageNamePrefix(null);
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected Search getSearch() {
        return search;
    }

    protected int getSearchId() {
        Search s = getSearch();
        return s != null ? s.getId() : 0;
    }

    protected void hideKeyboardInternal() {
        SearchViewEx searchView = getSearchViewInput();
        if (searchView != null) {
            searchView.hideKeyboard();
        }
    }

    @AMoPubAdAdapter(action = AdapterAction.HIDE_NATIVE_ADS)
    protected void hideNativeAds(@AMoPubAdapterId int adapterId) {
        // Handled by the MoPub aspect.
    }

    @Override
    public void hideProgress() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "hideProgress (" + this + ")");
        }
        ProgressBar progressBar = getFragmentProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void highlightFiltersIcon(boolean highlight) {
        this.filtersHighlighted = highlight;
    }

    @Override
    public int id() {
        return hashCode();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public Boolean isAvailable() {
        // Null for a fragment without a positive container id. Otherwise it tells whether the page
        // is visible to the user.
        return getId() > 0 ? Boolean.valueOf(getUserVisibleHint()) : null;
    }

    protected boolean isBestOf() {
        // TextUtils.equals makes a null search href not equal to the non-null best-of href.
        return TextUtils.equals(getSearchHref(), getBestOfHref());
    }

    protected boolean isNoLocationsFoundFlag() {
        return noLocationsFoundFlag.get();
    }

    /**
     * Entry point for actions sent by the host. Cases that return answer directly; cases that
     * break fall through to super.notify.
     */
    @Override
    public Object notify(Bundle options) {
        switch (extractAction(options)) {
            case Constants.ACTION_GO_BACK:
                // Back navigation prefers the back stack, then the saved-searches page, then the
                // categories page of the category or its parent. Returning FALSE when there is no
                // category or inside a pager leaves the back press to the caller.
                if (isBackByStack()) {
                    showPageBackFromStack();
                    return Boolean.TRUE;
                }
                if (isFromSavedSearches()) {
                    setSearchBarQuery("");
                    showSavedSearchesPageBack();
                } else {
                    Category category = getCategory();
                    if (category == null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Just exit, something went wrong, because category is null");
                        }
                        return Boolean.FALSE;
                    }
                    if (isPagerChild()) {
                        return Boolean.FALSE;
                    }
                    // An all-of category other than best-of or res goes back to its own href.
                    // Otherwise the parent's href is used. With neither, TRUE is returned without
                    // navigating.
                    if (BaseCategoriesRepository.Companion.isAllOfCategory(category.getHref()) && isExtendableCategory(category)) {
                        showCategoriesPageBack(category.getHref());
                    } else if (getParentCategory() != null) {
                        showCategoriesPageBack(getParentCategory().getHref());
                    }
                }
                return Boolean.TRUE;
            case Constants.ACTION_ANIMATION_END:
                // read when told: the main screen clears the flag once it has told the pages
                areasChangedWhenShown = isFavoriteLocationsChanged();
                // Passes onLoadersInitialized, which is set once the local loaders exist.
                onAnimationEnd(onLoadersInitialized, new AtomicBooleanTimeout(Long.MAX_VALUE));
                return Boolean.TRUE;
            case Constants.ACTION_RESTORED:
                // A restored page first runs the animation-end path, schedules a locations reload
                // when nothing is cached, then reloads situationally or loads fresh.
                notify(buildBundle(Constants.ACTION_ANIMATION_END));
                if (ContentProvidersHelper.ads().count(getPageName()) == 0) {
                    scheduleLocationsReload.set(true);
                }
                if (hasRestoredState()) {
                    situationalReload();
                } else {
                    load();
                }
                break;
            case Constants.ACTION_ERROR: {
                // The error text is always stored. The dialog appears only without meta and while
                // the page is visible to the user.
                Parcelable meta = null;
                if (options.containsKey("EXTRA_PARCELABLE_META")) {
                    meta = options.getParcelable("EXTRA_PARCELABLE_META");
                }
                String errorMessage = options.getString("EXTRA_MESSAGE");
                setError(errorMessage);
                if (meta != null) {
                    if (meta instanceof PageNoFoundErrorMeta) {
                    }
                } else if (getUserVisibleHint()) {
                    showRequestFailedDialog(errorMessage);
                }
                break;
            }
            case Constants.ACTION_NO_LOCATION_FOUND:
                showNoLocationsHint();
                return Boolean.TRUE;
            // These cases answer queries from the current state without side effects.
            case Constants.ACTION_GET_CUR_CAT:
                return getCategory();
            case Constants.ACTION_GET_CUR_HREF:
                return getSearchHref();
            case Constants.ACTION_GET_IS_SAVED_SEARCH:
                return isFromSavedSearches();
            case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
                return Boolean.TRUE;
            case Constants.ACTION_GET_CUR_SEARCH:
                return getSearch();
            case Constants.ACTION_GET_CUR_LINKS:
                return getLinks();
            case Constants.ACTION_SAVE_LIST_STATE: {
                Bundle bundle = new Bundle();
                saveListViewState(bundle);
                return bundle;
            }
            case Constants.ACTION_UPDATE_SAVE_SEARCH_BTN:
                // Rebinds the search when the bundle carries one and always hides the save-search
                // button.
                if (options != null) {
                    Parcelable parcel = options.getParcelable("data");
                    if (parcel instanceof Search) {
                        bindSearch(parcel);
                    }
                }
                ViewHelper.setViewsVisibility(View.GONE, getMaterialSaveSearch());
                break;
            case Constants.ACTION_GET_CUR_ABBR: {
                Category currentCategory = getCategory();
                return currentCategory != null ? currentCategory.getAbbr() : "";
            }
            case Constants.ACTION_SHOW_FILTERS:
                getOnShowSearchFiltersListener().showSearchFilters();
                break;
            case Constants.ACTION_UPDT_FILTERS:
                getOnShowSearchFiltersListener().onSearchFiltersChanged();
                break;
            case Constants.ACTION_VIEW_PAGER_ITEM_SELECTED:
                // A page with active filter arguments schedules a locations reload and runs the
                // filter-change reset when it is selected in the pager.
                ViewHelper.setViewsVisibility(View.GONE, getMaterialSaveSearch());
                if (!TextUtils.isEmpty(getArgs())) {
                    scheduleLocationsReload.set(true);
                    getOnShowSearchFiltersListener().onSearchFiltersChanged();
                }
                return Boolean.TRUE;
            case Constants.ACTION_SET_QUERY:
                setSearchBarQuery(options.getString("data", ""));
                return Boolean.TRUE;
            case Constants.ACTION_FILLUP_MOPUB_PARAMS:
                // The checker reports whether a category is loaded, and the @APitStop value on
                // fillMoPubLocalParams names a wait on that object.
                fillMoPubLocalParams(objectChecker = () -> hasCategory());
                return Boolean.TRUE;
            case Constants.ACTION_GET_PARENT_CAT:
                return getParentCategory();
            case Constants.ACTION_HAS_DATA:
                return hasData();
            case Constants.ACTION_GET_BACK_BY_STACK:
                return isBackByStack();
            case Constants.ACTION_ON_RETRY:
                // Every bulk counter is bumped. A call that did not fail gets a faked empty
                // result, so the loader is not left waiting for it. Without recorded errors no
                // counter changes, and the page only shows its loading state.
                if (noContent()) {
                    return Boolean.TRUE;
                }
                detachOnScrollListenerFrom(getRecyclerView());
                bulkAdsLoader.resetSearchAdsResultNotifier();

                if (!isCurrentlyPulled()) {
                    enablePullToRefresh(false);
                }

                if (networkErrors != null) {
                    if (networkErrors.contains(R.string.call_bulk_search_ads)) {
                        bulkAdsLoader.incrementAdsSearchCounter();
                    } else {
                        bulkAdsLoader.incrementAdsSearchCounter();
                        bulkAdsLoader.fakeAdsResultEmpty();
                    }

                    if (networkErrors.contains(R.string.call_bulk_search_free_ads)) {
                        bulkAdsLoader.incrementFreeAdsSearchCounter();
                    } else {
                        bulkAdsLoader.incrementFreeAdsSearchCounter();
                        bulkAdsLoader.fakeFreeAdsResultEmpty();
                    }
                }

                loading();
                getEmptyView().setText("");
                showProgress();
                break;
            case Constants.ACTION_MERGE_DEACTIVATED_BUNDLE:
                onMergeDeactivationState(options);
                return Boolean.TRUE;
            default:
                break;
        }

        return super.notify(options);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The manager must exist before registerBulkAdsLoader registers the bulk loaders in it.
        createLocalLoaderManager();
        registerBulkAdsLoader();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Posting happens here only below API 23. onAttach(Context) handles 23 and above.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAvailable() {
        // Called through ContentView once the page is available.
        fastLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only around init_ and super.onCreate, so the
        // registration made in init_ goes to it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case CATEGORY_LOADER:
                // Selects the category by the search href, or by an empty href when no search is
                // bound.
                return new CursorLoader(getActivity(), Contract.Category.contentUri, null,
                        "SELECT BY HREF", new String[]{getSearch() != null ? getSearch().getHref() : ""}, null);
            case FAVORITE_ADS_LOADER:
                return new CursorLoader(getActivity(), Contract.FavoriteAd.contentUri, null, null, null, null);
            case PARENT_CATEGORY_LOADER:
                // The parent id stays 0 without a category or for the zip abbreviation.
                int parentId = 0;
                Category category = getCategory();
                if (category != null) {
                    String abbr = category.getAbbr();
                    if (abbr == null || !abbr.equals("zip")) {
                        parentId = category.getParentId();
                    }
                }

                return new CursorLoader(getActivity(), Contract.Category.contentUri, null,
                        "SELECT BY ID", new String[]{String.valueOf(parentId)}, null);
        }

        return super.onCreateLoader(id, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dependencies such as badgeInteractor are injected before any view is built.
        CraigslistApplication_.getInstance().getAppComponent().inject(this);

        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = buildLayout(inflater.getContext());
        }

        setupViewsOnDetach(contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The runnables are dropped so MoPubRulesChecker no longer holds them.
        showAdsRunnable = null;
        hideAdsRunnable = null;
        // A page whose view is gone no longer answers the filters screen's opening and done.
        searchFiltersActivator.setListener(null);

        // The MoPub adapter is destroyed under the id recorded in onInitViews. Queued searches for
        // both page names are then purged.
        this.destroyMoPubAdAdapter(getAdapterId());
        getApiClient().purgeSearchTasks(getPageNamePrefix() + getCurrentCategoryHref());
        getApiClient().purgeSearchTasks(getPageName(featured(), "zip"));
        cancelListViewStateRestoring();
    }

    protected void onInitViews() {
        // Wires the views found by onViewChanged. The layout manager is set before any scroll
        // listener is requested, because obtainOnScrollListenerFor needs a LinearLayoutManager. A
        // restored page re-applies its saved and deactivation state. The MaterialAdsAdapter is
        // then set, possibly wrapped by MoPub.
        Button materialSaveSearch = getMaterialSaveSearch();
        if (materialSaveSearch != null) {
            // Any content source other than CRAIGSLIST gets the alternative save-search text.
            if (HidewayZoneHelper.get() != ContentSource.CRAIGSLIST) {
                materialSaveSearch.setText(R.string.activity_main_save_search_button_text_bp);
            }
            materialSaveSearch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DialogsManager.showSaveSearchDialog(getSearchQuery());
                }
            });
        }

        getRecyclerView().setLayoutManager(new LinearLayoutManagerEx(getActivity()));
        if (hasRestoredState()) {
            moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");
            RecentlyRestoredFragmentsManager.getInstance().restored(this);
            onRestoreInstanceState(BundleHelper.combineBundles(getSavedInstanceState(), deactivateBundle()));
        }
        showSearchActionBar();

        final MaterialAdsAdapter adapter = new MaterialAdsAdapter(getActivity(), null);
        // Stable ids and no item animator keep rows from being rebound with animations when
        // cursors are swapped.
        adapter.setHasStableIds(true);
        getPersonalsStateWatcher().setListener(this::onPersonalsStateChanged);
        searchFiltersActivator.setListener(getOnShowSearchFiltersListener());
        getRecyclerView().setItemAnimator(null);
        setAdsAdapter(adapter);

        adsAdapterSetCategoryHref(getSearchHref());
        getEmptyView().setOnVisibilityChangeListener(visibility ->
                onEmptyViewVisibilityChanged(visibility));

        getButtonAddLocation().setOnClickListener(this::onAddLocationClicked);
        getRecyclerView().setEmptyView(getEmptyView());

        // The MoPub adapter wraps the MaterialAdsAdapter. When it is null, the plain adapter is
        // set instead, and adapterId follows whichever one is set.
        MoPubRecyclerAdapter recyclerAdapter = createMoPubRecyclerAdapter(adapter, getActivity(), createViewBinder());
        RecyclerView.Adapter<?> adapterToSet = recyclerAdapter;
        if (adapterToSet != null) {
            recyclerAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
                @Override
                public void onAdLoaded(int position) {
                    // Loaded ads end the native-ad loading state that showAdsRunnable started.
                    MaterialBaseAdsFragment.this.isLoadingAds.set(false);
                }

                @Override
                public void onAdRemoved(int position) {
                }
            });
        }

        if (adapterToSet == null) {
            adapterToSet = adapter;
        }
        adapterId = adapterToSet != null ? adapterToSet.hashCode() : 0;
        getRecyclerView().setAdapter(adapterToSet);

        getRecyclerView().setOnViewItemClickListener(adapter, new MaterialBaseAdsFragment$6(this, this, adapter));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case FAVORITE_ADS_LOADER:
                adsAdapterSwapFavoritesCursor(cursor);
                break;
            case CATEGORY_LOADER: {
                // Reads the category from the cursor first, then releases the previous category
                // cursor and keeps the new one.
                Category category = Category.fromCursor(cursor);
                closeCursorIfNeeded(categoryCursor, cursor);
                categoryCursor = cursor;
                setCategory(category);
                if (category != null) {
                    // For personals, the content source decides which US locations are excluded.
                    // When the favourite locations match them, as judged by the matcher whose
                    // validate compares its match count with the count it is given, the page
                    // returns to the main categories.
                    if (category.isPersonals()) {
                        ContentSource source = HidewayZoneHelper.get();
                        if (source == ContentSource.CRAIGSLIST) {
                            category.setExceptLocationsContaining(Constants.CL_US_LOCATIONS_ARR);
                        } else if (source == ContentSource.BACKPAGE) {
                            category.setExceptLocationsContaining(Constants.BP_US_LOCATIONS_ARR);
                        }
                        if (ContentProvidersHelper.flocations().hasFavoriteLocationFrom(category.getExceptLocationsContaining(),
                                new FavoriteLocationsContentProviderProxy.FavoriteLocationsMatcher() {
                                    private int matchesCount;

                                    @Override
                                    public void onMatchFound() {
                                        matchesCount++;
                                    }

                                    @Override
                                    public boolean validate(int count) {
                                        return matchesCount == count;
                                    }
                                })) {
                            showMainCategoriesPage();
                            return;
                        }
                    }
                    // A category also becomes the top category when it is one. The parent loader
                    // runs only if the page stays open.
                    if (category.getCategoryType() == Category.CategoryType.CATEGORY) {
                        setTopCategory(category);
                    }
                    updateTitle(category);
                    if (!goOutIfForbiddenPage()) {
                        getLoaderManager().initLoader(PARENT_CATEGORY_LOADER, null, this);
                    }
                    // MoPub parameters are filled now only for a visible page. Hidden pages use
                    // ACTION_FILLUP_MOPUB_PARAMS later.
                    if (getUserVisibleHint()) {
                        moPubLocalParametersHelper.consumeExtraLocalParams(category, getSearchQuery(), true, this::refreshMoPubStatus);
                    }
                } else {
                    // With no category for the href, the user returns to the main categories with
                    // a toast.
                    showMainCategoriesPage();
                    ToastManager.getInstance().showToast(R.string.fragment_ads_category_not_avail_for_location);
                }
                break;
            }
            case PARENT_CATEGORY_LOADER: {
                // A top-level parent becomes the top category directly.
                Category category = Category.fromCursor(cursor);
                closeCursorIfNeeded(parentCategoryCursor, cursor);
                parentCategoryCursor = cursor;
                setParentCategory(category);
                if (category != null) {
                    if (category.getCategoryType() == Category.CategoryType.CATEGORY) {
                        setTopCategory(category);
                    } else if (category.getCategoryType() == Category.CategoryType.SUB_CATEGORY) {
                        // For a subcategory parent, TOP_CATEGORY_LOADER is handled by the
                        // superclass's callbacks.
                        getLoaderManager().initLoader(TOP_CATEGORY_LOADER, null, this);
                    }
                }
                break;
            }
            default:
                super.onLoadFinished(loader, cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the held cursor for each loader and empties the favourites in the adapter when
        // that loader resets.
        switch (loader.getId()) {
            case CATEGORY_LOADER:
                closeCursorIfNeeded(categoryCursor, null);
                categoryCursor = null;
                break;
            case FAVORITE_ADS_LOADER:
                adsAdapterSwapFavoritesCursor(null);
                break;
            case PARENT_CATEGORY_LOADER:
                closeCursorIfNeeded(parentCategoryCursor, null);
                parentCategoryCursor = null;
                break;
            default:
                super.onLoaderReset(loader);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads links, search, page type, back-stack flag and save-button visibility, and merges
        // the deactivation state. bindSearch runs last with whatever search was found, so a bundle
        // without EXTRA_SEARCH leaves no search bound.
        Search s = null;
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey(EXTRA_LINKS)) {
                setLinks(LinksHelper.readLinksFromBundle(EXTRA_LINKS, savedInstanceState));
            }
            if (savedInstanceState.containsKey(EXTRA_LINKS_FREE_ADS)) {
                setFreeStuffLinks(LinksHelper.readLinksFromBundle(EXTRA_LINKS_FREE_ADS, savedInstanceState));
            }
            if (savedInstanceState.containsKey(EXTRA_SEARCH)) {
                s = Search.fromBlob(savedInstanceState.getByteArray(EXTRA_SEARCH));
            }
            if (savedInstanceState.containsKey(EXTRA_LAST_PAGE_TYPE)) {
                String name = savedInstanceState.getString(EXTRA_LAST_PAGE_TYPE, PageType.categories.toString());
                // PageType.valueOf throws for a name that is not a PageType constant.
                lastPageTypeLocal = PageType.valueOf(name);
            }

            if (savedInstanceState.containsKey("EXTRA_BACK_BY_STACK")) {
                backByStack = savedInstanceState.getBoolean("EXTRA_BACK_BY_STACK", false);
            }

            if (savedInstanceState.containsKey("SAVE_SEARCH_BTN_VISIBLE")
                    && savedInstanceState.getBoolean("SAVE_SEARCH_BTN_VISIBLE", false)) {
                ViewHelper.setViewsVisibility(View.VISIBLE, getMaterialSaveSearch());
            }

            onMergeDeactivationState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
        bindSearch(s);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LinksHelper.writeLinksToBundle(EXTRA_LINKS, getLinks(), outState);
        LinksHelper.writeLinksToBundle(EXTRA_LINKS_FREE_ADS, getFreeStuffLinks(), outState);
        // The current search-field state is cloned into the search before it is marshalled, so the
        // restored search carries the filters.
        Search l = getSearch();
        if (l != null) {
            SearchFieldsState state = STATE_ACCESSOR.get();
            if (state != null) {
                l.setSearchFieldsState(state.clone());
            }
            outState.putByteArray(EXTRA_SEARCH, l.marshall());
        } else {
            // A null byte array is stored when no search is bound.
            outState.putByteArray(EXTRA_SEARCH, null);
        }
        getLoadMoreLinksKeeper().onSaveInstanceState(outState);
        outState.putString(EXTRA_LAST_PAGE_TYPE, getLastPageType().toString());
        outState.putBoolean("EXTRA_BACK_BY_STACK", isBackByStack());
        Button save = getMaterialSaveSearch();
        if (save != null) {
            outState.putBoolean("SAVE_SEARCH_BTN_VISIBLE", save.getVisibility() == View.VISIBLE);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSearchFieldsLoaded(SearchField[] fields, int fetchState) {
        parseSearchFields(fields);
        if (fetchState == 0 && !noContent() &&
                (isCurrentlyPulled() || ContentProvidersHelper.ads().count(this.getPageName()) == 0)) {
            if (checkQuery()) {
                detachOnScrollListenerFrom(getRecyclerView());
                bulkAdsLoader.resetSearchAdsResultNotifier();
                if (!isCurrentlyPulled()) {
                    enablePullToRefresh(false);
                }
                bulkAdsLoader.incrementAdsSearchCounter();
                bulkSearchAds(opposite_clearing,
                        new AtomicBooleanTimeout(Long.MAX_VALUE),
                        new StringsArray(exLinks(getLinks(), getArgs())),
                        getSearchHref(),
                        getPageNamePrefix(),
                        getTag());

                // The featured free-ads search runs only when the preference is on, the top
                // category abbreviation is sss, and the search is neither by posting id nor in a
                // zip category. For example, with query field N it merges
                // max_price=0&N=cars|trucks into each free-stuff link.
                boolean su_store_has_featured_ads = isSearchByPostingId();
                Category current_category = this.category;
                if (current_category != null && "zip".equalsIgnoreCase(current_category.getAbbr())) {
                    su_store_has_featured_ads = true;
                }
                final Category topCategory = getTopCategory();

                bulkAdsLoader.incrementFreeAdsSearchCounter();
                if (Prefs.i().p().showFeaturedItems().get() && topCategory != null && !su_store_has_featured_ads &&
                        "sss".equalsIgnoreCase(topCategory.getAbbr())) {
                    SearchField searchField = SearchFieldFinder.find(fields, SearchField.QUERY);
                    String queryName = null;
                    if (searchField != null) {
                        queryName = searchField.getName();
                    }

                    String queryString = queryName != null ? "&" + queryName + "=" + freeStuffQuery() : "";

                    bulkSearchFreeAds(opposite_clearing,
                            new AtomicBooleanTimeout(Long.MAX_VALUE),
                            new StringsArray(exLinks(getFreeStuffLinks(), "max_price=0" + queryString)),
                            "zip",
                            getPageNamePrefix(featured()),
                            getTag());
                } else {
                    // With no featured search, a faked empty free-ads result answers the counter
                    // incremented above.
                    fakeBulkSearchFreeAds(opposite_clearing,
                            new AtomicBooleanTimeout(Long.MAX_VALUE));
                }

            } else {
                // A rejected query answers both counters with empty results and clears the stored
                // ads.
                bulkAdsLoader.fakeAdsResultEmpty();
                bulkAdsLoader.fakeFreeAdsResultEmpty();
                clearAds(null);
            }
        }

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "onSearchFieldsLoaded");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up each view by id, then wires them in onInitViews.
        this.recyclerView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.recycler_list);
        this.text = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        this.buttonAddLocation = (Button) hasViews.internalFindViewById(R.id.button_ads_list_empty);
        this.loadingText = (TextView) hasViews.internalFindViewById(R.id.loading_text);
        this.progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        this.fragmentProgressBar = (ProgressBar) hasViews.internalFindViewById(R.id.fragment_progress);
        this.materialSaveSearch = (Button) hasViews.internalFindViewById(R.id.material_save_search);

        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged through the notifier installed in onCreate, now that findViewById
        // can reach the content view.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @AMainThread
    public void reload(int action) {
        // Does nothing once the fragment is no longer added.
        if (isAdded()) {
            fastReload(action);
        }
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
        // Dispatched by the notifications aspect.
    }

    @Override
    protected void setCurrentCategoryHref(String categoryHref) {
        super.setCurrentCategoryHref(categoryHref);

        // The load-more keeper follows every change of the current category href.
        getLoadMoreLinksKeeper().setHref(categoryHref);
    }

    @ANotify(vvalue = R.string.receiver_default_actionbar_header)
    public void setDefaultTitle(String title) {
        // Dispatched by the notifications aspect.
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setMainTitle(String title) {
        // Dispatched by the notifications aspect.
    }

    @AMainThread
    public void setTitle(String title) {
        // Prefixes the title with the bound search's name, which may be null.
        setTitle(getSearchName(), title);
    }

    @AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_ads, target = R.id.activity_frame, uniquePage = true)
    public Bundle showAdPage(int position, Ad ad) {
        AllAnalyticsServices.getInstance().postingDetailsOpened();
        hideKeyboardInternal();
        Bundle extra = new Bundle();
        FromPageType fromPageType = FromPageType.UNKNOWN;
        if (isFromSavedSearches()) {
            fromPageType = FromPageType.FROM_SAVED_SEARCHES;
        }
        if (isFromUserPostings()) {
            fromPageType = FromPageType.FROM_USER_POSTINGS;
        }
        if (isPagerChild()) {
            fromPageType = FromPageType.FROM_TOP_LEVEL;
        }
        extra.putInt("EXTRA_POSITION", position);
        extra.putString("EXTRA_CATEGORY_HREF", getCurrentCategoryHref());
        extra.putParcelable("EXTRA_AD", ad);
        extra.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
        Search s = getSearch();
        if (s != null && s.hasQuery()) {
            extra.putParcelable("EXTRA_SEARCH_ARG", s);
        }
        LoadMoreLinksKeeper keeper = loadMoreLinksKeeper;
        if (keeper != null) {
            keeper.onSaveInstanceState(extra);
        }
        return extra;
    }

    @AFragmentsTransition(animationIn = R.animator.fade_in, animationOut = R.animator.fade_out, page = R.string.page_material_category_ads, stack = true, target = R.id.activity_frame)
    public Bundle showAdsPage(String href, @AToPageNumber int toPageNumber) {
        hideKeyboard();
        Bundle extra = new Bundle();
        Search searchLocal = new Search();
        searchLocal.setHref(href);
        extra.putParcelable(EXTRA_SEARCH, searchLocal);
        extra.putBoolean("EXTRA_BACK_BY_STACK", true);
        return extra;
    }

    @AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_universal_categories, target = R.id.activity_frame, uniquePage = true)
    public Bundle showCategoriesPageBack(String href) {
        setSearchBarQuery("");
        adsAdapterDestroy();
        Bundle extra = new Bundle();
        extra.putString("EXTRA_CATEGORY_HREF", href);
        extra.putBoolean("EXTRA_RESTORE", true);
        return extra;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showMaterialFavoriteLocationsPage() {
        // Dispatched by the notifications aspect.
    }

    @AMainThread
    public void showNoLocationsHint() {
        bulkAdsLoadFinished.set(true);
        loaded();
        hideProgress();
        if (!adsAdapterIsEmpty()) {
            return;
        }
        enablePullToRefresh(false);
        getButtonAddLocation().setVisibility(View.VISIBLE);
        getEmptyView().setText(getSafeString(R.string.fragment_fav_auto_location_failed_message));
    }

    @Override
    public void showProgress() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "showProgress (" + this + ")");
        }
        ProgressBar progressBar = getFragmentProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_saved_searches, restoreState = true, target = R.id.activity_frame, uniquePage = true)
    public Bundle showSavedSearchesPageBack() {
        return null;
    }

    @Override
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showSearchActionBar() {
        // Dispatched by the notifications aspect.
    }

    @AMainThread
    public void updateSaveSearchButtonState() {
        String searchQuery = getSearchQuery();
        boolean searchByPostingId = isSearchByPostingId();
        ViewHelper.setViewsVisibility(!isBestOf()
                && (!TextUtils.isEmpty(searchQuery) || filtersHighlighted || searchByPostingId) ? View.VISIBLE : View.GONE,
                getMaterialSaveSearch());
    }

    @ABackground
    public void updateTitle(Category category) {
        if (category != null) {
            setTitle(ContentProvidersHelper.categories().breadcrumbs(category, isPagerChild()));
        }
    }

    protected String getPageName(String prefix) {
        return getPageName(prefix, getCurrentCategoryHref());
    }

    /**
     * Builds page names for provider rows and search tasks. A class X inside a pager gives PagerX,
     * with href sss the ads page name PagerXsss, and with featured prefix and zip the featured
     * page name featured_sss_PagerXzip.
     */
    protected String getPageNamePrefix(String prefix) {
        StringBuilder sb = new StringBuilder();

        if (isPagerChild()) {
            sb.append("Pager");
        }
        sb.append(this.getClass().getSimpleName());

        String name = sb.toString();

        if (!TextUtils.isEmpty(prefix)) {
            name = prefix + "_" + name;
        }

        return name;
    }

    @ANotify(vvalue = R.string.receiver_default_actionbar_header)
    public void setDefaultTitle(int title) {
        // Dispatched by the notifications aspect.
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setMainTitle(int title) {
        // Dispatched by the notifications aspect.
    }

    protected String getPageName(String prefix, String categoryHref) {
        return getPageNamePrefix(prefix) + categoryHref;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private String[] linksObjsToStrings(Link[] links) {
        // Returns an empty array whatever it is given. exLinks uses it only for null or empty
        // input.
        return new String[0];
    }

    private void onInit() {
    }

    /**
     * Subclasses control pull-to-refresh. These hooks are called around searches, retries and the
     * end of a bulk load.
     */
    protected abstract void enablePullToRefresh(boolean enable);

    protected SearchViewEx getSearchViewInput() {
        return null;
    }

    protected abstract boolean isCurrentlyPulled();

    protected boolean isFiltersInEditMode() {
        return false;
    }

    public void setSearchBarQuery(String searchBarQuery) {
    }

    public void setTitle(String searchName, String title) {
    }

    protected abstract void stopRefreshingAndEnableIt();

    /**
     * Pair of link arrays produced by parseLocationsLinks. Both default to empty arrays, so
     * callers can read their lengths without null checks.
     */
    private static final class LocationsLinks {
        public Link[] linksAds = new Link[0];
        public Link[] linksFreeAds = new Link[0];

        public void sort() {
            Arrays.sort(linksAds);
            Arrays.sort(linksFreeAds);
        }
    }
}
