/*
 * takeControl checks CategoriesFragmentsManager once on the calling thread and, failing that,
 * polls it from a LowPriorityThread. The start time, taken before the thread starts, bounds the
 * polling.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.async.LowPriorityThread;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a tap in an ads list until the category pages have all loaded
 * (CategoriesFragmentsManager), at most 5 s, then runs it on the UI thread.
 */
@APitStopTarget(vvalue = R.string.pitstop_material_wait_for_pages_ready_state)
public final class MaterialWaitForPagesReadyState extends BasePitStop {

    /**
     * Milliseconds of polling before the call is released anyway.
     */
    private static final long TIMEOUT = 5000L;

    @Override
    public void takeControl(Integer id, Context context, Object source, final Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        if (CategoriesFragmentsManager.getInstance().arePagesReady()) {
            // When the pages are already ready, the call runs here, synchronously on the caller's
            // thread, and is not posted.
            callback.run();
            return;
        }
        final long start = System.currentTimeMillis();
        new LowPriorityThread(new Runnable() {
            @Override
            public void run() {
                // Polls every 100 ms. The loop ends when the pages are ready or 5000 ms have
                // passed, after about 50 sleeps, and in both cases the call is posted unless the
                // pit stop was interrupted.
                while (!CategoriesFragmentsManager.getInstance().arePagesReady()
                        && System.currentTimeMillis() - start < TIMEOUT) {
                    if (isInterrupted()) {
                        return;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!isInterrupted()) {
                    VelvetroApplication.UI_HANDLER.post(callback);
                }
            }
        }).start();
    }
}
