/*
 * Shows the ads of a saved search, with pull-to-refresh, a filters menu item and a search toolbar.
 * As a pager child it uses the base layout; standalone, it builds its own layout and, in
 * onInitViews, a CategoriesToolbarHelper whose bridge exposes this fragment's toolbar, search
 * input and locations views. onViewChanged captures the swipe layout, and onInitViews then wires
 * its refresh listener to a favorite-locations count that either reloads or stops with a toast.
 * notify handles page-level actions, delegates to the base, and then syncs the refresh state with
 * the no-locations flag and the current error. setSearchBarQuery defers the query through a
 * notifier until onInitViews ends if the search view cannot be found yet.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.CategoriesToolbarHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.layouts.FragmentListAdsLayout;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.elsanix.library.view.extra.SwipeRefreshLayoutEx;
import com.google.android.material.tabs.TabLayout;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import org.androidannotations.api.view.HasViews;
import org.jetbrains.anko.AnkoContext;

@AFragmentPage(vvalue = R.string.page_material_saved_search_ads)
@AReceiver(vvalue = R.string.receiver_fragment_saved_search_page)
public final class MaterialSavedSearchAdsFragment extends MaterialBaseAdsFragment {

    /**
     * Holds callbacks that wait for the search bar; onInitViews fires it as its last steps, and
     * setSearchBarQuery queues a callback here when the input view is not found yet.
     */
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();
    private SwipeRefreshLayoutEx swipeRefreshLayout;
    private View toolbarHolder;
    private CategoriesToolbarHelper categoriesToolbarHelper;
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
    private SearchViewExWithLocationsHint searchViewInput;
    private CardView locationsCard;
    private View locationsLabel;

    /**
     * Filled from the theme attribute through the annotation and passed to the standalone layout
     * in buildLayout.
     */
    @AThemeColor(vvalue = R.attr.themeMainFontColor)
    private int mainFontColor;

    private MenuItem filtersMenuItem;
    /**
     * Stays 0 for best-of pages, and onCreateOptionsMenu inflates a menu only when this is
     * positive.
     */
    private int menuResId;

    private Toolbar toolbar;

    public MaterialSavedSearchAdsFragment() {
        super();
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_material_saved_search_ads);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When a Context is present both attach overloads can be reached, so each one checks the
        // API level so that the action bar is set up by only one of them.
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    final CategoriesToolbarHelper getCategoriesToolbarHelper() {
        // Falls back to the STUB when no helper exists (pager children never create one), so
        // callers such as notify and the menu handlers can call it without checking for null.
        return (null == categoriesToolbarHelper) ? CategoriesToolbarHelper.STUB : categoriesToolbarHelper;
    }

    private MenuItem getFiltersMenuItem() {
        return filtersMenuItem;
    }

    private int getMenuResId() {
        return menuResId;
    }

    private ActionNotifier getSearchBarViewNotifier() {
        return searchBarViewNotifier;
    }

    private SwipeRefreshLayoutEx getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private View getToolbarHolder() {
        return toolbarHolder;
    }

    /**
     * A null error means there is none; any other message except the 404 connectivity text counts
     * as an error after which pull-to-refresh is restored.
     */
    private boolean isErrorWithPullToRefresh(String strError) {
        return (null != strError) && !strError.equals(getSafeString(R.string.connectivity_error_message_404));
    }

    @Override
    protected View buildLayout(@NonNull Context context) {
        View result;
        // A pager child reuses the base layout; a standalone page builds the Anko list layout
        // tinted with the theme font color.
        if (this.isPagerChild()) {
            result = super.buildLayout(context);
        } else {
            result = new FragmentListAdsLayout(mainFontColor)
                    .createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
        }
        return result;
    }

    @Override
    protected void enablePullToRefresh(boolean enable) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    protected String featured() {
        // Prefixes the base key so saved-search pages are told apart, e.g. a base value "top"
        // becomes "ss_top".
        return "ss_" + super.featured();
    }

    /**
     * Looked up lazily and cached once found; a null result is not cached, so the next call
     * searches again.
     */
    protected CardView getLocationsCard() {
        if (null == locationsCard) {
            locationsCard = (CardView) findViewById(R.id.locations_card);
        }
        return locationsCard;
    }

    protected View getLocationsLabel() {
        if (null == locationsLabel) {
            locationsLabel = findViewById(R.id.locations_label);
        }
        return locationsLabel;
    }

    @Override
    public Toolbar getToolbar() {
        if (null == toolbar) {
            toolbar = (Toolbar) findViewById(R.id.categories_toolbar);
        }
        return toolbar;
    }

    @Override
    public void hideProgress() {
        // While a pull refresh is running the swipe spinner already shows progress, so the base
        // indicator is skipped; showProgress follows the same rule.
        if (!getSwipeRefreshLayout().isRefreshing()) {
            super.hideProgress();
        }
    }

    @Override
    public void highlightFiltersIcon(boolean isNeedHighlight) {
        super.highlightFiltersIcon(isNeedHighlight);

        // Null until onCreateOptionsMenu has inflated a menu containing the filters action, in
        // which case only the base highlight applies.
        MenuItem item = getFiltersMenuItem();
        if (null != item) {
            if (isNeedHighlight) {
                item.setIcon(R.drawable.ic_material_filter_active_vec);
                MenuItemCompat.setContentDescription(item, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_active));
            } else {
                item.setIcon(R.drawable.ic_material_filter_vec);
                MenuItemCompat.setContentDescription(item, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_disabled));
            }
        }
    }

    @Override
    protected boolean isCurrentlyPulled() {
        return null != swipeRefreshLayout ?
                swipeRefreshLayout.isRefreshing() :
                false;
    }

    @Override
    public Object notify(Bundle params) {
        // The page-id and home actions return at once, while the close-keyboard and
        // block-animations actions fall through so the base also handles them.
        switch (this.extractAction(params)) {
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_saved_search_ads;

            case Constants.ACTION_HOME:
                getCategoriesToolbarHelper().homePressed();
                return Boolean.TRUE;

            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                break;

            case Constants.ACTION_BLOCK_ANIMATIONS:
                CategoriesToolbarHelper helper = getCategoriesToolbarHelper();
                if (null != helper) {
                    helper.release();
                }
                break;

            default:
                break;
        }

        Object result = super.notify(params);

        // After the base has handled the action, the refresh state is synced: with no locations,
        // pull is disabled and the spinner stopped; with a non-404 error, the spinner stops but
        // pull stays enabled.
        if (isNoLocationsFoundFlag()) {
            enablePullToRefresh(false);
            getSwipeRefreshLayout().setRefreshing(false);
        } else if (isErrorWithPullToRefresh(getError())) {
            stopRefreshingAndEnableIt();
        }

        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        View view = this.view();

        // In a pager every page gets this call, so only a page whose visible rect has a non-zero
        // size rebuilds the menu; an off-screen page with width 0 leaves the menu alone.
        boolean isVisiblePagerChild = true;
        if ((this.isPagerChild()) && (null != view)) {
            Rect outRect = new Rect();
            this.view().getGlobalVisibleRect(outRect);
            isVisiblePagerChild = (0 != outRect.width()) && (0 != outRect.height());
        }
        if (isVisiblePagerChild) {
            menu.clear();

            int menuResId = getMenuResId();
            if (menuResId > 0) {
                menuInflater.inflate(menuResId, menu);
            }
            // Cached for highlightFiltersIcon and the filters action; it is null when the inflated
            // menu has no filters item.
            filtersMenuItem = menu.findItem(R.id.action_filters);
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    protected void onInitViews() {
        toolbarHolder = findViewById(R.id.fragment_material_ads_toolbar_holder);

        super.onInitViews();

        getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh first counts favorite locations asynchronously: a count of 0 stops
                // the spinner, re-enables pull and shows a toast without reloading; a null count
                // does nothing; any other count clears and reloads the ads.
                ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
                    @Override
                    public void run() {
                        Integer locationsCount = getState();
                        if (null != locationsCount) {
                            if (locationsCount == 0) {
                                stopRefreshingAndEnableIt();
                                ToastManager.getInstance().showToast(R.string.fragment_fav_auto_location_failed_message, 1);
                                return;
                            }
                            clearReload();
                        }
                    }
                });
            }
        });

        // Best-of pages get no options menu, so menuResId stays 0.
        if (!isBestOf()) {
            this.menuResId = R.menu.fragment_material_sub_categories;
            this.setHasOptionsMenu(true);
        }

        // Only a standalone page owns its toolbar; the bridge reports no tabs, and a tap on the
        // locations views hides the keyboard and the card before opening the favorite locations
        // page.
        if (!this.isPagerChild()) {
            categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
                @Override
                public Toolbar getToolbar() {
                    return MaterialSavedSearchAdsFragment.this.getToolbar();
                }

                @Override
                public TabLayout getTabs() {
                    return null;
                }

                @Override
                public SearchViewExWithLocationsHint getInputView() {
                    return MaterialSavedSearchAdsFragment.this.getSearchViewInput();
                }

                @Override
                public CardView getLocationsCard() {
                    return MaterialSavedSearchAdsFragment.this.getLocationsCard();
                }

                @Override
                public View getLocationsLabel() {
                    return MaterialSavedSearchAdsFragment.this.getLocationsLabel();
                }

                @Override
                public View.OnClickListener getLocationsViewOnClickListener() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { // action search locations ui click
                            getCategoriesToolbarHelper().hideKeyboard();
                            ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
                            MaterialSavedSearchAdsFragment.this.showMaterialFavoriteLocationsPage();
                        }
                    };
                }
            };
            categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);
        }

        // Firing the notifiers here releases work deferred until views exist, such as a query set
        // through setSearchBarQuery before the search input could be found.
        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // A null item goes straight to the base, since it has no id to switch on.
        if (null == item) {
            result = super.onOptionsItemSelected(item);
        } else {
            switch (item.getItemId()) {
                case R.id.action_filters:
                    showSearchFilters();
                    result = true;
                    break;
                case R.id.action_edit_locations:
                    // Editing locations is tracked in analytics, and the keyboard is hidden before
                    // the locations page opens.
                    AllAnalyticsServices.getInstance().addLocIconTapped();
                    getCategoriesToolbarHelper().hideKeyboard();
                    showMaterialFavoriteLocationsPage();
                    result = true;
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return result;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned before delegating, so whatever the base runs from onViewChanged already finds
        // the swipe layout.
        this.swipeRefreshLayout = (SwipeRefreshLayoutEx) findViewById(R.id.pull_to_refresh_component);
        super.onViewChanged(hasViews);
    }

    @Override
    public void setSearchBarQuery(final String query) {
        super.setSearchBarQuery(query);

        SearchView searchViewInput = getSearchViewInput();
        if (null != searchViewInput) {
            // Passing false sets the text without submitting the query.
            searchViewInput.setQuery(query, false);
        } else {
            // The query travels as the runnable's state; the callback removes itself after its
            // first run, so a later notifier action does not apply the query again.
            getSearchBarViewNotifier().addCallback(new StateRunnable<String>(query) {
                @Override
                public void run() {
                    SearchView searchViewInput = getSearchViewInput();
                    if (null != searchViewInput) {
                        searchViewInput.setQuery(getState(), false);
                    }
                    getSearchBarViewNotifier().removeCallback(this);
                }
            });
        }
    }

    @Override
    public void showProgress() {
        if (!getSwipeRefreshLayout().isRefreshing()) {
            super.showProgress();
        }
    }

    // Body is supplied by the notifications aspect through the annotation.
    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFilters() {
    }

    @Override
    protected void stopRefreshingAndEnableIt() {
        // Pull-to-refresh is re-enabled even when no refresh was running, provided the layout
        // exists.
        if (null != swipeRefreshLayout) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            enablePullToRefresh(true);
        }
    }

    @Override
    protected SearchViewExWithLocationsHint getSearchViewInput() {
        // The input is looked up in this fragment's view first, then in the parent, and cached
        // once found; while both lookups fail it stays null and is searched again on the next
        // call.
        if (null == searchViewInput) {
            searchViewInput = (SearchViewExWithLocationsHint) findViewById(R.id.toolbar_search_input);
            if (null == searchViewInput) {
                searchViewInput = (SearchViewExWithLocationsHint) findViewByIdInParent(R.id.toolbar_search_input);
            }
        }
        return searchViewInput;
    }

}
