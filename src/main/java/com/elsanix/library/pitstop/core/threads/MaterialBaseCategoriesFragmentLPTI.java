package com.elsanix.library.pitstop.core.threads;

import com.elsanix.library.model.Category;

/**
 * What MaterialBaseCategoriesFragmentLPT asks of the categories page: its category, and the page
 * of the parent category to show once that is read.
 */
public interface MaterialBaseCategoriesFragmentLPTI {
    Category getCategory();

    void showCategoriesPageBackUi(Category category);
}
