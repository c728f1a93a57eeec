/*
 * A view that never shows itself. When it is given a search field and its values, it hides itself
 * and records them in a SearchFieldViewState that is built when first needed. attach still adds it
 * to a parent like the other field views, so it stays part of the form.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldViewState;

import java.util.List;

public class MaterialHiddenFieldView extends View implements MaterialSearchFieldView {

    private SearchFieldViewState searchFieldViewState;

    public MaterialHiddenFieldView(Context context) {
        super(context);
    }

    public MaterialHiddenFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHiddenFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
    Support methods
     */
    private SearchFieldViewState getSearchFieldViewState() {
        // The state is built on first use, so setData and any later reads share one state object
        // for the life of the view.
        if (searchFieldViewState == null) {
            searchFieldViewState = SearchFieldViewState.build();
        }
        return searchFieldViewState;
    }

    @Override
    public void attach(ViewGroup parent) {
        if (parent != null) {
            parent.addView(this);
        }
    }

    @Override
    public void setData(SearchFieldProxy proxy, List<JSONValue> values) {
        // proxy must not be null, since getTarget is called on it without a check. The view is set
        // to GONE first, whatever the data is.
        setVisibility(GONE);
        getSearchFieldViewState()
                .searchField(proxy.getTarget())
                .selectedValues(values);
    }
}
