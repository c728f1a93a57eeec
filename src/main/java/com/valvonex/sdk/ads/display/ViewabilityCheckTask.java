/*
 * Timer task that runs every 100 ms after 200 ms and waits until the ad container is shown and
 * visible. Then it cancels its own timer, which lets the current run finish, and sends the
 * container's position and the ad's pixel size through the host-ready call, so that message goes
 * out at most once per timer. All checks are made under the renderer's lock.
 */
package com.valvonex.sdk.ads.display;

import android.graphics.Rect;
import android.view.View;

import com.valvonex.sdk.support.SdkSettings;

import java.util.TimerTask;

class ViewabilityCheckTask extends TimerTask {

    final VisibilityPollRunnable poll;

    ViewabilityCheckTask(VisibilityPollRunnable poll) {
        this.poll = poll;
    }

    @Override
    public void run() {
        if (this.poll.check.client.task.renderer.destroyed.get()) {
            return;
        }

        Rect globalRect = new Rect();
        synchronized (this.poll.check.client.task.renderer.lock) {
            if (this.poll.check.client.task.renderer.container == null || !this.poll.check.client.task.renderer.container.isShown() || this.poll.check.client.task.renderer.container.getVisibility() != View.VISIBLE) {
                return;
            }

            if (this.poll.check.client.task.renderer.visibilityTimer != null) {
                this.poll.check.client.task.renderer.visibilityTimer.cancel();
            }

            // If measuring fails, the zero rectangle is kept and the ad receives position 0,0.
            try {
                globalRect = SdkSettings.getViewRect(this.poll.check.group, this.poll.check.client.task.renderer.container);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.poll.check.client.task.renderer.bridge != null) {
                this.poll.check.client.task.renderer.bridge.sendHostReady(globalRect.left, globalRect.top, this.poll.check.client.task.renderer.adWidth, this.poll.check.client.task.renderer.adHeight);
            }
        }
    }
}
