/*
 * A button that records its hit rectangle on the first layout that gives it a non-empty size and
 * hands out copies of that rectangle. It also creates a VerticalViewPagerMotionEventReceiver for
 * itself in onInitViews.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elsanix.library.interfaces.ExView;
import com.elsanix.library.receivers.VerticalViewPagerMotionEventReceiver;

public class ButtonEx extends AppCompatButton implements ExView {

    public ButtonEx(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Captures only while the snapshot has zero width or height, so later moves or resizes do
        // not update it. For example, once it holds 0,0,200,80 it keeps that value.
        if (snapshotRect.width() == 0 || snapshotRect.height() == 0) {
            getHitRect(snapshotRect);
        }
    }

    protected void onInitViews() {
        motionEventReceiver = new VerticalViewPagerMotionEventReceiver(this);
    }

    private Rect snapshotRect = new Rect();

    private VerticalViewPagerMotionEventReceiver motionEventReceiver;

    @Override
    public void getHitRectSnapshot(Rect rect) {
        // Copies into the caller's rect, so the caller can change it without touching the
        // snapshot. Before the first sized layout, the copy is all zeros.
        rect.set(snapshotRect);
    }

    public ButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
