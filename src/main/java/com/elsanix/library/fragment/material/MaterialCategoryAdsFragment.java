/*
 * Shows the ads of one category, building on MaterialBaseAdsFragment with a swipe-to-refresh list,
 * a category toolbar with a search input and a locations card, and an options menu for filters and
 * location editing. Views are found with findViewById on first use and kept in fields. The refresh
 * layout is assigned only in onViewChanged, and the progress methods and onInitViews use it
 * without a null check, so they rely on that having run. A fragment that is not a pager child gets
 * a CategoriesToolbarHelper in onInitViews, fed by an anonymous bridge that exposes this
 * fragment's views; notify routes home, keyboard and animation actions to it. A search query set
 * before the search view can be found waits on searchBarViewNotifier until onInitViews fires it.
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
import android.widget.Toast;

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
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.view.HasViews;
import org.aspectj.lang.JoinPoint;
import org.jetbrains.anko.AnkoContext;

/**
 * Material design ads for specific category.
 */
@AFragmentPage(vvalue = R.string.page_material_category_ads)
public class MaterialCategoryAdsFragment extends MaterialBaseAdsFragment {

    /**
     * Static join point descriptions filled in ajc$preClinit: tjp_0 describes the execution of
     * showSearchFilters and tjp_1 the read of mainFontColor.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * buildLayout never reads this directly; it gets the colour through ThemesAspect's around
     * advice.
     */
    @AThemeColor(vvalue = R.attr.themeMainFontColor)
    private int mainFontColor;

    /**
     * onInitViews fires this so that queued setSearchBarQuery callbacks run once the search view
     * can be found.
     */
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();
    /**
     * Set in onCreateOptionsMenu and null until a menu holding action_filters has been inflated;
     * highlightFiltersIcon does nothing while it is null.
     */
    private MenuItem filtersMenuItem;
    /**
     * Created only when the fragment is not a pager child.
     */
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge
            categoriesToolbarIncomeBridge;
    /**
     * Null for pager children and before onInitViews; read it through getCategoriesToolbarHelper,
     * which substitutes STUB.
     */
    private CategoriesToolbarHelper categoriesToolbarHelper;
    private SearchViewExWithLocationsHint searchViewInput;
    private SwipeRefreshLayoutEx swipeRefreshLayout;
    private View toolbarHolder;

    private CardView locationsCard;
    private View locationsLabel;
    private Toolbar toolbar;
    /**
     * Stays zero for best-of lists, so onCreateOptionsMenu inflates nothing for them.
     */
    private int menuResId;

    static {
        // The join point descriptions must exist before any instance method builds a JoinPoint
        // from them.
        ajc$preClinit();
    }

    // Join point descriptions for the woven aspects.
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialCategoryAdsFragment.java", MaterialCategoryAdsFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showSearchFilters",
                "com.elsanix.library.fragment.material.MaterialCategoryAdsFragment", "", "", "", "void"), 328);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "mainFontColor", "com.elsanix.library.fragment.material.MaterialCategoryAdsFragment",
                "int"), 373);
    }

    /**
     * Returns STUB instead of null, so callers can call helper methods without a null check when
     * no helper was built, as for pager children or before onInitViews.
     */
    private CategoriesToolbarHelper getCategoriesToolbarHelper() {
        return categoriesToolbarHelper !=
                null ? categoriesToolbarHelper : CategoriesToolbarHelper.STUB;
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
     * True for any non-null error except the 404 connectivity message; in notify a 404 leaves pull
     * to refresh as it is, while other errors stop the spinner and re-enable the gesture.
     */
    private boolean isErrorWithPullToRefresh(String error) {
        return error != null && !error.equals(getSafeString
                (R.string.connectivity_error_message_404));
    }

    /**
     * Called back through MaterialCategoryAdsFragmentMainFontColorClosure when the around advice
     * continues the field read; it returns the field of the second fragment argument.
     */
    static final int mainFontColor_aroundBody0(MaterialCategoryAdsFragment fragment,
            MaterialCategoryAdsFragment fragment1, JoinPoint point) {
        return fragment1.mainFontColor;
    }

    /**
     * Each onAttach overload calls this only on its own side of API 23. Newer platforms call both
     * overloads, so the action bar is still set up once per attach.
     */
    private void onAttachAction() {
        setupActionBar(R.string.page_category_ads);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    /**
     * Pager children reuse the base layout; a standalone page builds a FragmentListAdsLayout
     * tinted with the theme font colour.
     */
    @Override
    protected View buildLayout(@NonNull final Context context) {
        View view;
        if (isPagerChild()) {
            view = super.buildLayout(context);
        } else {
            // The theme color is read through the themes aspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            ThemesAspect aspect = ThemesAspect.aspectOf();
            // The closure holds this fragment twice plus the join point, so the advice can call
            // back into mainFontColor_aroundBody0; the int the advice returns is the colour the
            // layout uses.
            Object[] closureState = {this, this, point};
            int themedFontColor = aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new MaterialCategoryAdsFragmentMainFontColorClosure(closureState), point);
            // Anko builds the layout inside a placeholder view group from createVoidViewGroup.
            view = new FragmentListAdsLayout(themedFontColor).createView(AnkoContext.Companion
                    .createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
        }
        return view;
    }

    @Override
    protected void enablePullToRefresh(boolean isEnabled) {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    /**
     * The result is cached only when the lookup succeeds; a call made before the view exists
     * returns null, and the next call searches again.
     */
    protected CardView getLocationsCard() {
        if (locationsCard == null) {
            locationsCard = (CardView) findViewById(R.id.locations_card);
        }
        return locationsCard;
    }

    protected View getLocationsLabel() {
        if (locationsLabel == null) {
            locationsLabel = findViewById(R.id.locations_label);
        }
        return locationsLabel;
    }

    @Override
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.categories_toolbar);
        }
        return toolbar;
    }

    /**
     * While the swipe spinner is showing, the base progress indicator is left untouched;
     * showProgress follows the same rule.
     */
    @Override
    public void hideProgress() {
        if (!getSwipeRefreshLayout().isRefreshing()) {
            super.hideProgress();
        }
    }

    /**
     * The icon and its content description switch together, so accessibility text matches the
     * active or inactive filter state.
     */
    @Override
    public void highlightFiltersIcon(boolean isActive) {
        super.highlightFiltersIcon(isActive);
        MenuItem filtersMenuItem = getFiltersMenuItem();
        if (filtersMenuItem != null) {
            if (isActive) {
                filtersMenuItem.setIcon(R.drawable.ic_material_filter_active_vec);
                MenuItemCompat.setContentDescription(getFiltersMenuItem(), ResourcesManager
                        .getInstance().getString(R.string.content_description_search_filters_active));
            } else {
                filtersMenuItem.setIcon(R.drawable.ic_material_filter_vec);
                MenuItemCompat.setContentDescription(getFiltersMenuItem(), ResourcesManager
                        .getInstance().getString(R.string.content_description_search_filters_disabled));
            }
        }
    }

    @Override
    protected boolean isCurrentlyPulled() {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    @Override
    public Object notify(Bundle data) {
        // Home is handled entirely by the helper and returns TRUE without reaching super, and a
        // page id request returns the page string resource. Animation blocking and keyboard
        // closing do their local work and then fall through to super, like every other action.
        switch (extractAction(data)) {
            case Constants.ACTION_BLOCK_ANIMATIONS:
                CategoriesToolbarHelper categoriesToolbarHelper = getCategoriesToolbarHelper();
                if (categoriesToolbarHelper != null) {
                    categoriesToolbarHelper.release();
                }
                break;
            case Constants.ACTION_HOME:
                getCategoriesToolbarHelper().homePressed();
                return Boolean.TRUE;
            case Constants.ACTION_CLOSE_KEYBOARD:
                hideKeyboardInternal();
                break;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_category_ads;
        }
        Object result = super.notify(data);
        // With no locations found, the gesture is disabled and any spinner stopped; a non-404
        // error instead stops the spinner but keeps the gesture available.
        if (isNoLocationsFoundFlag()) {
            enablePullToRefresh(false);
            getSwipeRefreshLayout().setRefreshing(false);
        } else if (isErrorWithPullToRefresh(getError())) {
            stopRefreshingAndEnableIt();
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In a pager, only a page whose global visible rectangle is non-empty rewrites the menu.
        // For example, an off-screen page whose rect is 0 pixels wide leaves the menu and its old
        // filtersMenuItem untouched.
        View view = view();
        boolean isEnabled = true;
        if (isPagerChild() && view != null) {
            Rect rect = new Rect();
            view().getGlobalVisibleRect(rect);
            isEnabled = rect.width() != 0 && rect.height() != 0;
        }
        if (isEnabled) {
            // Cleared first so the inflated items do not sit beside items already in the menu.
            menu.clear();
            int menuResId = getMenuResId();
            if (menuResId > 0) {
                inflater.inflate(menuResId, menu);
            }
            filtersMenuItem = menu.findItem(R.id.action_filters);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void onInitViews() {
        toolbarHolder = findViewById(R.id.fragment_material_ads_toolbar_holder);
        super.onInitViews();
        // A pull first counts favourite locations. With zero, the spinner stops and a long toast
        // reports the failure; with one or more, clearReload reloads the list; a null count leaves
        // the spinner running.
        getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
                    @Override
                    public void run() {
                        Integer favoriteLocationCount = getState();
                        if (favoriteLocationCount != null) {
                            if (favoriteLocationCount == 0) {
                                stopRefreshingAndEnableIt();
                                ToastManager.getInstance().showToast(R.string
                                        .fragment_fav_auto_location_failed_message, Toast
                                        .LENGTH_LONG);
                            } else {
                                clearReload();
                            }
                        }
                    }
                });
            }
        });
        // Best-of lists get no options menu; all other lists use the sub-categories menu.
        if (!isBestOf()) {
            menuResId = R.menu.fragment_material_sub_categories;
            setHasOptionsMenu(true);
        }
        if (!isPagerChild()) {
            // The bridge hands the helper this fragment's own views, so the helper always sees the
            // same cached instances as the fragment.
            categoriesToolbarIncomeBridge = new
                    CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {
                        @Override
                        public SearchViewExWithLocationsHint getInputView() {
                            return getSearchViewInput();
                        }

                        @Override
                        public CardView getLocationsCard() {
                            return MaterialCategoryAdsFragment.this.getLocationsCard();
                        }

                        @Override
                        public View getLocationsLabel() {
                            return MaterialCategoryAdsFragment.this.getLocationsLabel();
                        }

                        @Override
                        public View.OnClickListener getLocationsViewOnClickListener() {
                            // Each call returns a new listener. A click hides the keyboard and the
                            // locations card, then opens the favourite locations page.
                            return new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getCategoriesToolbarHelper().hideKeyboard();
                                    ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
                                    showMaterialFavoriteLocationsPage();
                                }
                            };
                        }

                        @Override
                        public Toolbar getToolbar() {
                            return MaterialCategoryAdsFragment.this.getToolbar();
                        }

                        @Override
                        public TabLayout getTabs() {
                            // This toolbar has no tabs, so the helper receives null.
                            return null;
                        }
                    };
            categoriesToolbarHelper = new CategoriesToolbarHelper(getActivity(),
                    categoriesToolbarIncomeBridge);
        }
        // Fired only after the views and the helper exist, so queued search queries and toolbar
        // callbacks can find what they need.
        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_edit_locations) {
                AllAnalyticsServices.getInstance().addLocIconTapped();
                getCategoriesToolbarHelper().hideKeyboard();
                showMaterialFavoriteLocationsPage();
                return true;
            }
            if (itemId == R.id.action_filters) {
                // Focus is cleared so the search view gives up input before the filters open.
                SearchView searchViewInput = getSearchViewInput();
                if (searchViewInput != null) {
                    searchViewInput.clearFocus();
                }
                showSearchFilters();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned before super so the refresh layout is in place for whatever runs during the
        // view change.
        swipeRefreshLayout = (SwipeRefreshLayoutEx) findViewById(R.id.pull_to_refresh_component);
        super.onViewChanged(hasViews);
    }

    @Override
    public void setSearchBarQuery(final String queryText) {
        super.setSearchBarQuery(queryText);
        final SearchView searchViewInput = getSearchViewInput();
        if (searchViewInput != null) {
            searchViewInput.setQuery(queryText, false);
        } else {
            getSearchBarViewNotifier().addCallback(new StateRunnable<String>(queryText) {
                @Override
                public void run() {
                    SearchView searchViewInput = getSearchViewInput();
                    if (searchViewInput != null) {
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

    @ANotify(vvalue = R.string.receiver_search_filters_activator)
    public void showSearchFilters() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    protected void stopRefreshingAndEnableIt() {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            enablePullToRefresh(true);
        }
    }

    @Override
    protected SearchViewExWithLocationsHint getSearchViewInput() {
        if (searchViewInput == null) {
            searchViewInput = (SearchViewExWithLocationsHint) findViewById
                    (R.id.toolbar_search_input);
            if (searchViewInput == null) {
                searchViewInput = (SearchViewExWithLocationsHint) findViewByIdInParent
                        (R.id.toolbar_search_input);
            }
        }
        return searchViewInput;
    }
}
