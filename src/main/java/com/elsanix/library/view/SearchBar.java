/*
 * Hosts a search input, a category spinner and filter and save-search icons in a bar whose visible
 * parts follow a SearchBarMode. SearchBar_ fills the fields. onInit styles the bar, and once the
 * children are bound onInitViews styles the text field, attaches a cursor-backed category adapter,
 * wires the click and selection listeners and applies the current mode. The spinner's chosen entry
 * is kept in category, rows arrive later through swapCursor, and setup links the input to a
 * searchable component.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.SpinnerCategoriesAdapter;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Category;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;

public class SearchBar extends LinearLayout {

    private static final String TAG = SearchBar.class.getSimpleName();

    // Resolved by the fonts aspect when read
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    private Typeface typeface;

    protected int searchBarHeight;
    protected int bgColor;

    protected SearchViewEx searchViewEx;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected Spinner searchInSpinner;

    protected ImageView filter;

    protected ImageView save_search;


    /**
     * Starts as NONE, so the spinner and both icons stay hidden until setSearchBarMode picks
     * another mode.
     */
    private SearchBarMode searchBarMode = SearchBarMode.NONE;

    protected SearchManager searchManager;
    protected InputMethodManager inputMethodManager;
    private SpinnerCategoriesAdapter spinnerCategoriesAdapter;
    /**
     * Last category picked in the spinner; null until a selection event arrives, and left as it
     * was when nothing is selected.
     */
    private Category category;

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private SpinnerCategoriesAdapter getSpinnerCategoriesAdapter() {
        return spinnerCategoriesAdapter;
    }

    /**
     * Shows just the views the mode names and hides the others; for example FILTERS_SAVES shows
     * filter and save_search but hides the spinner. All three views are dereferenced, so this can
     * only run once they are bound.
     */
    private void refreshMode() {
        switch (getSearchBarMode()) {
            case NONE: {
                getSearchInSpinner().setVisibility(GONE);
                getFilter().setVisibility(GONE);
                getSaveSearch().setVisibility(GONE);
                break;
            }
            case DEFAULT: {
                getSearchInSpinner().setVisibility(VISIBLE);
                getFilter().setVisibility(GONE);
                getSaveSearch().setVisibility(GONE);
                break;
            }
            case FILTERS: {
                getSearchInSpinner().setVisibility(GONE);
                getFilter().setVisibility(VISIBLE);
                getSaveSearch().setVisibility(GONE);
                break;
            }
            case SAVES: {
                getSearchInSpinner().setVisibility(GONE);
                getFilter().setVisibility(GONE);
                getSaveSearch().setVisibility(VISIBLE);
                break;
            }
            case FILTERS_SAVES: {
                getSearchInSpinner().setVisibility(GONE);
                getFilter().setVisibility(VISIBLE);
                getSaveSearch().setVisibility(VISIBLE);
                break;
            }
        }
    }

    /**
     * The dialog opens only when the bar lives in an Activity context; otherwise the click has no
     * effect. The search text passed in may be null.
     */
    private void showSaveSearchDialog(String search) {
        Context context = getContext();
        if (context != null && context instanceof Activity) {
            DialogsManager.showSaveSearchDialog(search);
        }
    }

    protected int getBgColor() {
        return bgColor;
    }

    public Category getCategory() {
        return category;
    }

    protected ImageView getFilter() {
        return filter;
    }

    protected InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    protected ImageView getSaveSearch() {
        return save_search;
    }

    protected int getSearchBarHeight() {
        return searchBarHeight;
    }

    public SearchBarMode getSearchBarMode() {
        return searchBarMode;
    }

    protected Spinner getSearchInSpinner() {
        return searchInSpinner;
    }

    protected SearchManager getSearchManager() {
        return searchManager;
    }

    protected SearchViewEx getSearchViewEx() {
        return searchViewEx;
    }

    public void hideKeyboard() {
        SearchViewEx searchViewEx = getSearchViewEx();
        if (searchViewEx != null) {
            searchViewEx.hideKeyboard();
        }
    }

    /**
     * A null argument leaves the icon's activated state untouched; only a real true or false
     * changes it.
     */
    public void highlightFiltersIcon(Boolean active) {
        if (active != null) {
            getFilter().setActivated(active);
        }
    }

    public void highlightSavedSearchIcon(Boolean active) {
        if (active != null) {
            getSaveSearch().setActivated(active);
        }
    }

    /**
     * Returns true while no adapter exists, that is before onInitViews, so a bar with no
     * categories loaded counts as empty.
     */
    public boolean isEmpty() {
        boolean vIsEmpty = true;
        if (getSpinnerCategoriesAdapter() != null) {
            vIsEmpty = getSpinnerCategoriesAdapter().isEmpty();
        }
        return vIsEmpty;
    }

    protected void onInit() {
        setBackgroundColor(getBgColor());
        setMinimumHeight(getSearchBarHeight());
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void onInitViews() {

        // The inner text field of the SearchView is reached through the support library's id so
        // the styling below lands on it directly.
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) getSearchViewEx().findViewById(R.id.search_src_text);
        autoCompleteTextView.setTypeface(typeface);
        // ORs the flags in, so any paint flags the field already had are kept.
        autoCompleteTextView.setPaintFlags(autoCompleteTextView.getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        autoCompleteTextView.setGravity(Gravity.CENTER_VERTICAL);

        // Created without a cursor; rows only appear after swapCursor, and until then the spinner
        // lists nothing.
        spinnerCategoriesAdapter = new SpinnerCategoriesAdapter(getContext(), null);
        getSearchInSpinner().setAdapter(spinnerCategoriesAdapter);

        getSearchInSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (getSpinnerCategoriesAdapter() != null) {
                    // pos indexes the adapter's rows, so the stored category is the entry shown in
                    // the spinner.
                    category = getSpinnerCategoriesAdapter().getItem(pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        getSaveSearch().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the dialog gets whatever the field holds when the icon is
                // tapped.
                Editable text = autoCompleteTextView.getText();
                String vSearch = null;
                if (text != null) {
                    vSearch = text.toString();
                }
                showSaveSearchDialog(vSearch);
            }
        });

        getFilter().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchFilters();
            }
        });
        // Applied last because it touches all three views, which are bound by now.
        refreshMode();
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        getSearchViewEx().setOnQueryTextListener(listener);
    }

    /**
     * Skipped when ViewHelper does not report the view as added. A BadTokenException from the call
     * is caught and only logged in debug builds, so the query is dropped instead of crashing.
     */
    public void setQuery(CharSequence query, boolean submit) {
        SearchViewEx searchViewEx = getSearchViewEx();
        if (ViewHelper.isViewAdded(searchViewEx)) {
            try {
                searchViewEx.setQuery(query, submit);
            } catch (WindowManager.BadTokenException e) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            }
        }
    }

    /**
     * Stores the mode and reapplies it at once; refreshMode uses the child views, so this belongs
     * after they are bound.
     */
    public void setSearchBarMode(SearchBarMode searchBarMode) {
        this.searchBarMode = searchBarMode;
        refreshMode();
    }

    public void setSelection(int position) {
        getSearchInSpinner().setSelection(position);
    }

    /**
     * Scans rows in order and selects the first whose href equals catHref, then stops.
     * TextUtils.equals treats two nulls as equal, and no match leaves the selection as it was.
     * With hrefs [x, y, y] and catHref y, row 1 is selected.
     */
    public void setSelection(String catHref) {
        if (getSpinnerCategoriesAdapter() != null) {
            int count = getSpinnerCategoriesAdapter().getCount();
            for (int i = 0; i < count; i++) {
                Category vCategory = getSpinnerCategoriesAdapter().getItem(i);
                if (vCategory != null) {
                    String vHref = vCategory.getHref();
                    if (TextUtils.equals(vHref, catHref)) {
                        setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Needs searchManager and the input to be set. Passing false to setIconifiedByDefault keeps
     * the field expanded rather than collapsed to an icon.
     */
    public void setup(ComponentName componentName) {
        getSearchViewEx().setSearchableInfo(getSearchManager().getSearchableInfo(componentName));
        getSearchViewEx().setIconifiedByDefault(false);
    }

    public void showKeyboard() {
        SearchViewEx searchViewEx = getSearchViewEx();
        if (searchViewEx != null) {
            searchViewEx.showKeyboard();
        }
    }

    // Handled by the notifications aspect
    @ANotify(vvalue = R.string.show_search_filters_receiver)
    public void showSearchFilters() {
    }

    /**
     * Ignored until onInitViews has built the adapter, so a cursor passed earlier is not shown.
     */
    public void swapCursor(Cursor cursor) {
        if (getSpinnerCategoriesAdapter() != null) {
            getSpinnerCategoriesAdapter().swapCursor(cursor);
        }
    }

    /**
     * Each value picks which of the spinner, filter icon and save icon refreshMode shows; DEFAULT
     * is the only mode that shows the spinner.
     */
    public static enum SearchBarMode {
        NONE,
        DEFAULT,
        FILTERS,
        SAVES,
        FILTERS_SAVES
    }

}
