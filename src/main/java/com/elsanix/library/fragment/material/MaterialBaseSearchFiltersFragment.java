/*
 * Loads the search fields for the current category's top-level category through two chained cursor
 * loaders and passes them to a subclass through onSearchFieldsLoaded. loadSearchFilters runs
 * TOP_CATEGORY_LOADER, which queries by the current href, only while no top href is cached. When
 * that load finishes it starts SEARCH_FILTERS_LOADER, which queries by the top href, and each
 * delivered cursor stays open until a newer one or a reset replaces it. The current href comes
 * from activate argument bundles or from restored instance state and is written back on save. The
 * static STATE_ACCESSOR is shared by every instance and is set from a serialized blob in activate.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.interfaces.OnAnimationEndSender;
import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.extra.CoordinatorLayoutEx;
import com.elsanix.library.view.extra.RelativeLayoutEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Iterator;

/**
 * Serves as the LoaderCallbacks for both of its loader ids; onCreateLoader returns null for any
 * other id, so a subclass that starts other loaders needs its own callbacks.
 */
public abstract class MaterialBaseSearchFiltersFragment extends MaterialBaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = MaterialBaseSearchFiltersFragment.class.getSimpleName();

    public static final String EXTRA_ACTION_EDIT = "EXTRA_ACTION_EDIT";
    public static final String EXTRA_CURRENT_CATEGORY_HREF = "EXTRA_CURRENT_CATEGORY_HREF";
    public static final String EXTRA_SKIP_CATEGORY_HREF_RESTORE = "EXTRA_SKIP_CATEGORY_HREF_RESTORE";
    public static final String EXTRA_STATE_ACCESSOR = "EXTRA_STATE_ACCESSOR";
    protected static final int TOP_CATEGORY_LOADER = -1;

    protected static final int SEARCH_FILTERS_LOADER = -2;
    private static final String EXTRA_PASSED_VIEW_PAGER_CHILD = "EXTRA_PASSED_VIEW_PAGER_CHILD";
    /**
     * Static, so all instances of all subclasses read and write one search-field state.
     */
    protected static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    private String curCategoryHref;
    /**
     * Once non-empty, loadSearchFilters skips the top-category query; it is set only from a loaded
     * Category and never cleared here.
     */
    private String topCategoryHref;
    private int action;
    /**
     * When true, onRestoreInstanceState keeps the href passed through activate instead of the
     * saved one.
     */
    private boolean skipCategoryHrefRestore;
    /**
     * Consulted by isPagerChild only when the parent is not a ManageableFragment; set from
     * activate args and from saved state.
     */
    private boolean pagerChild;
    private Category topCategory;
    private SearchFields searchFields;
    /**
     * Held open while its data may be in use; closed when a new result or a loader reset replaces
     * it.
     */
    private Cursor topCategoryCursor;
    private Cursor searchFiltersCategoryCursor;
    @AFieldAccessor(persistent = true, vvalue = R.string.field_force_up_as_arrow, weakReference = false)
    private static Object upAsArrow;
    @AFieldAccessor(vvalue = R.string.field_page_abbr)
    private Object pageAbbr;

    protected int getAction() {
        return action;
    }

    private boolean isSkipCategoryHrefRestore() {
        return skipCategoryHrefRestore;
    }

    /**
     * An unset field counts as false.
     */
    protected static boolean isUpAsArrow() {
        Boolean value = (Boolean) upAsArrow;
        return value != null ? value : false;
    }

    private void loadSearchFiltersInternal() {
        // Skips the restart while detached, since onCreateLoader passes getActivity() to the
        // CursorLoader.
        if (isAdded()) {
            restartLoader(SEARCH_FILTERS_LOADER, this);
        }
    }

    private void loadTopCategoryInternal() {
        if (isAdded()) {
            restartLoader(TOP_CATEGORY_LOADER, this);
        }
    }

    private void setSkipCategoryHrefRestore(boolean skipCategoryHrefRestore) {
        this.skipCategoryHrefRestore = skipCategoryHrefRestore;
    }

    private void setTopCategoryHref(String topCategoryHref) {
        this.topCategoryHref = topCategoryHref;
    }

    protected void closeCursorIfNeeded(Cursor toClose, Cursor newCursor) {
        BaseLocalLoader.closeCursorIfNeeded(toClose, newCursor);
    }

    protected String getCurrentCategoryHref() {
        return curCategoryHref;
    }

    /**
     * Null until the filters loader has delivered; after that it selects by the current href at
     * call time, so changing the href changes the result without a reload.
     */
    protected SearchField[] getSearchFields() {
        return searchFields != null ? searchFields.getFields(getCurrentCategoryHref()) : null;
    }

    public Category getTopCategory() {
        return topCategory;
    }

    protected String getTopCategoryHref() {
        return topCategoryHref;
    }

    /**
     * A ManageableFragment parent decides: the result is true only when it answers with the
     * categories page id, even if pagerChild is false; otherwise the stored flag is returned.
     */
    protected boolean isPagerChild() {
        Fragment parent = getParentFragment();
        if (parent instanceof ManageableFragment) {
            Object id = ((ManageableFragment) parent).notify(buildBundle(Constants.ACTION_PAGE_ID));
            return id != null && (int) id == R.string.page_material_categories;
        }

        return pagerChild;
    }

    protected void loadSearchFilters() {
        // -1 is the action later forwarded to onSearchFieldsLoaded.
        loadSearchFilters(-1);
    }

    @AMainThread
    protected void loadSearchFilters(int action) {
        // Stored now and read in onLoadFinished, so a second call before the load finishes
        // overwrites the action the first one passed.
        setAction(action);
        // The top category has to be known before its filters can be loaded
        if (TextUtils.isEmpty(getTopCategoryHref())) {
            // The filters load is then started from onLoadFinished once the top category arrives.
            loadTopCategoryInternal();
        } else {
            loadSearchFiltersInternal();
        }
    }

    @Override
    public void activate(Bundle params, Object... args) {
        super.activate(params, args);
        // Bundles are applied in order, so a later bundle overrides keys set by an earlier one;
        // null and non-Bundle args are skipped.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null || !(arg instanceof Bundle)) {
                    continue;
                }
                Bundle bundle = (Bundle) arg;
                // This key differs from EXTRA_PASSED_VIEW_PAGER_CHILD, which is used only for
                // saved state.
                if (bundle.containsKey("EXTRA_VIEW_PAGER_CHILD")) {
                    this.pagerChild = bundle.getBoolean("EXTRA_VIEW_PAGER_CHILD");
                }
                if (bundle.containsKey(EXTRA_SKIP_CATEGORY_HREF_RESTORE)) {
                    setSkipCategoryHrefRestore(bundle.getBoolean(EXTRA_SKIP_CATEGORY_HREF_RESTORE));
                }
                if (bundle.containsKey(EXTRA_CURRENT_CATEGORY_HREF)) {
                    setCurrentCategoryHref(bundle.getString(EXTRA_CURRENT_CATEGORY_HREF));
                }
                if (bundle.getByteArray(EXTRA_STATE_ACCESSOR) != null) {
                    final byte[] bytes = bundle.getByteArray(EXTRA_STATE_ACCESSOR);
                    // Goes into the static accessor, so every instance sees the decoded state.
                    STATE_ACCESSOR.set(SearchFieldsState.fromBlob(bytes));
                }
            }
        }
    }

    @Override
    public Object notify(Bundle action) {
        switch (extractAction(action)) {
            case Constants.ACTION_GET_TOP_CAT:
                // Null until the top-category loader has delivered a category.
                return getTopCategory();
            default:
                return super.notify(action);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case TOP_CATEGORY_LOADER:
                // Passes the selection string with the current href as its only argument;
                // onLoadFinished turns the result into a Category.
                return new CursorLoader(getActivity(), Contract.Category.contentUri, null, "SELECT TOP BY HREF", new String[]{getCurrentCategoryHref()}, null);
            case SEARCH_FILTERS_LOADER:
                // Keyed by the top href rather than the current one; getSearchFields then picks
                // the fields for the current href from the result.
                return new CursorLoader(getActivity(), Contract.SearchFilter.contentUri, null, "SELECT FILTERS WHERE HREF = %s", new String[]{getTopCategoryHref()}, null);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader != null) {
            switch (loader.getId()) {
                case TOP_CATEGORY_LOADER:
                    // May be null; the cached top href then stays unchanged, and the filters load
                    // still starts, with an empty href if none was cached.
                    final Category topCategory = Category.fromCursor(data);

                    // The previous cursor is closed only after the new data has been parsed from
                    // the delivered one.
                    closeCursorIfNeeded(topCategoryCursor, data);
                    topCategoryCursor = data;
                    setTopCategory(topCategory);

                    if (topCategory != null) {
                        setTopCategoryHref(topCategory.getHref());
                    }
                    loadSearchFiltersInternal();
                    break;
                case SEARCH_FILTERS_LOADER:
                    searchFields = SearchFields.fromCursor(data, true);
                    closeCursorIfNeeded(searchFiltersCategoryCursor, data);
                    searchFiltersCategoryCursor = data;
                    // Delivers the fields for the current href together with the action saved by
                    // loadSearchFilters.
                    onSearchFieldsLoaded(getSearchFields(), getAction());
                    break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader != null) {
            switch (loader.getId()) {
                case TOP_CATEGORY_LOADER:
                    // The loader's data is no longer usable; closing it and dropping the reference
                    // keeps it from being used or closed again.
                    closeCursorIfNeeded(topCategoryCursor, null);
                    topCategoryCursor = null;
                    break;
                case SEARCH_FILTERS_LOADER:
                    closeCursorIfNeeded(searchFiltersCategoryCursor, null);
                    searchFiltersCategoryCursor = null;
                    break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle instanceState) {
        if (instanceState != null) {
            // Skipped when activate asked to keep its own href.
            if (!isSkipCategoryHrefRestore()) {
                final String categoryHref = instanceState.getString(EXTRA_CURRENT_CATEGORY_HREF);

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Restore: " + categoryHref + " isAdded: " + isAdded());
                }

                setCurrentCategoryHref(categoryHref);
            }

            // Restored in every case, defaulting to false when absent.
            pagerChild = instanceState.getBoolean(EXTRA_PASSED_VIEW_PAGER_CHILD, false);
        }

        // Runs after the href is set, so the base restore sees it in place.
        super.onRestoreInstanceState(instanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String categoryHref = getCurrentCategoryHref();

        // Without a current href, fall back to the category id at the end of toString()
        if (TextUtils.isEmpty(categoryHref)) {
            // Example: a toString() ending in ":42}" gives the last token "42}", trimmed to "42"
            // and parsed to 42; the href of category 42 is saved, or null if no such category
            // exists, while ids below zero leave the href unchanged.
            final String[] tokens = toString().split(":");
            if (tokens != null && tokens.length > 0) {
                final String id = StringTrimmer.trimRight(tokens[tokens.length - 1], "}");
                final int categoryId = SimpleTypeParser.tryParseInt(id);
                if (categoryId >= 0) {
                    final Category category = ContentProvidersHelper.categories().byId(categoryId);
                    if (category != null) {
                        categoryHref = category.getHref();
                    } else {
                        categoryHref = null;
                    }
                }
            }
        }

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Save: " + categoryHref + " isAdded: " + isAdded());
        }

        // A null href is stored as is; onRestoreInstanceState then sets the current href to null.
        outState.putString(EXTRA_CURRENT_CATEGORY_HREF, categoryHref);
        outState.putBoolean(EXTRA_PASSED_VIEW_PAGER_CHILD, pagerChild);
        super.onSaveInstanceState(outState);
    }

    protected abstract void onSearchFieldsLoaded(SearchField[] fields, int action);

    protected void setAction(int action) {
        this.action = action;
    }

    protected void setCurrentCategoryHref(String curCategoryHref) {
        this.curCategoryHref = curCategoryHref;
        // Mirrored into the accessor-backed page abbreviation field
        pageAbbr = curCategoryHref;
    }

    protected void setTopCategory(Category topCategory) {
        this.topCategory = topCategory;
    }

    protected void setupViewsOnDetach(View view) {
        // Only pager children with a ViewGroup root are handled; other cases return without
        // changes.
        if (!isPagerChild() || !(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup parent = (ViewGroup) view;
        // Stops animation-end events on the RelativeLayoutEx and CoordinatorLayoutEx views that
        // ViewHelper.findChildViews finds under the root.
        turnOffAnimEndEvent(ViewHelper.findChildViews(parent, RelativeLayoutEx.class).iterator());
        turnOffAnimEndEvent(ViewHelper.findChildViews(parent, CoordinatorLayoutEx.class).iterator());
    }

    protected void turnOffAnimEndEvent(Iterator<View> views) {
        // A null iterator is a no-op; views that are not OnAnimationEndSender are skipped.
        if (views == null) {
            return;
        }

        while (views.hasNext()) {
            final View view = views.next();
            if (view instanceof OnAnimationEndSender) {
                ((OnAnimationEndSender) view).turnOffAnimEndEvent();
            }
        }
    }
}
