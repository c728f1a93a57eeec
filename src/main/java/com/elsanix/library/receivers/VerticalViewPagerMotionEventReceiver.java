/*
 * Replays a motion event from a parent RelativeLayout onto the held view. This happens only when
 * ViewHelper.isViewsParent accepts the pair and the event's point falls inside the view's hit
 * rectangle. The view receives a copy of the event followed by a synthetic ACTION_UP built from
 * it.
 */
package com.elsanix.library.receivers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ExView;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.ViewHelper;

@AReceiver(vvalue = R.string.receiver_motion_event)
public final class VerticalViewPagerMotionEventReceiver {
    private final View view;

    public VerticalViewPagerMotionEventReceiver(View view) {
        super();
        this.view = view;
    }

    /**
     * Works on an obtained copy so the caller's event keeps its action; the caller must recycle
     * the result.
     */
    private static MotionEvent upEvent(MotionEvent event) {
        event = MotionEvent.obtain(event);
        event.setAction(MotionEvent.ACTION_UP);
        return event;
    }

    /**
     * Checks the view's current hit rectangle first, then, for ExView instances, the rectangle
     * from getHitRectSnapshot. The coordinates are used as given against rectangles in the
     * parent's coordinate space.
     */
    private boolean viewHitRectContains(int x, int y) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        if (rect.contains(x, y)) {
            return true;
        }
        if (view instanceof ExView) {
            ((ExView) view).getHitRectSnapshot(rect);
            return rect.contains(x, y);
        }
        return false;
    }

    public void onMotionEvent(Object sender, RelativeLayout parent, MotionEvent event) {
        if (view == null) return;
        if (ViewHelper.isViewsParent(view, parent)) {
            if (viewHitRectContains(
                    (int) event.getX(),
                    (int) event.getY())) {
                // Both dispatched events are copies recycled here, while the incoming event is
                // never dispatched or recycled and stays owned by the caller.
                MotionEvent copy = MotionEvent.obtain(event);
                view.dispatchTouchEvent(copy);
                copy.recycle();
                MotionEvent up = upEvent(event);
                view.dispatchTouchEvent(up);
                up.recycle();
            }
        }

    }
}
