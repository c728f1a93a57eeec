/*
 * Holds a category's child Category array and a has-subcategories flag that is set on its own
 * rather than derived from the array. Storing the array sorts it in place by Category's natural
 * order, unless sort is false or the array is null.
 */
package com.elsanix.library.model;

import java.util.Arrays;

public final class SubCategories {
    private Category mSubcategories[];

    private boolean mHasSubcategories;

    public Category[] getSubcategories() {
        return mSubcategories;
    }

    public boolean hasSubcategories() {
        return mHasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.mHasSubcategories = hasSubcategories;
    }

    @SuppressWarnings("unused")
    public void setSubcategories(Category[] subcategories) {
        setSubcategories(subcategories, true);
    }

    public void setSubcategories(Category[] subcategories, boolean sort) {
        if (sort && subcategories != null) {
            Arrays.sort(subcategories);
        }

        this.mSubcategories = subcategories;
    }
}
