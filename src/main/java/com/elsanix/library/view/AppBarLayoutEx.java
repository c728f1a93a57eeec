/*
 * An app bar layout whose two-argument setExpanded has an empty body, so calls to that overload
 * leave the bar's expanded or collapsed state unchanged.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 *  If need to prevent closing/opening / pinned again
 */

public class AppBarLayoutEx extends AppBarLayout {

    public AppBarLayoutEx(Context context) {
        super(context);
    }

    public AppBarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setExpanded(boolean expanded, boolean animate) {

    }
}
