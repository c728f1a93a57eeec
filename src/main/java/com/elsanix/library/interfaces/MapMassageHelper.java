package com.elsanix.library.interfaces;

/**
 * Shows the user a message (a string resource) from the map of a posting form.
 */
public interface MapMassageHelper {

    void sentMassageToUi(int messageResId);
}
