/*
 * Builds category lists from a cursor and splits a category href into an abbreviation and names,
 * looking categories up through the content provider helper.
 */
package com.elsanix.library.common;

import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.model.Category;
import com.elsanix.library.provider.ContentProvidersHelper;

import java.util.ArrayList;

public class CategoriesHelper {

    /**
     * Reads every row starting from the first, skipping rows that yield no Category and skipping
     * header rows. A row with href "free_stuff_top" is placed at index 0. A null cursor gives an
     * empty list. The cursor is moved but not closed.
     */
    public static ArrayList<Category> cursorToList(final Cursor c) {
        if (c != null) {
            final ArrayList<Category> result = new ArrayList<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                final Category category = Category.fromCursor(c);
                if (category != null && !category.isHeader()) {
                    final String href = category.getHref();
                    if (!TextUtils.isEmpty(href) && href.equals("free_stuff_top")) {
                        result.add(0, category);
                    } else {
                        result.add(category);
                    }
                }
                c.moveToNext();
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    // returns: (resultCatAbbr, resultCatName, resultSubCatName)
    public static String[] getCatAbbrWithCatNameWithSubCatName(final String catHref) {
        if (TextUtils.isEmpty(catHref)) {
            return new String[3];
        }
        final Category cat = ContentProvidersHelper.categories().byHref(catHref);
        // An unknown href gives three nulls, the same as an empty href.
        if (cat == null) {
            return new String[3];
        }
        String resultCatAbbr, resultCatName, resultSubCatName;
        final Category topCat = ContentProvidersHelper.categories().topByHref(catHref);
        // A top-level category, or one with no top found, fills abbr, name, null. A subcategory
        // fills its own abbreviation, then the top category's name, then its own name; for
        // example, a child of "for sale" gives its abbreviation, "for sale", then its own name.
        if (topCat == null || topCat.equals(cat)) {
            resultCatAbbr = cat.getAbbr();
            resultCatName = cat.getName();
            resultSubCatName = null;
        } else {
            resultCatAbbr = cat.getAbbr();
            resultCatName = topCat.getName();
            resultSubCatName = cat.getName();
        }
        return new String[]{resultCatAbbr, resultCatName, resultSubCatName};
    }
}
