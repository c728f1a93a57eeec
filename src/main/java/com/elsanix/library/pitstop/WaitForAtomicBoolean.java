/*
 * takeControl reads the flag and a timeout from the arguments, then starts WaitForAtomicBooleanLPT
 * with that timeout and keeps its Job. The thread sees this pit stop only through
 * WaitForAtomicBooleanLPTI, and interrupt cancels the Job.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.pitstop.core.threads.WaitForAtomicBooleanLPT;
import com.elsanix.library.pitstop.core.threads.WaitForAtomicBooleanLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

/**
 * Holds a call until the AtomicBoolean among its arguments turns true, or until the
 * AtomicBooleanTimeout among them has passed, then runs it on the UI thread. Without a flag the
 * call is dropped.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_atomic_boolean)
public final class WaitForAtomicBoolean extends BasePitStop implements WaitForAtomicBooleanLPTI {

    /**
     * Milliseconds used when no AtomicBooleanTimeout is among the arguments.
     */
    private static final long DEFAULT_TIMEOUT = 5000L;

    private AtomicBoolean atomicBoolean;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        long timeout = DEFAULT_TIMEOUT;
        // Null args or items skip the scan, leaving the flag null and the timeout at 5000 ms.
        final Object[] items = args != null ? args.getItems() : null;
        if (items != null) {
            for (Object item : items) {
                // The first AtomicBoolean wins, while each AtomicBooleanTimeout overwrites the one
                // before. With args [flag, timeout of 2000, timeout of 3000], the wait uses that
                // flag and 3000 ms.
                if (item instanceof AtomicBoolean && atomicBoolean == null) {
                    atomicBoolean = (AtomicBoolean) item;
                } else if (item instanceof AtomicBooleanTimeout) {
                    timeout = ((AtomicBooleanTimeout) item).getTimeout();
                }
            }
        }
        this.callback = callback;
        job = new WaitForAtomicBooleanLPT(this).start(timeout);
    }

    @Override
    public AtomicBoolean atomicBoolean() {
        // Null once interrupted, so the thread no longer gets the flag after that point.
        return isInterrupted() ? null : atomicBoolean;
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (job != null) {
            job.cancel(new CancellationException(WaitForAtomicBoolean.class.getSimpleName() + " was canceled"));
        }
    }

    @Override
    public void releaseResources() {
        // After this, interrupt finds no Job and atomicBoolean() returns null.
        callback = null;
        atomicBoolean = null;
        job = null;
    }
}
