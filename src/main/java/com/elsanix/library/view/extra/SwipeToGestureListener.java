/*
 * Turns fling gestures into four-way swipe callbacks. It owns a GestureDetector that reports back
 * to this same object, and onFling classifies each fling by distance and speed before calling the
 * listener once. The owner must forward touch events through onTouchEvent, or no fling is ever
 * seen.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvetro.utils.common.managers.ResourcesManager;

public final class SwipeToGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static final int SWIPE_UP = 1;
    public static final int SWIPE_DOWN = 2;
    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;

    private GestureDetector detector;
    private SimpleGestureListener listener;

    private int swipeMinDistance;
    private int swipeMaxDistance;
    private int swipeMinVelocity;

    /**
     * The minimum distance is 100 dp converted to pixels, the minimum speed is 100 pixels per
     * second on the chosen axis, and the maximum distance is Integer.MAX_VALUE.
     */
    public SwipeToGestureListener(Context context, SimpleGestureListener listener) {
        detector = new GestureDetector(context, this);
        this.listener = listener;
        swipeMinDistance = ResourcesManager.getInstance(context).dpiToPixels(100.0F);
        swipeMaxDistance = Integer.MAX_VALUE;
        swipeMinVelocity = 100;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        float dX = Math.abs(e1.getX() - e2.getX());
        float dY = Math.abs(e1.getY() - e2.getY());

        // With the maximum at Integer.MAX_VALUE, this check lets every fling through.
        if (!(dX > swipeMaxDistance || dY > swipeMaxDistance)) {
            final float vX = Math.abs(velocityX);
            final float vY = Math.abs(velocityY);

            // Horizontal is tested first, so a fling that qualifies on both axes counts as left or
            // right. For example, with a 300 px minimum, dX 400 and dY 500 at speeds above 100
            // give a horizontal swipe, even though the finger moved farther vertically.
            if (vX > swipeMinVelocity && dX > swipeMinDistance) {
                if (e1.getX() > e2.getX()) {
                    listener.onSwipe(SwipeToGestureListener.SWIPE_LEFT);
                } else {
                    listener.onSwipe(SwipeToGestureListener.SWIPE_RIGHT);
                }

                result = true;
            } else if (vY > swipeMinVelocity && dY > swipeMinDistance) {
                // A start y greater than the end y means the finger moved toward the top of the
                // screen, which is reported as SWIPE_UP.
                if (e1.getY() > e2.getY()) {
                    listener.onSwipe(SwipeToGestureListener.SWIPE_UP);
                } else {
                    listener.onSwipe(SwipeToGestureListener.SWIPE_DOWN);
                }

                result = true;
            }
        }
        return result;
    }

    public void onTouchEvent(MotionEvent event) {
        // When the detector consumes the event, the same event object is rewritten to
        // ACTION_CANCEL, so any code that handles it afterwards treats the gesture as cancelled.
        if (detector.onTouchEvent(event)) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
    }

    public interface SimpleGestureListener {
        void onSwipe(int direction);
    }
}
