package com.elsanix.library.interfaces;

/**
 * The ContentView interface gives you the id of the original content view
 * This way you can access this view elements
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public interface ContentView {
    // Boxed Boolean: an implementation may return null, so check before unboxing.
    Boolean isAvailable();

    void onAvailable();

    int id();
}
