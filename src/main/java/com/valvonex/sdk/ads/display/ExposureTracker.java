/*
 * Collects ad-view visibility rectangles from ListenerRegistry events for one ad key and, every
 * 200 ms, forwards each rectangle that differs from the last one sent to a WebBridge as an
 * exposure update. The listener callbacks, the timer task and dispose share the rects list and use
 * it as their lock. An activity stack pop suspends collection and queues an empty rectangle, so
 * the next tick reports zero exposure; a push resumes collection. Either dismissal event tears the
 * tracker down through dispose.
 */
package com.valvonex.sdk.ads.display;

import android.app.Activity;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExposureTracker {

    /**
     * Rectangles queued since the last tick; it is also the monitor that guards the tracker's
     * shared state.
     */
    private List<Rect> rects = new ArrayList<>();
    private boolean suspended = false;
    private Timer timer = new Timer();
    /**
     * The last rectangle sent, compared with equals; it starts empty, so an empty rectangle is not
     * sent until a non-empty one has been sent.
     */
    private Rect lastRect = new Rect();
    private WebBridge bridge = null;
    private String key = null;
    private AdEventListener listener = null;

    public ExposureTracker(String key, WebBridge webBridge) {
        this.key = key;
        this.bridge = webBridge;

        listener = new AdEventListener() {
            @Override
            public void onAdViewVisibilityUpdated(Rect visibility) {
                // Updates that arrive while suspended are dropped, not held for later.
                if (!suspended) {
                    synchronized (rects) {
                        rects.add(visibility);
                    }
                }
            }

            @Override
            public void onActivityStackPop(Activity activity) {
                synchronized (rects) {
                    suspended = true;
                    // Clearing before adding makes the empty rectangle the only entry the next
                    // tick sees.
                    rects.clear();
                    rects.add(new Rect());
                }
            }

            @Override
            public void onActivityStackPush(Activity activity) {
                synchronized (rects) {
                    suspended = false;
                }
            }

            @Override
            public void onAdDismissedByApp() {
                dispose();
            }

            @Override
            public void onAdDismissedByAd() {
                dispose();
            }

        };

        // Registering under the same key as the bridge lets dispatches for this ad reach the
        // tracker.
        ListenerRegistry.register(key, listener);

        // The first run comes after 200 ms and then every 200 ms, on the Timer's own background
        // thread rather than the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                reportExposure();
            }
        }, 200, 200);
    }

    private void reportExposure() {
        synchronized (rects) {
            if (bridge != null) {
                for (Rect rect : rects) {
                    // Example: with queued [A, A, B] and lastRect A, only B is sent and lastRect
                    // becomes B; consecutive duplicates are never resent.
                    if (!rect.equals(lastRect)) {
                        bridge.sendExposureUpdate(rect.left, rect.top, rect.width(), rect.height());
                        lastRect = rect;
                    }
                }
            }
            // The queue is cleared even when bridge is null, so entries do not pile up after
            // dispose.
            rects.clear();
        }
    }

    public void dispose() {
        synchronized (rects)  {
            if (timer != null) {
                // A tick already waiting for the rects lock at this point finds bridge null once
                // dispose finishes, and it only clears the queue.
                timer.cancel();
                timer = null;
            }

            ListenerRegistry.unregister(key, listener);
            listener = null;

            // Ensure the last reported value is 0,0,0,0.
            rects.clear();
            rects.add(new Rect());
            // This runs under the lock already held here, which is allowed because Java monitors
            // are reentrant; if lastRect is already empty, nothing is sent.
            reportExposure();

            // Cleared after the final report, so later ticks send nothing.
            bridge = null;
        }
    }

}
