package com.elsanix.library.model.extra;

import android.text.TextUtils;

import com.elsanix.library.model.SearchField;

/**
 * Finds a search field in a list of fields and in their sub-fields, depth first.
 */
public final class SearchFieldFinder {

    /**
     * The first field that has the flag set (SearchField.QUERY, USER_ID, ...), or null.
     */
    public static SearchField find(SearchField[] fields, String flag) {
        if (fields != null) {
            for (SearchField field : fields) {
                if (field == null) continue;
                if (field.is(flag)) return field;
                SearchField sub = find(field.getSubFields(), flag);
                if (sub != null) return sub;
            }
        }
        return null;
    }

    /**
     * The first field of that name, or null.
     */
    public static SearchField findByName(SearchField[] fields, String name) {
        if (fields != null) {
            for (SearchField field : fields) {
                if (field == null) continue;
                if (TextUtils.equals(field.getName(), name)) return field;
                SearchField sub = findByName(field.getSubFields(), name);
                if (sub != null) return sub;
            }
        }
        return null;
    }
}
