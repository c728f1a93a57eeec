/*
 * A CoordinatorLayout that exposes its horizontal translation as a fraction of its own width
 * through a getter and setter pair, and sends a fixed local broadcast through the shared
 * BroadcastManager when it is detached from the window. The broadcast flag starts on and changes
 * only through the two OnAnimationEndSender methods, so a view switched off stays silent until it
 * is switched on again.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elsanix.library.interfaces.OnAnimationEndSender;
import com.velvetro.utils.common.managers.BroadcastManager;

public class CoordinatorLayoutEx extends CoordinatorLayout implements OnAnimationEndSender{
    private static final String TAG = CoordinatorLayoutEx.class.getSimpleName();

    private boolean fireAnimationEndEvent = true;

    public CoordinatorLayoutEx(Context context) {
        super(context);
    }

    public CoordinatorLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 while the view has no width yet, which avoids dividing by zero; for example, a
     * translation of 150 on a width of 300 gives 0.5.
     */
    public float getXFraction() {
        final int width = getWidth();
        return width == 0 ? 0 : getTranslationX() / width;
    }

    @Override
    public void onDetachedFromWindow() {
        // The broadcast goes out before the superclass detach logic runs.
        if(fireAnimationEndEvent) {
            BroadcastManager.getInstance().localBroadcast("com.brisatia.googleplay.craig.freever.ACTION_ANIMATION_END");
        }
        super.onDetachedFromWindow();
    }

    /**
     * Before layout the width is 0, so the translation is reset to 0 rather than scaled; for
     * example, a fraction of -1 on a width of 300 moves the view 300 pixels left.
     */
    public void setXFraction(float xFraction) {
        final int width = getWidth();
        setTranslationX(width > 0 ? xFraction*width : 0);
    }

    @Override
    public void turnOffAnimEndEvent() {
        fireAnimationEndEvent = false;
    }

    @Override
    public void turnOnAnimEndEvent() {
        fireAnimationEndEvent = true;
    }
}
