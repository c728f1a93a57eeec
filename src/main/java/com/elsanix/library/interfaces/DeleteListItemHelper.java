package com.elsanix.library.interfaces;

/**
 * Use this interface to delete certain items in lists
 */
public interface DeleteListItemHelper {
    /**
     * Removes the item at the given position in the list.
     */
    void deleteItem(int index);
}
