/*
 * takeControl finds the checker and starts WaitForObjectLPT, keeping its Job. The thread sees this
 * pit stop through WaitForObjectLPTI (isObjectExist, getCallback, releaseResources), and interrupt
 * cancels the Job.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.pitstop.core.threads.WaitForObjectLPT;
import com.elsanix.library.pitstop.core.threads.WaitForObjectLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Holds a call until the ObjectChecker among its arguments answers true (at most 5 s), then runs
 * it on the UI thread.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_object)
public final class WaitForObject extends BasePitStop implements WaitForObjectLPTI {

    private ObjectChecker checker;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        final Object[] items = args != null ? args.getItems() : null;
        if (items != null) {
            for (Object item : items) {
                // Only the first ObjectChecker counts; without one, checker stays null.
                if (item instanceof ObjectChecker) {
                    checker = (ObjectChecker) item;
                    break;
                }
            }
        }
        this.callback = callback;
        job = new WaitForObjectLPT(this).start();
    }

    @Override
    public boolean isObjectExist() {
        // A null checker answers true, whether none was passed or releaseResources has run, so
        // such a call counts as ready at the first check. Otherwise check() is asked again on
        // every call.
        return checker == null || checker.check();
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // Null before takeControl or after releaseResources; the cancellation message names this
        // class.
        if (job != null) {
            job.cancel(new CancellationException(WaitForObject.class.getSimpleName() + " was canceled"));
        }
    }

    @Override
    public void releaseResources() {
        // Clearing these lets the checker and callback be collected even while this object is
        // still held.
        callback = null;
        checker = null;
        job = null;
    }
}
