package com.elsanix.library.interfaces;

/**
 * A list row with a header line above it, shown with a text or hidden.
 */
public interface ViewWithHeader {

    void showHeader(int resid);

    void showHeader(CharSequence text);

    void hideHeader();
}
