package com.elsanix.library.interfaces.material;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;

/**
 * The view of a search field that the filter views read.
 */
public interface SearchFieldProxy {

    SearchField getTarget();

    String getDateFormat();

    JSONValue getDefaultValue();

    String getDisplayName();

    String getName();

    JSONValue[] getOptions();

    String getPlaceholder();

    SearchField[] getSubFields();
}
