/*
 * Runs once the render delay after the first finished page has passed. Unless rendering failed or
 * the renderer was destroyed, it dispatches RENDERED if no intercepted image did so first and
 * sends the ad format through the bridge's init call. 100 ms later it starts visibility polling on
 * the main thread. It carries the content view that ViewabilityCheckTask measures against.
 */
package com.valvonex.sdk.ads.display;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.valvonex.sdk.ad.AdEvent;

class RenderCheckRunnable implements Runnable {

    final MraidWebViewClient client;
    final ViewGroup group;

    RenderCheckRunnable(MraidWebViewClient client, ViewGroup group) {
        this.client = client;
        this.group = group;
    }

    @Override
    public void run() {
        if (!this.client.task.renderer.renderFailed.get() && !this.client.task.renderer.destroyed.get()) {
            if (!this.client.task.renderer.renderReported.getAndSet(true)) {
                this.client.task.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.RENDERED));
            }

            synchronized (this.client.task.renderer.lock) {
                if (this.client.task.renderer.bridge != null) {
                    this.client.task.renderer.bridge.sendInit(this.client.task.renderer.adFormat);
                }
            }

            new Handler(Looper.getMainLooper()).postDelayed(new VisibilityPollRunnable(this), 100);
        }
    }
}
