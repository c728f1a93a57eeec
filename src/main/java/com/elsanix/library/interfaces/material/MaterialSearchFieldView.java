package com.elsanix.library.interfaces.material;

import android.view.ViewGroup;

import com.elsanix.library.model.JSONValue;

import java.util.List;

/**
 * A view of the search filters page that edits one search field.
 */
public interface MaterialSearchFieldView {

    void attach(ViewGroup parent);

    void setData(SearchFieldProxy proxy, List<JSONValue> values);
}
