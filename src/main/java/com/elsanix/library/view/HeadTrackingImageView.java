/*
 * A TouchImageView whose touch handling can be switched off with setBlockZoom, while every touch
 * is still reported to an outside listener. setOnTouchListener is overridden to store the listener
 * rather than install it. The listener installed in sharedConstructing forwards each event to the
 * stored one and then returns the blockZoom flag.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class HeadTrackingImageView extends TouchImageView {

    private boolean blockZoom = false;
    private OnTouchListener onTouchListener;
    private final static float MAX_HEAD_DISTANCE = 700f;
    private final static float MIN_HEAD_DISTANCE = 0;

    private final static float MAX_HEAD_X_DISTANCE = 700f;
    private final static float MIN_HEAD_X_DISTANCE = MAX_HEAD_X_DISTANCE * -1f;
    private OnTouchListener getOnTouchListener() {
        return onTouchListener;
    }

    public HeadTrackingImageView(final Context context) {
        super(context);
    }

    public HeadTrackingImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadTrackingImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isScaleToSmallerEdge() {
        return true;
    }

    public boolean isBlockZoom() {
        return blockZoom;
    }

    public void setBlockZoom(boolean blockZoom) {
        this.blockZoom = blockZoom;
    }

    /**
     * Calls from outside never replace the internal listener; they only change the one it forwards
     * to.
     */
    public void setOnTouchListener(OnTouchListener l) {
        onTouchListener = l;
    }

    @Override
    protected void sharedConstructing(Context context) {
        super.sharedConstructing(context);
        // Forwards touches to the external listener; consumes them when zoom is blocked
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener and the flag are both read when each event arrives, so setters
                // called after construction take effect. The forwarded listener's return value is
                // ignored.
                if(getOnTouchListener() != null){
                    getOnTouchListener().onTouch(v, event);
                }
                return isBlockZoom();
            }
        });
    }

}
