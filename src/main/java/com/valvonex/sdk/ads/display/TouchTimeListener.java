/*
 * Records the time of each touch-down on the ad WebView so navigations can be checked for a recent
 * user tap. Returning false leaves the touch to the WebView.
 */
package com.valvonex.sdk.ads.display;

import android.view.MotionEvent;
import android.view.View;

class TouchTimeListener implements View.OnTouchListener {

    final RenderTask task;

    TouchTimeListener(RenderTask task) {
        this.task = task;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.task.renderer.lastTouchTime.set(System.currentTimeMillis());
        }

        return false;
    }
}
