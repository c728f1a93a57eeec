/*
 * A labelled autocomplete text field for a search form. onInitViews wires the edit text: each text
 * change is reported as a single value under the field's name, and suggestions come from a
 * SearchViewAutoCompleteAdapter. setData fills the label, hint, text and the adapter's URL from
 * the proxy's target field, or hides the view when there is no field. consume passes a category
 * href to the same adapter. editText and text are assigned by
 * MaterialSearchBoxFieldView_.onViewChanged, so onInitViews may run only after they are set.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elsanix.library.adapter.SearchViewAutoCompleteAdapter;
import com.elsanix.library.interfaces.material.HrefConsumer;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.elsanix.library.view.ClearableAutocompleteEditText;
import com.velvetro.aspects.annotations.ANotify;

import java.util.List;
import com.elsanix.library.R;

public class MaterialSearchBoxFieldView extends LinearLayout
        implements MaterialSearchFieldView, HrefConsumer {

    /**
     * Both views stay null until MaterialSearchBoxFieldView_.onViewChanged looks them up, and the
     * getters return them unchanged.
     */
    protected ClearableAutocompleteEditText editText;
    protected TextView text;

    private SearchFieldViewState searchFieldViewState;

    public MaterialSearchBoxFieldView(Context context) {
        super(context);
    }

    public MaterialSearchBoxFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSearchBoxFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    public ClearableAutocompleteEditText getEditText() {
        return editText;
    }

    protected TextView getText() {
        return text;
    }

    protected void onInitViews() {
        setOrientation(HORIZONTAL);
        // A threshold of 1 means suggestions are requested as soon as one character is typed.
        getEditText().setThreshold(1);
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips reporting until setData has stored a field with a non-empty name, so text
                // entered before that is not sent anywhere.
                if (getSearchFieldViewState().searchField() != null
                        && !TextUtils.isEmpty(getSearchFieldViewState().searchField().getName())) {
                    saveSearchFieldValue(getSearchFieldViewState().searchField().getName(), new JSONValue(s.toString()), false);
                }
            }

            // The body is empty, so a call has an effect only through handling of its @ANotify
            // annotation, which names the search-fields state receiver. onTextChanged always
            // passes false for multiple.
            @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
            public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        getEditText().setAdapter(new SearchViewAutoCompleteAdapter(getContext()));
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }

    @Override
    public void setData(SearchFieldProxy proxy, List<JSONValue> values) {
        SearchField searchField = null;
        if (proxy != null) {
            searchField = proxy.getTarget();
        }

        if (searchField != null) {
            // The state is stored before setText below, because setting the text fires
            // onTextChanged, which reads the field name from this state and reports the first
            // selected value again.
            getSearchFieldViewState()
                    .searchField(searchField)
                    .selectedValues(values);

            getText().setText(searchField.getDisplayName());

            getEditText().setHint(searchField.getPlaceholder());
            getEditText().setText(getSearchFieldViewState().firstSelectedValueString());
            // The adapter type is checked because setAdapter can replace it. Only a
            // SearchViewAutoCompleteAdapter receives the field's URL format.
            ListAdapter listAdapter = getEditText().getAdapter();
            if (listAdapter instanceof SearchViewAutoCompleteAdapter) {
                ((SearchViewAutoCompleteAdapter) listAdapter).setUrl(searchField.getUrlFormat());
            }

            setVisibility(VISIBLE);
        } else {
            // A null proxy, or a proxy without a target, hides the field and leaves the stored
            // state untouched.
            setVisibility(GONE);
        }
    }

    @Override
    public void consume(String value) {
        // Does nothing unless the current adapter is a SearchViewAutoCompleteAdapter.
        ListAdapter listAdapter = getEditText().getAdapter();
        if (listAdapter instanceof SearchViewAutoCompleteAdapter) {
            ((SearchViewAutoCompleteAdapter) listAdapter).setCatHref(value);
        }
    }
}
