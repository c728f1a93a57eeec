/*
 * Shows one category and a list of its subcategories, both read through a content provider, and
 * routes taps on that list either to a deeper category page or to an ads page. After the view is
 * created, the notifier installed in onCreate calls onViewChanged, which binds the views and runs
 * onInitViews to wire the adapter, layout manager and listeners. Loading is two-step:
 * CATEGORY_LOADER fetches the category for the current href, and its result restarts
 * CATEGORIES_LOADER, which fills the adapter. A load can be queued by activate, and that queue
 * runs after attach. Other components drive the fragment through integer action codes handled in
 * notify.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.adapter.material.MaterialDefaultCategoriesAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.interfaces.ContentView;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.layouts.FragmentListLayout;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.RecentlyRestoredFragmentsManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.model.hacks.ContentViewGetter;
import com.elsanix.library.pitstop.core.threads.MaterialBaseCategoriesFragmentLPT;
import com.elsanix.library.pitstop.core.threads.MaterialBaseCategoriesFragmentLPTI;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.elsanix.library.receivers.SearchFiltersActivator;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.extra.SearchBarMode;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.tonicartos.superslim.LayoutManager;

import kotlinx.coroutines.Job;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.jetbrains.anko.AnkoContext;

/**
 * Subclasses must supply the page transitions (showCategoriesPage, showCategoriesPageBack) and the
 * search input. Loader ids this class does not handle are passed to the superclass in
 * onCreateLoader and onLoadFinished.
 */
public abstract class MaterialBaseCategoriesFragment extends MaterialBaseSearchFiltersFragment implements LoaderManager.LoaderCallbacks<Cursor>, HasViews, OnViewChangedListener, ContentView, MaterialBaseCategoriesFragmentLPTI {

    private static final String TAG = MaterialBaseCategoriesFragment.class.getSimpleName();
    /**
     * CATEGORIES_LOADER reads getCategory().getId() when it is created, so it may only start after
     * CATEGORY_LOADER has produced a non-null category; onLoadFinished keeps that order.
     */
    private static final int CATEGORIES_LOADER = 1;
    private static final int CATEGORY_LOADER = 2;

    /**
     * "query=" is searched for first, and "q=" only when it is absent. Everything after the prefix
     * becomes the query, including any later parameters in the href.
     */
    private static final String QUERY_PARAM = "query=";
    private static final String Q_PARAM = "q=";

    /**
     * Becomes the current global notifier during onCreate and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Opens the filters screen only while the fragment is added and a category has loaded. It
     * passes that category's href and sets restoreBurger to the opposite of the up-arrow state.
     */
    private final SearchFiltersActivator.OnShowSearchFiltersListener onShowSearchFiltersListener = new SearchFiltersActivator.OnShowSearchFiltersListener() {
        @Override
        public void showSearchFilters() {
            if (isAdded()) {
                Category category = getCategory();
                if (category != null) {
                    MaterialSearchFiltersActivity_.intent(MaterialBaseCategoriesFragment.this)
                            .href(category.getHref())
                            .restoreBurger(!isUpAsArrow())
                            .start();
                }
            }
        }

        @Override
        public void onSearchFiltersChanged() {
            loadSearchFilters();
        }
    };
    private final PersonalsStateWatcher personalsStateWatcher = new PersonalsStateWatcher();
    private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

    /**
     * Set from each CATEGORIES_LOADER result. When true, updateProgressViewVisibilityState shows
     * the no-categories view and hides the progress bar.
     */
    protected boolean hasNoData;

    /**
     * Handle of the back-navigation thread; it is replaced each time
     * showCategoriesPageBackInternal runs.
     */
    Job job;

    private View contentView;
    private EmptyRecyclerView recyclerView;
    private MaterialDefaultCategoriesAdapter categoriesAdapter;
    /**
     * The cursor behind the current category, kept so the next CATEGORY_LOADER result or a loader
     * reset can close it.
     */
    private Cursor categoryCursor;
    private Category category;
    private ProgressBar fragmentProgressBar;
    private BridgeTextView emptyView;
    private View noCategoriesView;
    private InputMethodManager inputMethodManager;
    /**
     * Collects callbacks added by activate (such as a deferred load) and runs them when
     * onAttachAction calls action().
     */
    private final ActionNotifier loadActionNotifier = new ActionNotifier();
    /**
     * Assigned by notify for ACTION_FILLUP_MOPUB_PARAMS and set back to null once
     * fillMoPubLocalParams runs.
     */
    private ObjectChecker objectChecker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used when one exists; the built list layout is only a
        // fallback.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = buildLayout(inflater.getContext());
        }
        setupViewsOnDetach(contentView);
        return contentView;
    }

    /**
     * Builds the default list layout inside an empty parent group. It is protected so subclasses
     * can supply their own layout.
     */
    protected View buildLayout(@NonNull Context context) {
        return new FragmentListLayout().createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
    }

    @Override
    public View findViewById(int id) {
        // contentView is assigned only in onCreateView, so every lookup, including
        // internalFindViewById, returns null before then.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public abstract Bundle showCategoriesPage(Category category);

    @AFragmentsTransition(target = R.id.activity_frame,
            animationIn = R.animator.fade_in,
            animationOut = R.animator.fade_out,
            uniquePage = true,
            page = R.string.page_material_category_ads)
    public Bundle showAdsPage(Search search) {
        // The search input is cleared and the keyboard hidden before the page changes. The
        // returned bundle carries the search under "EXTRA_SEARCH".
        clearThenHideKeyboard();

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_SEARCH", search);
        return bundle;
    }

    public abstract Bundle showCategoriesPageBack(Category category);

    @Override
    public void showCategoriesPageBackUi(Category category) {
        showCategoriesPageBack(category);
    }

    private void showCategoriesPageBackInternal() {
        // Runs the back navigation through a separate thread object, which calls back into
        // showCategoriesPageBackUi.
        job = new MaterialBaseCategoriesFragmentLPT(this).start();
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_personals_approval)
    private void checkCategoryBeforeOpen(Category category, int x, int y) {
        // A null category or one of UNKNOWN type is ignored.
        if (category == null || category.getCategoryType() == Category.CategoryType.UNKNOWN) {
            return;
        }
        // Categories with children open another category page. Leaf categories become a Search
        // built from their href and open the ads page.
        if (category.hasSubcategories()) {
            showCategoriesPage(category);
        } else {
            Search search = new Search();
            String href = category.getHref();
            search.setHref(href);
            // the search query is whatever follows "query=" or "q=" in the category href
            int index = -1;
            // Example: for href "/search?query=bike", "query=" is found at 8, plus its length 6
            // gives 14, so the query is "bike". For "/c?q=car", "query=" is missing and "q=" is at
            // 3, plus 2 gives 5, so the query is "car".
            if (!TextUtils.isEmpty(href)) {
                index = href.indexOf(QUERY_PARAM);
                if (index < 0) {
                    index = href.indexOf(Q_PARAM);
                    if (index >= 0) {
                        index += Q_PARAM.length();
                    }
                } else {
                    index += QUERY_PARAM.length();
                }
            }
            // When neither prefix occurs, index stays -1 and the search keeps only its href, with
            // no query.
            if (index >= 0) {
                search.setQuery(href.substring(index));
            }
            // The selection is recorded with the href, which may be null or empty, before the ads
            // page opens.
            AllAnalyticsServices.getInstance().categorySelected(href);
            showAdsPage(search);
        }
    }

    private void clearThenHideKeyboard() {
        SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.clear();
        }
        hideKeyboardInternal();
    }

    protected abstract SearchViewEx getSearchViewInput();

    private boolean hasCategory() {
        return getCategory() != null;
    }

    @Override
    public void activate(Bundle bundle, Object... data) {
        super.activate(bundle, data);
        hideCompatibeToolbar();
        if (data == null || data.length <= 0) {
            return;
        }

        for (Object item : data) {
            if (item != null) {
                if (item instanceof Bundle) {
                    Bundle params = (Bundle) item;
                    clearAllSearchFieldValues();
                    if (params.containsKey("EXTRA_LOAD_NOW") && params.getBoolean("EXTRA_LOAD_NOW")) {
                        getLoadActionNotifier().addCallback(new Runnable() {
                            @Override
                            public void run() {
                                load();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public Bundle deactivate() {
        // Stops the content-view wait that load() may have started with ContentViewGetter.ensure.
        // This happens before the superclass builds the deactivation bundle.
        ContentViewGetter.stop(MaterialBaseCategoriesFragment.this);
        return super.deactivate();
    }

    @Override
    public void hideProgress() {
        // The log line includes the fragment instance, which tells apart several fragments showing
        // and hiding progress.
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "hideProgress ("+this+")");
        }
        // The progress bar is bound in onViewChanged, so before that it is null and these calls do
        // nothing.
        ProgressBar progressBar = getFragmentProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "showProgress ("+this+")");
        }
        ProgressBar progressBar = getFragmentProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int id() {
        // The identity hash stands in as this fragment's id.
        return hashCode();
    }

    @Override
    public Boolean isAvailable() {
        // Returns null when the fragment has no positive container id. Otherwise it returns the
        // user-visible hint, so callers get three possible results.
        return getId() <= 0 ? null : getUserVisibleHint();
    }

    /**
     * Returns false without loading when the fragment is not added. Otherwise it reports itself as
     * loading, then either starts the category loader at once or, when the viewPagerOptimization
     * pref is on, waits for the content view; onAvailable also leads to fastLoad.
     */
    private boolean load() {
        if (isAdded()) {
            CategoriesFragmentsManager.getInstance().loading(this);
            if (!Prefs.i().p().viewPagerOptimization().get()) {
                fastLoad();
            } else {
                ContentViewGetter.ensure(MaterialBaseCategoriesFragment.this);
            }
            return true;
        } else {
            return false;
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    private void fastLoad() {
        if (isAdded()) {
            // initLoader reuses an existing loader with the same id instead of querying again, so
            // repeated calls do not reload; a fresh query needs restartLoader.
            getLoaderManager().initLoader(CATEGORY_LOADER, null, this);
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_object)
    private void fillMoPubLocalParams(ObjectChecker checker) {
        // The checker is cleared before the helper consumes parameters for the current category,
        // which may be null.
        objectChecker = null;
        moPubLocalParametersHelper.consumeExtraLocalParams(getCategory(), null, false, null);
    }

    @Override
    public void onAvailable() {
        fastLoad();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The fragment's own notifier is made current so that onInit registers this fragment into
        // it and not into whichever notifier was active. The previous notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        onInit(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the attach action is left to onAttach(Context); below that only this overload
        // runs it.
        if (Compatibility.atLeastM23()) {
            return;
        }

        onAttachAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private void onAttachAction() {
        // Posting the callbacks to the UI handler makes queued loads run after the attach callback
        // returns, not inside it.
        VelvetroApplication.UI_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                getLoadActionNotifier().action();
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            case CATEGORY_LOADER:
                // Selects the category by the current href. String.valueOf turns a null href into
                // the text "null".
                return new CursorLoader(
                        getActivity(),
                        Contract.Category.contentUri,
                        null,
                        "SELECT BY HREF",
                        new String[]{String.valueOf(getCurrentCategoryHref())},
                        null);
            case CATEGORIES_LOADER:
                // Selects the children of the loaded category by its id.
                return new CursorLoader(
                        getActivity(),
                        Contract.Category.contentUri,
                        null,
                        "SELECT SUB BY ID",
                        new String[]{String.valueOf(getCategory().getId())},
                        null);
            default:
                return super.onCreateLoader(id, bundle);
        }
    }

    protected void onInitViews() {
        // Before any data arrives, hasNoData is false, so the progress bar shows and the
        // no-categories view stays hidden.
        updateProgressViewVisibilityState();

        showSearchActionBar();

        getPersonalsStateWatcher().setListener(new PersonalsStateWatcher.OnActionistener() {
            @Override
            public void onPersonalsStateChanged(Boolean isProPersonal) {
                Category category = getCategory();
                // Id 0 marks the root category, which is never redirected. A null state from the
                // watcher is ignored.
                if (category != null
                        && category.getId() != 0
                        && isProPersonal != null
                        && !isProPersonal
                        && category.isPersonals()
                ) {
                    // a personals category is open while personals are disabled,
                    // so return to the main categories page
                    showMainCategoriesPage();
                }
            }
        });

        // The section-aware layout manager is installed before the adapter is attached.
        final LayoutManager layoutManager = new LayoutManager(getActivity());
        getRecyclerView().setLayoutManager(layoutManager);

        // Saved state is applied once and then dropped, so building the views again does not
        // restore it a second time.
        if (hasRestoredState()) {
            RecentlyRestoredFragmentsManager.getInstance().restored(this);
            onRestoreInstanceState(getSavedInstanceState());
            setSavedInstanceState(null);
        }

        // The adapter starts with no cursor; the CATEGORIES_LOADER result fills it.
        final MaterialDefaultCategoriesAdapter adapter = new MaterialDefaultCategoriesAdapter(getActivity(), null);
        setCategoriesAdapter(adapter);
        // When the empty view becomes visible, hasNoData decides whether progress or the
        // no-categories view shows. Any other visibility hides the progress bar.
        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
            @Override
            public void setVisibility(int visibility) {
                if (visibility == View.VISIBLE) {
                    updateProgressViewVisibilityState();
                } else {
                    hideProgress();
                }
            }
        });
        getRecyclerView().setEmptyView(getEmptyView());

        getRecyclerView().setAdapter(adapter);
        // The listener reaches the fragment through getFragment and skips the click when that
        // returns null. The position and id are passed as the x and y arguments.
        getRecyclerView().setOnViewItemClickListener(new FragmentOnViewClickListener<MaterialBaseCategoriesFragment, Category>(this) {
            @Override
            public void onViewClick(int view, Category category, int position, int id) {
                MaterialBaseCategoriesFragment fragment = getFragment();
                if (fragment != null) {
                    fragment.checkCategoryBeforeOpen(category, position, id);
                }
            }
        });
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case CATEGORY_LOADER:
                // The category is parsed before the previous cursor is closed, and the new cursor
                // is kept until it is replaced or reset.
                Category category = Category.fromCursor(cursor);
                closeCursorIfNeeded(categoryCursor, cursor);
                categoryCursor = cursor;
                setCategory(category);
                if (category != null) {
                    // Only a category of CATEGORY type becomes the top category; other types leave
                    // the previous top category in place.
                    if (category.getCategoryType() == Category.CategoryType.CATEGORY) {
                        setTopCategory(category);
                    }
                    // A category with an empty name gets the default main title.
                    if (TextUtils.isEmpty(category.getName())) {
                        setMainTitle(R.string.common_daily_craigslist);
                    }
                    // Example: the root category (id 0) shows the default search bar, and any
                    // deeper category hides it.
                    if (category.getId() == 0) {
                        setSearchBarMode(SearchBarMode.DEFAULT);
                    } else {
                        setSearchBarMode(SearchBarMode.NONE);
                    }
                    // Restarting rather than initialising forces a new subcategory query for each
                    // category that loads.
                    restartLoader(CATEGORIES_LOADER, this);
                }
                // Search filters are reloaded even when no category was found.
                loadSearchFilters();
                break;
            case CATEGORIES_LOADER:
                // Example: a result with 0 rows for href "cars" on a fragment that is not a pager
                // child sends the user to the main categories page. With href "all", or inside a
                // pager, the empty list stays on screen.
                hasNoData = cursor == null || cursor.getCount() == 0;
                if (getCategoriesAdapter() != null) getCategoriesAdapter().swapCursor(cursor);

                if (hasNoData) {
                    if (!TextUtils.equals(getCurrentCategoryHref(), "all") && !isPagerChild()) {
                        showMainCategoriesPage();
                    }
                }

                // The saved list position is restored after the new cursor is in place.
                restoreListViewState();
                break;
            default:
                super.onLoadFinished(loader, cursor);
                break;
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void setMainTitle(int title) {

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The superclass reset runs before this class drops its own cursor references.
        super.onLoaderReset(loader);
        switch (loader.getId()) {
            case CATEGORY_LOADER:
                // Closes the held category cursor and clears the category, so later lookups in
                // notify see no category.
                closeCursorIfNeeded(categoryCursor, null);
                categoryCursor = null;
                setCategory(null);
                break;
            case CATEGORIES_LOADER:
                EmptyRecyclerView recyclerView = getRecyclerView();
                if (recyclerView != null) {
                    // Full alpha is restored and the empty view detached, so the cleared list does
                    // not flip to the empty state.
                    recyclerView.setAlpha(1.0f);
                    recyclerView.setEmptyView(null);
                }
                MaterialDefaultCategoriesAdapter adapter = getCategoriesAdapter();
                if (adapter != null) {
                    adapter.swapCursor(null);
                }
                performSafeCursorSwap(adapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, so the bound views and onInitViews exist only once
        // onViewCreated has run.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById on contentView; a missing id leaves its field
        // null.
        emptyView = hasViews.internalFindViewById(R.id.empty);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_list);
        fragmentProgressBar = hasViews.internalFindViewById(R.id.fragment_progress);
        noCategoriesView = hasViews.internalFindViewById(R.id.no_subcategories_found);

        onInitViews();
    }

    private MaterialDefaultCategoriesAdapter getCategoriesAdapter() {
        return categoriesAdapter;
    }

    private void setCategoriesAdapter(MaterialDefaultCategoriesAdapter categoriesAdapter) {
        this.categoriesAdapter = categoriesAdapter;
    }

    /**
     * Switches between two states: no data shows the no-categories view and hides progress, and
     * otherwise progress shows and that view is hidden.
     */
    private void updateProgressViewVisibilityState() {
        if (hasNoData) {
            ViewHelper.setViewsVisibility(View.VISIBLE, noCategoriesView);
            hideProgress();
        } else {
            ViewHelper.setViewsVisibility(View.GONE, noCategoriesView);
            showProgress();
        }
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void onInit(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private PersonalsStateWatcher getPersonalsStateWatcher() {
        return personalsStateWatcher;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    private void setCategory(Category category) {
        this.category = category;
    }

    private ProgressBar getFragmentProgressBar() {
        return fragmentProgressBar;
    }

    private BridgeTextView getEmptyView() {
        return emptyView;
    }

    private ActionNotifier getLoadActionNotifier() {
        return loadActionNotifier;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public Object notify(Bundle bundle) {
        // Cases that return give their own result. Cases that break, and unknown actions, fall
        // through to the superclass notify.
        int action = extractAction(bundle);
        switch (action) {
            case Constants.ACTION_FILLUP_MOPUB_PARAMS:
                // The checker reports whether a category has loaded, and it is stored before the
                // parameters are filled.
                fillMoPubLocalParams(objectChecker = () -> hasCategory());
                return Boolean.TRUE;
            case Constants.ACTION_GET_CUR_HREF:
                return getCurrentCategoryHref();
            case Constants.ACTION_GET_CUR_CAT:
                return getCategory();
            case Constants.ACTION_SAVE_LIST_STATE:
                Bundle listBundle = new Bundle();
                saveListViewState(listBundle);
                return listBundle;
            case Constants.ACTION_SET_QUERY:
                setSearchBarQuery(bundle.getString("data",""));
                return Boolean.TRUE;
            case Constants.ACTION_ANIMATION_END:
                // Returns whether the load started, which is false when the fragment is not added.
                return load();
            case Constants.ACTION_RESTORED:
                // The restored fragment starts loading and still passes the action to the
                // superclass.
                load();
                break;
            case Constants.ACTION_GO_BACK:
                // Returns false at the root: no category, or one whose parent id is 0. Under href
                // "all", the action falls through to the superclass.
                if (category == null || category.getParentId() == 0) {
                    return Boolean.FALSE;
                }
                if (!TextUtils.equals(getCurrentCategoryHref(), "all")) {
                    showCategoriesPageBackInternal();
                    return Boolean.TRUE;
                }
                break;
            case Constants.ACTION_VIEW_PAGER_ITEM_SELECTED:
                // The category is queried again only if none has loaded yet; restartLoader forces
                // the new query.
                if (category == null) {
                    getLoaderManager().restartLoader(CATEGORY_LOADER, null, this);
                }
                break;
            case Constants.ACTION_SHOW_FILTERS:
                getOnShowSearchFiltersListener().showSearchFilters();
                break;
            case Constants.ACTION_UPDT_FILTERS:
                getOnShowSearchFiltersListener().onSearchFiltersChanged();
                break;
            case Constants.ACTION_GET_TOP_CAT:
                return getTopCategory();
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                break;
        }
        return super.notify(bundle);
    }

    protected void setSearchBarQuery(String query) {

    }

    private void hideKeyboardInternal() {
        SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.hideKeyboard();
        }
    }

    private void showKeyboardInternal() {
        SearchViewEx searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.showKeyboard();
        }
    }

    private InputMethodManager getInputMethodManager() {
        // Cached after the first lookup that finds a live activity. Until then it returns null and
        // tries again on the next call.
        if (inputMethodManager == null) {
            Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        return inputMethodManager;
    }

    private void updateSearchBarMode() {
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        // The search bar mode is updated only when there is saved state, before the superclass
        // restores it.
        if (bundle != null) {
            updateSearchBarMode();
        }
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void highlightFiltersIcon(boolean activated) {

    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void hideCompatibeToolbar() {

    }

    @Override
    protected void onSearchFieldsLoaded(SearchField[] searchFields, int progressVisibility) {
        // The filters icon is highlighted when the loaded fields convert to a non-empty query
        // string.
        highlightFiltersIcon(!TextUtils.isEmpty(SearchFieldsQueryConverter.convert(searchFields)));
    }

    private SearchFiltersActivator.OnShowSearchFiltersListener getOnShowSearchFiltersListener() {
        return onShowSearchFiltersListener;
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    private void clearAllSearchFieldValues() {

    }
}
