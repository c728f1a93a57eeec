/*
 * Shows material categories as tabbed pages in a ViewPager, filled by a cursor loader over the
 * category content provider, with a search bar and toolbar driven by a CategoriesToolbarHelper.
 * onInitViews starts the loader and wires the page listener and the toolbar bridge. onLoadFinished
 * rebuilds the pager through onCategoriesLoaded only when the loaded categories differ from those
 * already shown. The selected page comes from selectCategoryHref or, failing that, from the index
 * saved in Prefs; both are refreshed by saveViewPagerPosition. notify handles its own actions and
 * forwards the rest to a child page, chosen by token or by the active pager item.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialCategoriesPagesAdapter;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.CategoriesHelper;
import com.elsanix.library.common.CategoriesToolbarHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.common.ViewPagerHelper;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.layouts.CategoriesFragmentLayout;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.manager.RecentlyRestoredFragmentsManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.google.android.material.tabs.TabLayout;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.util.Collections;
import java.util.List;

import org.jetbrains.anko.AnkoContext;

@AFragmentPage(vvalue = R.string.page_material_categories)
public class MaterialCategoriesFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id shared by onCreateLoader, onLoadFinished and onLoaderReset; any other id is
     * ignored by all three.
     */
    protected static final int CATEGORIES_LOADER = 1;
    private static final String TAG = MaterialCategoriesFragment.class.getSimpleName();
    /**
     * Queues search-bar callbacks such as the one from setSearchBarQuery; onInitViews fires it
     * once the views exist.
     */
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();
    @AThemeColor(vvalue = R.attr.themeMainFontColor)
    private int mainFontColor;
    protected ViewPager materialCategoriesPager;
    protected CardView locationsCard;
    protected View locationsLabel;
    protected SearchViewExWithLocationsHint searchViewInput;
    protected InputMethodManager inputMethodManager;
    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    /**
     * Holds the latest scroll state from the page listener as a boxed int; it starts null until
     * the first scroll state change.
     */
    @AFieldAccessor(vvalue = R.string.field_viewpager_scroll_state)
    private Object viewPagerScrollState;
    private CategoriesToolbarHelper categoriesToolbarHelper;
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
    /**
     * Category to select on the next load; set by activate and saveViewPagerPosition. Empty, null
     * or "all" means restore the saved index instead.
     */
    private String selectCategoryHref;

    /**
     * Toolbar animations are switched off while the search text is cleared and the keyboard
     * hidden, then switched back on, so both changes happen without animating the toolbar.
     */
    private void clearThenHideKeyboard() {
        CategoriesToolbarHelper toolbarHelper = getCategoriesToolbarHelper();
        if (toolbarHelper != null) {
            toolbarHelper.dontAnimate();
        }
        SearchViewEx searchViewEx = getSearchViewInput();
        if (searchViewEx != null) {
            searchViewEx.clear();
        }

        hideKeyboardInternal();
        if (toolbarHelper != null) {
            toolbarHelper.animate();
        }
    }

    private void openUniversalPostPage(String title, String href, PostResultContainer postResult) {
        showUniversalPostPageUniquePage(title);
    }

    // The notification is sent by the aspect bound to @ANotify.
    @ANotify(vvalue = R.string.receiver_activity_main)
    private void drawerItemSelected(final PageType itemPageType, final boolean silent) {

    }

    /**
     * getChildFragmentManager throws when the fragment has no host, hence the isAdded guard.
     */
    private void fillMoPubLocalParams() {
        if (!isAdded()) {
            return;
        }
        Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
        if (fragment instanceof ManageableFragment) {
            // Ask the active page for its page id
            Integer fragmentId = (Integer) ((ManageableFragment) fragment).notify(buildBundle(Constants.ACTION_PAGE_ID));
            if (fragmentId != null) {
                // Only these three page ids lead to the fill-up request. That action is not
                // handled in this fragment's notify, so it falls through to the active page, since
                // the bundle carries no token.
                if (fragmentId == R.string.page_material_category_ads ||
                        fragmentId == R.string.page_material_saved_search_ads ||
                        fragmentId == R.string.page_material_sub_categories) {
                    notify(buildBundle(Constants.ACTION_FILLUP_MOPUB_PARAMS));
                }
            }
        }
    }

    private CategoriesToolbarHelper getCategoriesToolbarHelper() {
        // Before onInitViews builds the helper, callers get the STUB instance, so they never need
        // a null check.
        return categoriesToolbarHelper == null ? CategoriesToolbarHelper.STUB : categoriesToolbarHelper;
    }

    private ActionNotifier getSearchBarViewNotifier() {
        return searchBarViewNotifier;
    }

    private String getSelectCategoryHref() {
        return selectCategoryHref;
    }

    private void hideKeyboardInternal() {
        SearchViewEx searchViewEx = getSearchViewInput();
        if (searchViewEx != null) {
            searchViewEx.hideKeyboard();
        }
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_material_categories);
    }

    /**
     * Builds a fresh adapter on each call, so every page is recreated from the cursor.
     */
    private void onCategoriesLoaded(final Cursor data) {
        ViewPager viewPager = getMaterialCategoriesPager();
        if (viewPager == null) {
            return;
        }
        final MaterialCategoriesPagesAdapter adapter = new MaterialCategoriesPagesAdapter(getChildFragmentManager(), data, false);
        int count = adapter.getCount();
        // Keeps every page alive off screen, e.g. five categories give a limit of five; with zero
        // pages the pager's own limit is left as it was.
        if (count > 0) {
            viewPager.setOffscreenPageLimit(count);
        }
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        String href = getSelectCategoryHref();
        // Example: an href of "ALL" or "" restores the saved index, while "books" selects the
        // first page whose href matches it ignoring case. If no page matches, the current item is
        // not changed here.
        if (TextUtils.isEmpty(href) || StringAnalyzer.equalIgnoreCase(href, "all")) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Restore ViewPager position into: " + Prefs.i().p().categoryIndex().get());
            }
            viewPager.setCurrentItem(Prefs.i().p().categoryIndex().get().intValue());
            // The restored page is made only by the pager's next layout, and the page listener
            // skips the load when the stored actual index equals it: its load is posted.
            viewPager.post(() -> notify(buildBundle(Constants.ACTION_VIEW_PAGER_ITEM_SELECTED)));
        } else {
            for (int i = 0, size = adapter.getCount(); i < size; i++) {
                Category category = adapter.getItemByIndex(i);
                if (category != null && StringAnalyzer.equalIgnoreCase(category.getHref(), href)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

        TabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        sendAccessibilityEventForSelectedTab();

        fillMoPubLocalParams();

        // The bundle stored by activate is cleared before it is handed to the selected page as
        // ACTION_MERGE_DEACTIVATED_BUNDLE, so a later load cannot merge it a second time.
        Bundle bundle = deactivateBundle();
        if (bundle != null) {
            deactivateBundle(null);
            Fragment selectedPage = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
            if (selectedPage instanceof ManageableFragment) {
                bundle.putInt("EXTRA_ACTION", Constants.ACTION_MERGE_DEACTIVATED_BUNDLE);
                ((ManageableFragment) selectedPage).notify(bundle);
            }
        }
    }

    /**
     * Stores the pager index in Prefs and, when the index is inside the adapter, that page's href
     * as well. The next load then selects by href, which still finds the same category if the
     * order changes; e.g. index 2 holding href "x" reselects "x" wherever it lands.
     */
    private void saveViewPagerPosition() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "saveViewPagerPosition");
        }
        ViewPager viewPager = getMaterialCategoriesPager();
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "ViewPager position: " + index);
            }
            Prefs.i().p().categoryIndex().put(index);

            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter instanceof MaterialCategoriesPagesAdapter) {
                if (index < ((MaterialCategoriesPagesAdapter) adapter).getCount()) {
                    Category category = ((MaterialCategoriesPagesAdapter) adapter).getItemByIndex(index);
                    if (category != null) {
                        String href = category.getHref();
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "ViewPager href: " + href);
                        }
                        setSelectCategoryHref(href);
                    }
                }
            }
        }
    }

    /**
     * Requires the tab layout to be set.
     */
    private void sendAccessibilityEventForSelectedTab() {
        sendAccessibilityEventForTab(getTabLayout().getSelectedTabPosition());
    }

    private void sendAccessibilityEventForTab(final int i) {
        // getTabAt returns null for an out-of-range index, such as -1 when no tab is selected. The
        // description then stays null and no event is sent; an empty description is skipped the
        // same way.
        TabLayout.Tab tab = getTabLayout().getTabAt(i);
        CharSequence tabFullDescription = null;
        if (tab != null) {
            tabFullDescription = tab.getContentDescription();
        }
        if (!TextUtils.isEmpty(tabFullDescription)) {
            VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_category_tab_selected, tabFullDescription);
        }
    }

    private void setSelectCategoryHref(String selectCategoryHref) {
        this.selectCategoryHref = selectCategoryHref;
    }

    private void showKeyboardInternal() {
        SearchViewEx searchViewEx = getSearchViewInput();
        if (searchViewEx != null) {
            searchViewEx.showKeyboard();
        }
    }

    /**
     * The outState bundle is kept as the deactivate bundle even when the fragment is not added. If
     * several Bundles in data carry a category href, the last one wins.
     */
    @Override
    public void activate(Bundle outState, Object... data) {
        deactivateBundle(outState);
        if (data != null && data.length > 0) {
            for (Object object : data) {
                if (object instanceof Bundle) {
                    Bundle bundle = (Bundle) object;
                    if (bundle.containsKey("EXTRA_CURRENT_CATEGORY_HREF")) {
                        final String href = bundle.getString("EXTRA_CURRENT_CATEGORY_HREF");
                        setSelectCategoryHref(href);
                    }
                }
            }
        }

        if (!isAdded()) {
            return;
        }
        Fragment selectedPage = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
        if (selectedPage instanceof ManageableFragment) {
            ((ManageableFragment) selectedPage).activate(outState, data);
        }
    }

    /**
     * Saves the position first, then returns the active page's state in place of this fragment's
     * own whenever that page is manageable.
     */
    @Override
    public Bundle deactivate() {
        if (!isAdded()) {
            return super.deactivate();
        }
        saveViewPagerPosition();
        Fragment selectedPage = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
        if (selectedPage instanceof ManageableFragment) {
            return ((ManageableFragment) selectedPage).deactivate();
        }
        return super.deactivate();
    }

    protected InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    protected CardView getLocationsCard() {
        return locationsCard;
    }

    protected View getLocationsLabel() {
        return locationsLabel;
    }

    protected ViewPager getMaterialCategoriesPager() {
        return materialCategoriesPager;
    }

    protected SearchViewExWithLocationsHint getSearchViewInput() {
        return searchViewInput;
    }

    protected TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public Object notify(Bundle data) {
        // Actions with a return below stop here; those ending in super.notify are not forwarded to
        // a page. ACTION_GO_BACK and every unlisted action fall through to the forwarding below.
        int action = extractAction(data);
        switch (action) {
            case Constants.ACTION_GO_BACK:
                break;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                RecentlyRestoredFragmentsManager.getInstance().notify(data);
                return true;
            case Constants.ACTION_RESTORED:
                RecentlyRestoredFragmentsManager.getInstance().notify(data);
                return true;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_categories;
            case Constants.ACTION_CLEAR:
                clearThenHideKeyboard();
                return super.notify(data);
            case Constants.ACTION_SET_QUERY:
                // A missing "data" value gives an empty query, which clears the search text.
                setSearchBarQuery(data.getString("data", ""));
                return true;
            case Constants.ACTION_SHOW_KEYBOARD:
                showKeyboardInternal();
                return super.notify(data);
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                return super.notify(data);
            case Constants.ACTION_HOME:
                getCategoriesToolbarHelper().homePressed();
                return true;
            case Constants.ACTION_SAVE_VIEW_PAGER_POSITION:
                saveViewPagerPosition();
                return super.notify(data);
            case Constants.ACTION_BLOCK_ANIMATIONS: {
                CategoriesToolbarHelper categoriesToolbarHelper = getCategoriesToolbarHelper();
                if (categoriesToolbarHelper != null) {
                    categoriesToolbarHelper.release();
                }
                return super.notify(data);
            }
        }

        // ACTION_GO_BACK only breaks out of the switch, so the position is saved here before the
        // action goes on to the page.
        if (action == Constants.ACTION_GO_BACK) {
            saveViewPagerPosition();
        }
        if (isAdded()) {
            Fragment fragment;
            // A non-empty EXTRA_TOKEN targets the child fragment with that tag; otherwise the
            // active pager item is used. super.notify is reached only when neither is a
            // ManageableFragment.
            String token = data.getString("EXTRA_TOKEN");
            if (!TextUtils.isEmpty(token)) {
                fragment = ViewPagerHelper.getFragmentByTag(getChildFragmentManager(), token);
            } else {
                fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getMaterialCategoriesPager());
            }
            if (fragment instanceof ManageableFragment) {
                return ((ManageableFragment) fragment).notify(data);
            }
        }
        return super.notify(data);
    }

    /**
     * The Context overload calls this one through super.onAttach when hosted by an activity, so
     * both run. The opposite API checks here and in onAttach(Context) make setupActionBar run
     * once.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != CATEGORIES_LOADER) {
            return null;
        }
        return new CursorLoader(getActivity(), Contract.Category.contentUri, null, "SELECT SUB BY ID", new String[]{"0"}, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code, not inflated from XML; its colour comes from mainFontColor,
        // the field marked with @AThemeColor.
        return new CategoriesFragmentLayout(mainFontColor)
                .createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(inflater.getContext())));
    }

    /**
     * The pager must already be set, since the listener is added to it without a check. The
     * notifiers fire last, so queued callbacks such as a pending search query run only after the
     * helper and bridge exist.
     */
    protected void onInitViews() {
        getLoaderManager().initLoader(CATEGORIES_LOADER, null, this);

        getMaterialCategoriesPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private final String TAG = ViewPager.class.getSimpleName();

            private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

            @Override
            public void onPageScrollStateChanged(int state) {
                MaterialCategoriesFragment.this.viewPagerScrollState = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The notification is sent by the aspect bound to @ANotify.
            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            private void clearAllSearchFieldValues() {
            }

            // The notification is sent by the aspect bound to @ANotify.
            @ANotify(vvalue = R.string.receiver_activity_main)
            private void clearSearchQuery() {
            }

            @Override
            public void onPageSelected(int position) {
                // The stored actual index filters repeat selections: only a change of page resets
                // the ad parameters and search fields and stores the new index. For example, a
                // restore to the already stored index 3 does nothing here, which is why
                // onCategoriesLoaded posts its own selection notice.
                if (Prefs.i().p().categoryActualIndex().get() != position) {
                    MaterialCategoriesFragment.this.notify(buildBundle(Constants.ACTION_VIEW_PAGER_ITEM_SELECTED));
                    moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");
                    clearAllSearchFieldValues();
                    clearSearchQuery();

                    Prefs.i().p().categoryActualIndex().put(position);
                    fillMoPubLocalParams();
                }

                // With voice access on, focus is dropped from the pager's child and the new tab's
                // description is announced.
                if (VoiceAccessibilityManager.getInstance().isVoiceActive()) {
                    View view = getMaterialCategoriesPager().getFocusedChild();
                    if (view != null) {
                        view.clearFocus();
                    }
                    sendAccessibilityEventForTab(position);
                }
            }
        });

        // Gives the toolbar helper access to this fragment's views through getters, so it reads
        // the current view fields each time it asks.
        categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
            @Override
            public SearchViewExWithLocationsHint getInputView() {
                return getSearchViewInput();
            }

            @Override
            public CardView getLocationsCard() {
                return MaterialCategoriesFragment.this.getLocationsCard();
            }

            @Override
            public View getLocationsLabel() {
                return MaterialCategoriesFragment.this.getLocationsLabel();
            }

            @Override
            public View.OnClickListener getLocationsViewOnClickListener() {
                final MaterialCategoriesFragment self = MaterialCategoriesFragment.this;
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the keyboard and the locations card, then opens the locations page
                        // without the silent flag.
                        getCategoriesToolbarHelper().hideKeyboard();
                        ViewHelper.setViewsVisibility(View.GONE, self.getLocationsCard());
                        self.drawerItemSelected(PageType.locations, false);
                    }
                };
            }

            @Override
            public TabLayout getTabs() {
                return MaterialCategoriesFragment.this.getTabLayout();
            }

            @Override
            public Toolbar getToolbar() {
                return MaterialCategoriesFragment.this.getToolbar();
            }
        };
        categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);

        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor from the current adapter so the pages stop using it; nothing happens
        // before an adapter is set.
        if (loader == null || loader.getId() != CATEGORIES_LOADER) {
            return;
        }
        ViewPager viewPager = getMaterialCategoriesPager();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof MaterialCategoriesPagesAdapter) {
            ((MaterialCategoriesPagesAdapter) adapter).changeCursor(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        waitForCurrentPage(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The position is saved before super runs, so Prefs and selectCategoryHref are current
        // when the state is written.
        saveViewPagerPosition();
        super.onSaveInstanceState(outState);
    }

    // Runs through the aspect bound to @APitStop.
    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
    private void waitForCurrentPage(Fragment fragment) {
        // The navigation callback's three values go on to openUniversalPostPage in the order they
        // arrive.
        NavigationHelper.activate((categoryHref, categoryParent, container) ->
                openUniversalPostPage(categoryHref, categoryParent, container));
    }

    protected void setSearchBarQuery(final String query) {
        // The query is captured in the runnable and applied when the notifier fires; the callback
        // then removes itself so the query is set only once.
        getSearchBarViewNotifier().addCallback(new StateRunnable<String>(query) {
            @Override
            public void run() {
                SearchView searchViewEx = getSearchViewInput();
                if (searchViewEx != null) {
                    searchViewEx.setQuery(getState(), false);
                }
                getSearchBarViewNotifier().removeCallback(this);
            }
        });
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader != null) {
            switch (loader.getId()) {
                case CATEGORIES_LOADER: {
                    ViewPager viewPager = getMaterialCategoriesPager();
                    if (viewPager == null) {
                        return;
                    }
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof MaterialCategoriesPagesAdapter) {
                        // A cursor the adapter already holds needs no rebuild.
                        if (((MaterialCategoriesPagesAdapter) adapter).hasCursor(data)) {
                            return;
                        }
                        // The adapter's categories are cloned, so sorting them here does not
                        // reorder the pager.
                        List<Category> categories = ((MaterialCategoriesPagesAdapter) adapter).cloneCategories();
                        List<Category> loadedCategories = CategoriesHelper.cursorToList(data);

                        if (categories != null && loadedCategories != null) {
                            int size = categories.size();
                            // Both lists are sorted and compared one by one, so order does not
                            // matter. For example, shown [A,B,C] against loaded [C,A,B] sort alike
                            // and the pager is kept. A different size, a null entry or any unequal
                            // pair rebuilds it.
                            if (size == loadedCategories.size()) {
                                boolean equals = true;

                                Collections.sort(categories);
                                Collections.sort(loadedCategories);
                                for (int i = 0; i < size; i++) {
                                    Category category = categories.get(i);
                                    Category anotherCategory = loadedCategories.get(i);
                                    if (category == null || anotherCategory == null || !category.equals(anotherCategory)) {
                                        equals = false;
                                        break;
                                    }
                                }

                                if (equals) {
                                    return;
                                }
                            }
                        }
                    }
                    // Also reached on the first load, when the pager has no categories adapter
                    // yet.
                    onCategoriesLoaded(data);
                }
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the attach action here only on API 23 and above; below that, onAttach(Activity)
        // runs it.
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }
}
