/*
 * A NestedScrollView that changes how a touch-down is intercepted. A down inside the child primes
 * the parent class's private drag state and then lets the child keep the event. A down outside the
 * child clears that state and defers to the normal interception, and every later event of the
 * gesture also takes the normal path. Each helper finds a private NestedScrollView field or method
 * by name, makes it accessible and reads, writes or calls it on this instance. A name that is not
 * found turns that step into a no-op instead of an error.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NestedScrollViewEx extends NestedScrollView {
    private static final String TAG = NestedScrollViewEx.class.getSimpleName();

    public NestedScrollViewEx(Context context) {
        super(context);
    }

    public NestedScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Records the down event in the parent's private velocity tracker, which
     * initOrResetVelocityTracker must have prepared first; if the tracker is null, the event is
     * not recorded.
     */
    private void addVelocityTrackerMovement(MotionEvent ev) {
        try {
            Field f = getPrivateField("mVelocityTracker");

            if (f != null) {

                VelocityTracker mVelocityTracker = (VelocityTracker) f.get(this);

                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
            }

        } catch (IllegalAccessException error) {

        }
    }

    /**
     * Looks up only no-argument methods declared on NestedScrollView itself, so the name must
     * match exactly. Exceptions thrown inside the invoked method are caught together with the
     * lookup and access errors.
     */
    private void callPrivateMethod(String methodName) {
        try {
            Method f = NestedScrollView.class.getDeclaredMethod(methodName);

            if (f != null) {
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }

                f.invoke(this);
            }
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {

        }
    }

    /**
     * Brings the parent's private scroller up to the current time, which updates its position for
     * any fling still running.
     */
    private void computeScrollOffset() {
        try {
            Field f = getPrivateField("mScroller");

            if (f != null) {

                OverScroller mScroller = (OverScroller) f.get(this);
                mScroller.computeScrollOffset();
            }

        } catch (IllegalAccessException error) {
        }
    }

    /**
     * Searches only the fields declared on NestedScrollView, not those of this subclass or its
     * ancestors. It returns null when the name is not found, and every caller checks for that.
     */
    private Field getPrivateField(String fieldName) {

        Field result = null;

        try {
            result = NestedScrollView.class.getDeclaredField(fieldName);

            if (result != null && !result.isAccessible()) {
                result.setAccessible(true);
            }

        } catch (NoSuchFieldException e) {
        }

        return result;
    }

    /**
     * Hit test against the first child in this view's coordinates: the child's vertical bounds are
     * shifted by the scroll offset, and its right and bottom edges are exclusive. For example,
     * with top 0, bottom 2000 and scrollY 500, y from -500 to 1499 counts as inside. With no
     * child, the result is false.
     */
    private boolean inChild(int x, int y) {

        boolean result = false;

        if (getChildCount() > 0) {

            final int scrollY = getScrollY();
            final View child = getChildAt(0);

            result = !(y < child.getTop() - scrollY
                    || y >= child.getBottom() - scrollY
                    || x < child.getLeft()
                    || x >= child.getRight());
        }

        return result;
    }

    private void initOrResetVelocityTracker() {
        callPrivateMethod("initOrResetVelocityTracker");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        /*
         * A down touch inside the child sets up the parent's private drag
         * state through reflection, but is never intercepted itself.
         */
        final int action = event.getAction();
        // Masking with ACTION_MASK strips the pointer-index bits, so only a real down takes the
        // custom path.
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            final int y = (int) event.getY();
            // Outside the child, the drag flag and the velocity tracker are cleared before the
            // normal interception decides.
            if (!inChild((int) event.getX(), y)) {
                setIsBeingDragged(false);
                recycleVelocityTracker();
                return super.onInterceptTouchEvent(event);
            }

            /*
             * Remember location of down touch.
             * ACTION_DOWN always refers to pointer index 0.
             */
            setLastMotionY(y);
            setActivePointerId(event.getPointerId(0));

            // The tracker is reset before the down is added, so velocity for this gesture is
            // measured from this event onward.
            initOrResetVelocityTracker();
            addVelocityTrackerMovement(event);

            // The scroller is brought up to date and dragging is cleared even if a fling is still
            // running, so this down alone does not put the view into a dragging state.
            computeScrollOffset();
            setIsBeingDragged(false);

            // Tells nested-scrolling parents that a vertical touch scroll is starting, while the
            // false return lets the child still receive the down.
            startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    private void recycleVelocityTracker() {
        callPrivateMethod("recycleVelocityTracker");
    }

    /**
     * This setter and the two below each write one private NestedScrollView field by name. The
     * written values are the pointer id, the drag flag and the last y that onInterceptTouchEvent
     * records for the down.
     */
    private void setActivePointerId(int id) {
        try {
            Field f = getPrivateField("mActivePointerId");

            if (f != null) {
                f.setInt(this, id);
            }

        } catch (IllegalAccessException error) {

        }
    }

    private void setIsBeingDragged(boolean isBeingDragged) {
        try {
            Field f = getPrivateField("mIsBeingDragged");

            if (f != null) {
                f.setBoolean(this, isBeingDragged);
            }

        } catch (IllegalAccessException error) {

        }
    }

    private void setLastMotionY(int lastMotionY) {
        try {
            Field f = getPrivateField("mLastMotionY");

            if (f != null) {
                f.setInt(this, lastMotionY);
            }

        } catch (IllegalAccessException error) {

        }
    }
}
