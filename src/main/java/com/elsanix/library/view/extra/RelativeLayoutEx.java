/*
 * A RelativeLayout that reads and sets its horizontal translation as a fraction of its width. It
 * also sends a fixed local broadcast through the BroadcastManager singleton on detach from the
 * window, unless that event has been turned off. The broadcast flag is on by default and changes
 * only through the OnAnimationEndSender methods.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elsanix.library.interfaces.OnAnimationEndSender;
import com.velvetro.utils.common.managers.BroadcastManager;

public class RelativeLayoutEx extends RelativeLayout implements OnAnimationEndSender{
    private static final String TAG = RelativeLayoutEx.class.getSimpleName();

    private boolean fireAnimationEndEvent = true;

    public RelativeLayoutEx(Context context) {
        super(context);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A zero width yields 0 instead of a division by zero; for example, a translation of -60 on a
     * width of 240 reads as -0.25.
     */
    public float getXFraction() {
        final int width = getWidth();
        return width == 0 ? 0 : getTranslationX() / width;
    }

    @Override
    protected void onDetachedFromWindow() {
        if(fireAnimationEndEvent) {
            BroadcastManager.getInstance().localBroadcast("com.brisatia.googleplay.craig.freever.ACTION_ANIMATION_END");
        }
        super.onDetachedFromWindow();
    }

    /**
     * Without a width the view is placed at translation 0; for example, a fraction of 0.5 on a
     * width of 240 translates it by 120 pixels.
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
