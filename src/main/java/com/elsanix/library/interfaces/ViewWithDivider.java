package com.elsanix.library.interfaces;

/**
 * A list row that draws a divider, which its adapter turns on or off.
 */
public interface ViewWithDivider {

    void setDividerEnabled(boolean isDividerEnabled);
}
