/*
 * A SwipeRefreshLayout whose enabled state is taken from the swipeEnabled XML attribute when it is
 * built from XML.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsanix.library.R;

public class SwipeRefreshLayoutEx extends SwipeRefreshLayout {

    private boolean enable;

    /**
     * This constructor neither reads nor applies the flag, so the layout keeps the superclass's
     * default enabled state.
     */
    public SwipeRefreshLayoutEx(Context context) {
        super(context);
    }

    /**
     * An absent attribute leaves the flag false, so XML without swipeEnabled produces a disabled
     * layout.
     */
    public SwipeRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttribute(context, attrs);
        setEnabled(enable);
    }

    private void extractAttribute(final Context context, final AttributeSet attr) {
        if (context != null && attr != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attr, R.styleable.SwipeRefreshLayoutEx);

            enable = attributes.getBoolean(R.styleable.SwipeRefreshLayoutEx_swipeEnabled, false);

            attributes.recycle();
        }
    }
}
