/*
 * takeControl tests the context once on the caller's thread and otherwise polls it every 100 ms
 * from a LowPriorityThread. The thread holds the context only through a WeakReference, so it does
 * not keep a finished activity reachable.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.elsanix.library.R;
import com.elsanix.library.async.LowPriorityThread;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.lang.ref.WeakReference;

/**
 * Holds a call until the activity it was made in has its action bar set (at most 5 s), then runs
 * it on the UI thread.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_action_bar)
public final class WaitForActionBar extends BasePitStop {

    private static final long TIMEOUT = 5000L;

    private static boolean hasActionBar(Context context) {
        // Any context that is not an AppCompatActivity counts as ready, so for such a context the
        // call runs at once.
        return !(context instanceof AppCompatActivity) || ((AppCompatActivity) context).getSupportActionBar() != null;
    }

    @Override
    public void takeControl(Integer id, Context context, Object source, final Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        if (hasActionBar(context)) {
            callback.run();
            return;
        }
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final long start = System.currentTimeMillis();
        new LowPriorityThread(new Runnable() {
            @Override
            public void run() {
                while (System.currentTimeMillis() - start < TIMEOUT) {
                    final Context context = contextRef.get();
                    // If the context has been collected or the pit stop interrupted, the wait ends
                    // without running the call.
                    if (context == null || isInterrupted()) {
                        return;
                    }
                    if (hasActionBar(context)) {
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Reached after a break or once the 5000 ms run out, so a timeout still posts the
                // call.
                VelvetroApplication.UI_HANDLER.post(callback);
            }
        }).start();
    }
}
