/*
 * Runs on the main thread 100 ms after the render check and starts two timers on the renderer
 * under its lock. ViewabilityCheckTask runs every 100 ms after 200 ms, and PositionReportTask runs
 * every 200 ms after 500 ms. Both tasks reach the renderer and the content view through this
 * object.
 */
package com.valvonex.sdk.ads.display;

import java.util.Timer;

class VisibilityPollRunnable implements Runnable {

    final RenderCheckRunnable check;

    VisibilityPollRunnable(RenderCheckRunnable check) {
        this.check = check;
    }

    @Override
    public void run() {
        synchronized (this.check.client.task.renderer.lock) {
            // Skipped once released, since destroy() has already cancelled the timers.
            if (this.check.client.task.renderer.destroyed.get()) {
                return;
            }

            this.check.client.task.renderer.visibilityTimer = new Timer();
            this.check.client.task.renderer.visibilityTimer.schedule(new ViewabilityCheckTask(this), 200, 100);

            this.check.client.task.renderer.positionTimer = new Timer();
            this.check.client.task.renderer.positionTimer.schedule(new PositionReportTask(this), 500, 200);
        }
    }
}
