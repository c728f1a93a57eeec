/*
 * Maps a search field type to the builder of its filters-screen view and builds a new view bound
 * to the given context on every call. Each of the eight handled types has its own view class. Any
 * type without a case here falls to default and gives null, so callers get no view for it.
 */
package com.elsanix.library.model.extra.material;

import android.content.Context;

import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.view.search.material.MaterialCheckBoxFieldView_;
import com.elsanix.library.view.search.material.MaterialDateFieldView_;
import com.elsanix.library.view.search.material.MaterialGroupFieldView_;
import com.elsanix.library.view.search.material.MaterialHiddenFieldView_;
import com.elsanix.library.view.search.material.MaterialSearchBoxFieldView_;
import com.elsanix.library.view.search.material.MaterialSegmentFieldView_;
import com.elsanix.library.view.search.material.MaterialSelectFieldView_;
import com.elsanix.library.view.search.material.MaterialTextFieldView_;

/**
 * Creates the filters-screen view for a search field type; UNDEFINED gives null.
 */
public final class MaterialSearchFieldViewFactory {

    public static MaterialSearchFieldView create(Context context, SearchField.SearchFieldType type) {
        // A null type throws NullPointerException at this switch. A type added to SearchFieldType
        // without a case here builds no view.
        switch (type) {
            case CHECKBOX:
                return MaterialCheckBoxFieldView_.build(context);
            case TEXT:
                return MaterialTextFieldView_.build(context);
            case SELECT:
                return MaterialSelectFieldView_.build(context);
            case SEGMENT:
                return MaterialSegmentFieldView_.build(context);
            case SEARCHBOX:
                return MaterialSearchBoxFieldView_.build(context);
            case DATE:
                return MaterialDateFieldView_.build(context);
            case GROUP:
                return MaterialGroupFieldView_.build(context);
            case HIDDEN:
                return MaterialHiddenFieldView_.build(context);
            default:
                return null;
        }
    }
}
