package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar of the code-built pages (the ad page's collapsing header and its plain toolbar).
 */
public class ToolbarEx extends Toolbar {

    public ToolbarEx(Context context) {
        super(context);
    }

    public ToolbarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
