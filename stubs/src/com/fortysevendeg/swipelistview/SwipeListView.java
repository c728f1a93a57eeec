package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Stand-in for the SwipeListView library (not served by any package registry): only the members
 * the app calls. A row holds a front view over a back view (ids "front" and "back" in the app's
 * layouts). Dragging a row's front to the left slides it open down to offsetLeft pixels from the
 * left edge, showing the back; letting go past half way leaves it open, else it closes. A tap on
 * the front goes to the listener's onClickFrontView, or, without a listener, to the list's item
 * click; a tap on the back goes to onClickBackView.
 */
public class SwipeListView extends ListView {

    public static final int SWIPE_ACTION_REVEAL = 0;

    private final int touchSlop;
    private final int frontId;
    private final int backId;
    private BaseSwipeListViewListener listener;
    private float offsetLeft;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downFront;
    private boolean swiping;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        frontId = context.getResources().getIdentifier("front", "id", context.getPackageName());
        backId = context.getResources().getIdentifier("back", "id", context.getPackageName());
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        this.listener = listener;
    }

    /**
     * How much of the front stays in view, from the left edge, while the row is open.
     */
    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /**
     * Slides the row's front back over its back view.
     */
    public void closeAnimate(int position) {
        View front = frontOf(getChildAt(position - getFirstVisiblePosition()));
        if (front != null) {
            slide(front, position, 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                downPosition = pointToPosition((int) downX, (int) downY);
                View row = getChildAt(downPosition - getFirstVisiblePosition());
                downFront = frontOf(row);
                bindClicks(row, downPosition);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (downFront != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    if (listener != null) {
                        listener.onStartOpen(downPosition, SWIPE_ACTION_REVEAL, dx > 0);
                    }
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        float x = Math.max(-openDistance(), Math.min(0f, ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                downFront.setTranslationX(x);
                if (listener != null) {
                    listener.onMove(downPosition, x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                slide(downFront, downPosition, -x > openDistance() / 2 ? -openDistance() : 0f);
                break;
        }
        return true;
    }

    private float openDistance() {
        return Math.max(0f, getWidth() - offsetLeft);
    }

    private View frontOf(View row) {
        return row != null && frontId != 0 ? row.findViewById(frontId) : null;
    }

    private void slide(View front, int position, float to) {
        front.setTranslationX(to);
        if (listener == null) {
            return;
        }
        if (to == 0f) {
            listener.onClosed(position, true);
        } else {
            listener.onOpened(position, false);
        }
    }

    private void bindClicks(final View row, final int position) {
        View front = frontOf(row);
        if (front != null) {
            front.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickFrontView(position);
                } else {
                    performItemClick(row, position, getItemIdAtPosition(position));
                }
            });
        }
        View back = row != null && backId != 0 ? row.findViewById(backId) : null;
        if (back != null) {
            back.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickBackView(position);
                }
            });
        }
    }
}
