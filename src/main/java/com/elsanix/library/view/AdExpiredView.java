/*
 * A constraint layout for an expired ad that consumes every touch on itself. When a toolbar has
 * been handed in, it also replays each touch event to that toolbar. The touch listener is
 * installed in onInitViews, so forwarding starts only after that method has run. expiredText is
 * declared here but never assigned in this class.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public class AdExpiredView extends ConstraintLayout {
    protected TextView expiredText;

    public AdExpiredView(final Context context) {
        super(context);
    }
    protected void onInitViews() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (toolbar != null) {
                    toolbar.dispatchTouchEvent(event);
                }
                // Returning true consumes the event even when no toolbar is set, so views
                // underneath never receive these touches.
                return true;
            }
        });
    }

    /**
     * Null until setToolbarEventCatchView is called. The listener reads it on every event, so it
     * can be set or replaced at any time.
     */
    private Toolbar toolbar;
    public void setToolbarEventCatchView(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public AdExpiredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdExpiredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
