/*
 * Holds a Realm list of categories in a Realm object with no primary key, so Realm imposes no
 * uniqueness on containers.
 */
package com.elsanix.library.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CCRLMTopCategoriesContainer extends RealmObject {
    private RealmList<CCRLMCategoryData> categories;

    public RealmList<CCRLMCategoryData> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<CCRLMCategoryData> categories) {
        this.categories = categories;
    }
}
