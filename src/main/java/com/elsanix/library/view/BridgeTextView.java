/*
 * A text view that reports each setVisibility call to one optional listener, after the view has
 * applied the new value itself. The listener lives in a single field, so setting a new one
 * replaces the old one, and setting null stops the reports.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

public class BridgeTextView extends PatchedTextView {
    public BridgeTextView(Context context) {
        super(context);
    }

    public BridgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnVisibilityChangeListener getOnVisibilityChangeListener() {
        return onVisibilityChangeListener;
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }

    private OnVisibilityChangeListener onVisibilityChangeListener;


    public interface OnVisibilityChangeListener {
        void setVisibility(int visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        // The parent is updated first, so the listener runs while the view is already in its new
        // state.
        super.setVisibility(visibility);
        if (getOnVisibilityChangeListener() != null) {
            getOnVisibilityChangeListener().setVisibility(visibility);
        }
    }
}
