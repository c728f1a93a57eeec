package com.elsanix.library.interfaces;

import android.graphics.Rect;

/**
 * A view that keeps a snapshot of its hit rect, checked when its live hit rect misses a touch.
 */
public interface ExView {

    void getHitRectSnapshot(Rect rect);
}
