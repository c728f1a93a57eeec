/*
 * Makes shallow copies of lists, as a new list or a new set.
 */
package com.velvetro.utils.common.helpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CollectionsHelper {

    private CollectionsHelper() {
    }

    /**
     * A shallow copy; null stays null.
     */
    public static <T> List<T> copyList(List<T> list) {
        return list != null ? new ArrayList<>(list) : null;
    }

    public static <T> HashSet<T> listToSet(List<T> list) {
        // Unlike copyList, null gives an empty set; duplicates in the list collapse to one
        // element.
        return list != null ? new HashSet<>(list) : new HashSet<T>();
    }
}
