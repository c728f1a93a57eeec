package com.elsanix.library.model;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

/**
 * The "all of" row on top of a category's sub-categories: it stands for the category itself, so
 * it opens the category's ads instead of its sub-categories, and it stays first.
 */
public final class AllOfCategory extends Category {

    public AllOfCategory(Category category) {
        setId(category.getId());
        setParentId(category.getParentId());
        setHref(category.getHref());
        setAbbr(category.getAbbr());
        setCategoryType(category.getCategoryType());
        setByOwnerByDealerType(category.getByOwnerByDealerType());
        setName(ResourcesManager.getInstance().getString(R.string.common_all_of) + " " + category.getName());
        setUnmovable(true);
    }
}
