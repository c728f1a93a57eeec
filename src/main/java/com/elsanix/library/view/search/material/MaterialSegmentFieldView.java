/*
 * A single-choice search field shown as a label with the current choice beneath it. setData stores
 * the proxy's field and values and shows the first selected value; failing that, it looks for an
 * option that matches the proxy's default and records it through saveFakeState. It also derives
 * the label text. A click opens a dialog that lists the field's options; picking one reports a
 * save or a removal under the field's name, reloads the shared state through STATE_ACCESSOR and
 * refreshes the hint. fakeState holds the defaulted value until the user picks something, and is
 * cleared then.
 */
package com.elsanix.library.view.search.material;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class MaterialSegmentFieldView extends RelativeLayout
        implements MaterialSearchFieldView {

    private static final String TAG = MaterialSegmentFieldView.class.getSimpleName();

    /**
     * Static, so every instance reads through the same accessor. read receives the field name, or
     * null when no field is stored yet.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    protected TextView text;

    protected TextView hintText;

    protected int height;

    private SearchFieldViewState searchFieldViewState;

    /**
     * One-value list set by saveFakeState. When present, the dialog preselects it instead of
     * selectedValuesCopy().
     */
    private List<JSONValue> fakeState;

    public MaterialSegmentFieldView(Context context) {
        super(context);
    }

    public MaterialSegmentFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     Support methods
     */
    private SearchFieldViewState getSearchFieldViewState() {
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    private List<JSONValue> getCurrentSearchFieldState() {
        return STATE_ACCESSOR.read(
                getSearchFieldViewState().searchField() != null
                        ? getSearchFieldViewState().searchField().getName()
                        : null);
    }

    private void save() {
        // Reads the shared state back for this field instead of relying on local values, so the
        // hint shows what the accessor now holds. A null or empty result leaves the hint text
        // unchanged.
        List<JSONValue> currentState = getCurrentSearchFieldState();
        getSearchFieldViewState().selectedValues(currentState);
        updateHint(currentState);
    }

    /**
     * Needs searchField() to be set because its name is read. Only setData calls this, and only after
     * storing the field.
     */
    private void saveFakeState(JSONValue value) {
        // The default is reported before it is read back, so the save that follows finds it in the
        // shared state. It is also kept locally so that the dialog can preselect it.
        saveSearchFieldValue(getSearchFieldViewState().searchField().getName(),
                             value, false);
        fakeState = new ArrayList<JSONValue>();
        fakeState.add(value);
        save();
    }

    private List<JSONValue> getFakeState() {
        return fakeState;
    }

    protected TextView getHintText() {
        return hintText;
    }

    protected TextView getText() {
        return text;
    }

    protected int getHeightRes() {
        return height;
    }

    protected void onInit() {
        // height is passed to setMinimumHeight as it is. Unless it is assigned, it is 0 and
        // imposes no minimum.
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getHeightRes());

        setOnClickListener(new OnClickListener() {

            // Performs the same steps as the outer save. onItemClick below resolves save() to this
            // method because this is the nearest enclosing class that declares it.
            private void save() {
                List<JSONValue> currentState = getCurrentSearchFieldState();
                getSearchFieldViewState().selectedValues(currentState);
                updateHint(currentState);
            }

            @Override
            public void onClick(View view) {
                JSONValue[] options = null;
                final SearchField searchField =
                        getSearchFieldViewState().searchField();
                if (searchField != null) {
                    options = searchField.getOptions();
                }

                // Without a field, or with no options, the click does nothing.
                if (options != null && options.length > 0) {
                    final JSONValuesAdapter adapter = new JSONValuesAdapter(getContext());

                    // A pending default from setData takes precedence over the stored selection,
                    // so the dialog marks the defaulted option as checked.
                    List<JSONValue> selected = getFakeState();
                    if (selected == null) {
                        selected = getSearchFieldViewState().selectedValuesCopy();
                    }

                    adapter.setSelected(selected);
                    adapter.setItems(options);
                    adapter.setMultiple(false);

                    // The dialog cannot be cancelled, so it closes only through Cancel or an item
                    // click.
                    final AlertDialog dialog = new AlertDialog.Builder(getContext())
                            .setTitle(getText().getText())
                            .setCancelable(false)
                            .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                                @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                                public void changeSearchFieldValues(String key, List<JSONValue> values) { }

                                @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                                public void clearSearchFieldValues(String key) { }

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel reports the stored selection again, or clears the
                                    // field when there is none, so the shared state matches what
                                    // this view holds.
                                    if (searchField != null
                                            && !TextUtils.isEmpty(searchField.getName())) {
                                        List<JSONValue> currentValues = getSearchFieldViewState().selectedValuesCopy();
                                        if (currentValues != null) {
                                            changeSearchFieldValues(searchField.getName(), currentValues);
                                        } else {
                                            clearSearchFieldValues(searchField.getName());
                                        }
                                    }
                                }
                            })
                            .setAdapter(adapter, null)
                            .create();
                    // In single-choice mode the list updates the checked rows before it calls
                    // onItemClick, so isChecked below reflects the tap.
                    dialog.getListView().setItemsCanFocus(false);
                    dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                        public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) { }

                        @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                        public void removeSearchFieldValue(String key, JSONValue value) { }

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // searchField is not null here, because the dialog is built only when
                            // the field had options.
                            String name = searchField.getName();
                            JSONValue value = adapter.getItem(position);
                            if (((CheckedTextView) view).isChecked()) {
                                saveSearchFieldValue(name, value, false);
                            } else {
                                removeSearchFieldValue(name, value);
                            }
                            // Clearing fakeState after a real choice makes the next dialog
                            // preselect from the stored state instead of from the default.
                            fakeState = null;
                            save();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private boolean updateHint(List<JSONValue> values) {
        // Only the first value is shown. A null or empty list leaves the hint as it is and returns
        // false.
        if (values != null && values.size() > 0) {
            return updateHint(values.get(0));
        } else {
            return false;
        }
    }

    private boolean updateHint(JSONValue value) {
        // Returns true only for a non-null value; setData treats false as the signal to look for a
        // default.
        if (value != null) {
            getHintText().setText(
                    WordCapitalize.capitalizeEveryWord(
                            value.toDisplayName()));
            return true;
        }
        getHintText().setText(R.string.common_not_selected_lc);
        return false;
    }

    private String normalizeText(String val) {
        try {
            // Inserts a space before each uppercase letter that follows a lowercase one or
            // precedes one, then passes the result to StringTrimmer.trim with " ". For example,
            // "PriceRange" becomes " Price Range" before trimming, and "ABCDef" becomes "ABC Def".
            return StringTrimmer.trim(val
                    .replaceAll("((?<=\\p{Ll})\\p{Lu}|\\p{Lu}(?=\\p{Ll}))", " $1"), " ");
        } catch (Exception e) {
            // On any exception the input is returned unchanged; the error is logged only when
            // VelvetroApplication.DEBUG is set.
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
            return val;
        }
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }

    @Override
    public void setData(SearchFieldProxy proxy, List<JSONValue> values) {
        JSONValue[] options = null;
        if (proxy != null) {
            options = proxy.getOptions();
        }

        // Fields without options are hidden. proxy is not null in this branch, because the options
        // came from it.
        if (options != null && options.length > 0) {
            getSearchFieldViewState()
                    .searchField(proxy.getTarget())
                    .selectedValues(values);

            boolean foundSelected = false;
            // firstSelectedValue can be null; in that case updateHint writes the not-selected text
            // and the search for a default begins.
            JSONValue selectedValue = getSearchFieldViewState().firstSelectedValue();
            if (!updateHint(selectedValue)) {
                JSONValue firstDefault = null;
                for (JSONValue option : options) {
                    // Only options that wrap a primitive JSON value are candidates, and the first
                    // such option is remembered as the fallback hint.
                    if (option.getType() == JSONValue.SearchFieldValueType.JSON_VALUE) {
                        JSONValue jsonValue = option.getJsonValue();
                        if (jsonValue != null && jsonValue.isPrimitive()) {
                            if (firstDefault == null) {
                                firstDefault = option;
                            }

                            // This branch is reached only when selectedValue is null, so the
                            // comparison is against proxy.getDefaultValue(). The matching inner
                            // value, not the option itself, goes to saveFakeState.
                            if (jsonValue.equalsPrimitiveValues(
                                    selectedValue != null
                                            ? selectedValue
                                            : proxy.getDefaultValue())) {
                                saveFakeState(jsonValue);
                                foundSelected = true;
                                break;
                            }
                        }
                    }
                }

                // When no option matched the default, the first primitive option is shown as the
                // hint but nothing is saved, and fakeState stays unset.
                if (!foundSelected
                        && firstDefault != null) {
                    updateHint(firstDefault);
                }
            }

            // The label is the display name, or else the name with underscores turned into spaces
            // and each word capitalized; for example, "price_range" gives "Price Range".
            String title = proxy.getDisplayName();
            String name = proxy.getName();
            if (TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(name)) {
                    name = name.replace("_", " ");
                }
                title = WordCapitalize.capitalizeEveryWord(name);
            }
            // A one-word title such as "PriceRange" is split by normalizeText, while titles that
            // already contain a space are used as they are.
            if (!TextUtils.isEmpty(title)
                    && !StringAnalyzer.contains(title, " ")) {
                getText().setText(normalizeText(title));
            } else {
                getText().setText(title);
            }
        } else {
            // The view is hidden without storing the field, so if none was stored before, a later
            // click finds no field and opens nothing.
            setVisibility(GONE);
        }
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) { }
}
