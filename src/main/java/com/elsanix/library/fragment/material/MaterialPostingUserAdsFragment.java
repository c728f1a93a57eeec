/*
 * Displays a list of the user's posting ads with pull-to-refresh and an optional options menu for
 * editing locations and opening search filters. Views are looked up by id on first use and cached.
 * onInitViews wires the refresh listener and, for a fragment that is not a pager child, builds a
 * CategoriesToolbarHelper. It then fires the notifiers, so work queued by setSearchBarQuery runs
 * once the views exist. notify handles a few page actions itself, passes the bundle to the base
 * class, and then updates the refresh state from the base's no-locations flag and error text.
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
import com.elsanix.library.model.Search;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.elsanix.library.view.extra.SwipeRefreshLayoutEx;
import com.google.android.material.tabs.TabLayout;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import org.androidannotations.api.view.HasViews;
import org.jetbrains.anko.AnkoContext;

@AFragmentPage(vvalue = R.string.page_material_posting_user_ads)
@AReceiver(vvalue = R.string.receiver_fragment_posting_user_ads)
public final class MaterialPostingUserAdsFragment extends MaterialBaseAdsFragment {
    private static final String TAG = "MaterialPostingUserAdsFfragment";

    /**
     * Holds callbacks that setSearchBarQuery adds while the search view cannot be found yet. Its
     * action() is called at the end of onInitViews.
     */
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();
    /**
     * Stays 0 when isBestOf() is true. onCreateOptionsMenu inflates only when the value is above
     * 0, so at 0 the menu is cleared and nothing is inflated.
     */
    private int menuResId;

    private SwipeRefreshLayoutEx swipeRefreshLayout;

    /**
     * Passed to FragmentListAdsLayout only when this fragment builds its own layout in
     * buildLayout.
     */
    @AThemeColor(vvalue = R.attr.themeMainFontColor)
    private int mainFontColor;

    private View toolbarHolder;

    private CardView locationsCard;
    private View locationsLabel;

    private Toolbar toolbar;

    private SearchViewExWithLocationsHint searchViewInput;

    private MenuItem filtersMenuItem;

    /**
     * Both the bridge and the helper are created only when this fragment is not a pager child.
     * Otherwise they stay null.
     */
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
    private CategoriesToolbarHelper categoriesToolbarHelper;

    @NonNull
    final CategoriesToolbarHelper getCategoriesToolbarHelper() {
        // Returns the STUB when no helper was built, so callers such as hideKeyboard and
        // homePressed need no null check.
        return categoriesToolbarHelper == null? CategoriesToolbarHelper.STUB : categoriesToolbarHelper;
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
     * True for any non-null error except the 404 connectivity message. For example, null gives
     * false, the 404 text gives false, and any other message gives true.
     */
    private boolean isErrorWithPullToRefresh(final String error) {
        return error != null && !error.equals(getSafeString(R.string.connectivity_error_message_404));
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_material_posting_user_ads);
    }

    @Override
    protected void onInitViews() {
        toolbarHolder = findViewById(R.id.fragment_material_ads_toolbar_holder);

        super.onInitViews();

        // A pull first asks flocations() for a count. A count of 0 stops the spinner, re-enables
        // pulling and shows a failure toast. Any other count clears and reloads. A null count
        // changes nothing.
        getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
                    @Override
                    public void run() {
                        Integer result = getState();
                        if(result != null) {
                            if(result == 0) {
                                stopRefreshingAndEnableIt();
                                ToastManager.getInstance().showToast(R.string.fragment_fav_auto_location_failed_message, 1);
                            }
                            else {
                                clearReload();
                            }
                        }
                    }
                });
            }
        });

        // A best-of page gets no options menu, so menuResId keeps its 0 default.
        if(!isBestOf()) {
            menuResId = R.menu.fragment_material_sub_categories;
            setHasOptionsMenu(true);
        }

        if(!isPagerChild()) {
            categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
                @Override
                public Toolbar getToolbar() {
                    return MaterialPostingUserAdsFragment.this.getToolbar();
                }

                @Override
                public TabLayout getTabs() {
                    // This layout gives the helper no tab layout.
                    return null;
                }

                @Override
                public SearchViewExWithLocationsHint getInputView() {
                    return getSearchViewInput();
                }

                @Override
                public CardView getLocationsCard() {
                    return MaterialPostingUserAdsFragment.this.getLocationsCard();
                }

                @Override
                public View getLocationsLabel() {
                    return MaterialPostingUserAdsFragment.this.getLocationsLabel();
                }

                @Override
                public View.OnClickListener getLocationsViewOnClickListener() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides the keyboard and the locations card before opening the
                            // favorite locations page.
                            getCategoriesToolbarHelper().hideKeyboard();
                            ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
                            showMaterialFavoriteLocationsPage();
                        }
                    };
                }
            };
            categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(), categoriesToolbarIncomeBridge);
        }

        // These run after the views and helper above are set up. Queued callbacks, such as the one
        // from setSearchBarQuery, can then look up the search view.
        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item, or an id not handled here, falls through to the base handling.
        if(item != null) {
            final int itemId = item.getItemId();
            if (itemId == R.id.action_edit_locations) {
                // The analytics event is logged before the locations page opens.
                AllAnalyticsServices.getInstance().addLocIconTapped();
                getCategoriesToolbarHelper().hideKeyboard();
                showMaterialFavoriteLocationsPage();
                return true;
            } else if (itemId == R.id.action_filters) {
                showSearchFilters();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached from the filters menu item and through the ANotify receiver. It binds the current
     * search only when one exists.
     */
    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFilters() {
        Logger.d(TAG, "we here now");
        final Search search = getSearch();
        if (null != search) {
            bindSearch(search);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This check and the one in onAttach(Activity) cannot both be true. If the platform calls
        // both overloads, setupActionBar still runs only once.
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    /**
     * onAttach(Context) runs the action from API 23 on. This overload runs it only below API 23.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final View view = view();

        // a pager child that is not visible on screen keeps the current menu
        boolean hasSizeToShowMenu = true;

        // An off-screen page in a pager reports a visible rect with zero width or height. In that
        // case the menu is left as it is.
        if(isPagerChild() && view != null) {
            final Rect rect = new Rect();
            view().getGlobalVisibleRect(rect);
            hasSizeToShowMenu = rect.width() != 0 && rect.height() != 0;
        }

        if(hasSizeToShowMenu) {
            // The menu is cleared before inflating, so items from a previously shown page do not
            // pile up.
            menu.clear();

            final int resId = getMenuResId();
            if (resId > 0) {
                inflater.inflate(resId, menu);
            }

            // Fetched again after every rebuild because clear() drops the old items. It is null
            // when the inflated menu has no filters item, for example when menuResId is 0, and
            // highlightFiltersIcon allows for that.
            filtersMenuItem = menu.findItem(R.id.action_filters);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected View buildLayout(@NonNull Context context) {
        // A pager child uses the base layout. A standalone page builds FragmentListAdsLayout
        // through Anko with the theme font color.
        return isPagerChild() ? super.buildLayout(context): new FragmentListAdsLayout(mainFontColor).createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Set before super.onViewChanged. The overridden refresh methods, which do nothing while
        // this field is null, then see the layout during the base handling.
        swipeRefreshLayout = (SwipeRefreshLayoutEx)findViewById(R.id.pull_to_refresh_component);
        super.onViewChanged(hasViews);
    }

    protected CardView getLocationsCard() {
        // The lookup is cached only when it finds the view. A null result is tried again on the
        // next call.
        if(locationsCard == null) {
            locationsCard = (CardView)findViewById(R.id.locations_card);
        }
        return locationsCard;
    }

    protected View getLocationsLabel() {
        if(locationsLabel == null) {
            locationsLabel = findViewById(R.id.locations_label);
        }
        return locationsLabel;
    }

    @Override
    public Toolbar getToolbar() {
        if(toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.categories_toolbar);
        }
        return toolbar;
    }

    @Override
    public Object notify(Bundle bundle) {
        // ACTION_PAGE_ID and ACTION_HOME return without reaching the base class or the refresh
        // update below. ACTION_BLOCK_ANIMATIONS and ACTION_CLOSE_KEYBOARD fall through to both.
        final int action = extractAction(bundle);
        switch (action) {
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_posting_user_ads;
            case Constants.ACTION_BLOCK_ANIMATIONS:
                final CategoriesToolbarHelper categoriesToolbarHelper = getCategoriesToolbarHelper();
                if(categoriesToolbarHelper != null) {
                    categoriesToolbarHelper.release();
                }
                break;
            case Constants.ACTION_HOME:
                getCategoriesToolbarHelper().homePressed();
                return true;
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                break;
        }
        final Object result = super.notify(bundle);

        // Runs after the base class has handled the bundle. The no-locations flag turns pulling
        // off and stops the spinner. Any other error except 404 stops the spinner and turns
        // pulling back on. Otherwise the refresh state is left alone.
        if (isNoLocationsFoundFlag()) {
            enablePullToRefresh(false);
            getSwipeRefreshLayout().setRefreshing(false);
        }
        else if(isErrorWithPullToRefresh(getError())) {
            stopRefreshingAndEnableIt();
        }

        return result;
    }

    @Override
    public void hideProgress() {
        // While the swipe spinner is active, the base progress indicator is neither shown nor
        // hidden, so only one indicator shows the load.
        if(!getSwipeRefreshLayout().isRefreshing()) {
            super.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if(!getSwipeRefreshLayout().isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    protected void stopRefreshingAndEnableIt() {
        // Does nothing before onViewChanged has bound the layout. Pulling is re-enabled even when
        // no refresh was running.
        if(swipeRefreshLayout != null) {
            if(swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            enablePullToRefresh(true);
        }

    }

    @Override
    protected boolean isCurrentlyPulled() {
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    @Override
    protected void enablePullToRefresh(final boolean enable) {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    protected SearchViewExWithLocationsHint getSearchViewInput() {
        if(searchViewInput == null) {
            // Falls back to findViewByIdInParent when this fragment's own views have no view with
            // that id.
            if((searchViewInput = (SearchViewExWithLocationsHint) findViewById(R.id.toolbar_search_input)) == null) {
                searchViewInput = (SearchViewExWithLocationsHint) findViewByIdInParent(R.id.toolbar_search_input);
            }
        }
        return searchViewInput;
    }

    @Override
    public void highlightFiltersIcon(final boolean highlight) {
        super.highlightFiltersIcon(highlight);
        final MenuItem menuItem = getFiltersMenuItem();
        if(menuItem != null) {
            if(highlight) {
                // The icon and the content description change together, so screen readers report
                // the same filter state that the icon shows.
                menuItem.setIcon(R.drawable.ic_material_filter_active_vec);
                MenuItemCompat.setContentDescription(menuItem, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_active));
            }
            else {
                menuItem.setIcon(R.drawable.ic_material_filter_vec);
                MenuItemCompat.setContentDescription(menuItem, ResourcesManager.getInstance().getString(R.string.content_description_search_filters_disabled));
            }
        }
    }

    @Override
    public void setSearchBarQuery(String query) {
        super.setSearchBarQuery(query);
        SearchView searchView = getSearchViewInput();
        if (searchView != null) {
            // Passing false only sets the text. It does not submit the query.
            searchView.setQuery(query, false);
        }
        else {
            // The query is kept as the runnable's state until the notifier fires. Each call made
            // while the view is missing adds a separate callback.
            getSearchBarViewNotifier().addCallback(new StateRunnable<String>(query) {
                @Override
                public void run() {
                    final SearchView searchView = getSearchViewInput();
                    if (searchView != null) {
                        searchView.setQuery(getState(), false);
                    }
                    // Removes itself after one run, so a later action() does not apply the old
                    // query again.
                    getSearchBarViewNotifier().removeCallback(this);
                }
            });
        }
    }
}
