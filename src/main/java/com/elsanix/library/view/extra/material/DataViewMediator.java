package com.elsanix.library.view.extra.material;

import android.view.View;

/**
 * Pushes a part of the data into the views of a page: on each change it finds the views by id and
 * fills each one found.
 */
public interface DataViewMediator {

    int[] viewsToFind();

    void foundView(int id, View view);

    void notifyDataHasChanged();
}
