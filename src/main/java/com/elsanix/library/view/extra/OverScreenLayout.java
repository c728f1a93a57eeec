/*
 * A RelativeLayoutEx that, when over-screen mode is allowed, measures itself exactly shiftHeight
 * pixels taller than its first laid-out height. The taller spec is built once, after the view
 * first has a height, and is then cached. Toggling the mode requests a new layout so the change
 * takes effect.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;

public class OverScreenLayout extends RelativeLayoutEx {

    /**
     * Extra height in pixels, 100 by default. It is read through getShiftHeight only when the
     * cached spec is first built.
     */
    protected int shiftHeight = 100;
    private int totalHeightMeasureSpec;

    private boolean overScreenModeAllowed = false;

    public OverScreenLayout(Context context) {
        super(context);
    }

    public OverScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int getShiftHeight() {
        return shiftHeight;
    }

    protected int getTotalHeightMeasureSpec() {
        // Built lazily, only once: before the first layout the height is 0 and 0 is returned.
        // After that the spec is fixed; for example, a height of 800 gives EXACTLY 900, and later
        // size changes do not update it.
        if (totalHeightMeasureSpec <= 0 && getHeight() > 0) {
            totalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getHeight() + getShiftHeight(), MeasureSpec.EXACTLY);
        }
        return totalHeightMeasureSpec;
    }

    protected boolean isOverScreenModeAllowed() {
        return overScreenModeAllowed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalHeightMeasureSpec = getTotalHeightMeasureSpec();
        // While no height exists the spec is 0, so the first measure pass always uses the parent's
        // spec, even with the mode allowed.
        if (totalHeightMeasureSpec > 0 && isOverScreenModeAllowed()) {
            super.onMeasure(widthMeasureSpec, totalHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOverScreenModeAllowed(boolean overScreenModeAllowed) {
        this.overScreenModeAllowed = overScreenModeAllowed;
        requestLayout();
    }
}
