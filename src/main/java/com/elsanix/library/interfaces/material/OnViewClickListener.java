package com.elsanix.library.interfaces.material;

/**
 * Gets a click on a list row: the row's position, its item and the last touch coordinates.
 */
public interface OnViewClickListener<T> {

    void onViewClick(int position, T item, int touchedViewXCoord, int touchedViewYCoord);
}
