package com.elsanix.library.view.material.search.interfaces;

/**
 * Gets the visibility changes of the search view's parts by view id; true means handled.
 */
public interface OnSearchViewEventListener {

    boolean viewVisible(int viewID);

    boolean viewInvisible(int viewID);

    boolean viewGone(int viewID);
}
