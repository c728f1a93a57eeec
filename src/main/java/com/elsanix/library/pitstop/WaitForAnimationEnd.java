/*
 * takeControl stores the held call and starts WaitForAnimationEndLPT, which sees this pit stop
 * through WaitForAnimationEndLPTI (isAnimating, getCallback, releaseResources). The Job it returns
 * is the handle interrupt uses to cancel that wait.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.threads.WaitForAnimationEndLPT;
import com.elsanix.library.pitstop.core.threads.WaitForAnimationEndLPTI;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Holds a call until the running page transition has ended (at most 2 s), then runs it on the UI
 * thread.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_animation_end)
public final class WaitForAnimationEnd extends BasePitStop implements WaitForAnimationEndLPTI {

    private Runnable callback;
    /**
     * Null until takeControl has started the wait, and again after releaseResources.
     */
    private Job job;

    // Reads are served by FragmentsNavigatorAspect: true while a page transition runs.
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        this.callback = callback;
        job = new WaitForAnimationEndLPT(this).start();
    }

    @Override
    public boolean isAnimating() {
        // Returns the flag as it is at each call, not a value captured at start.
        return fragmentTransitionInProgress;
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // Guards an interrupt that comes before takeControl or after releaseResources; the
        // cancellation message names this class.
        if (job != null) {
            job.cancel(new CancellationException(WaitForAnimationEnd.class.getSimpleName() + " was canceled"));
        }
    }

    @Override
    public void releaseResources() {
        // After this, interrupt finds no Job left to cancel.
        callback = null;
        job = null;
    }
}
