/*
 * Timer task that reports the container's on-screen rectangle for the renderer's placement through
 * ListenerRegistry. VisibilityPollRunnable runs it every 200 ms, starting after 500 ms.
 */
package com.valvonex.sdk.ads.display;

import android.graphics.Rect;
import android.view.View;

import java.util.TimerTask;

class PositionReportTask extends TimerTask {

    final VisibilityPollRunnable poll;

    PositionReportTask(VisibilityPollRunnable poll) {
        this.poll = poll;
    }

    @Override
    public void run() {
        // The rectangle stays empty, all zeros, when the container is gone, hidden or not VISIBLE,
        // and that empty rectangle is still dispatched.
        Rect globalRect = new Rect();
        View container = this.poll.check.client.task.renderer.container;
        if (container != null) {
            synchronized (container) {
                if (container.isShown() && container.getVisibility() == View.VISIBLE) {
                    container.getGlobalVisibleRect(globalRect);
                }
            }
        }

        ListenerRegistry.dispatchAdViewVisibilityUpdated(this.poll.check.client.task.renderer.placementId, globalRect);
    }
}
