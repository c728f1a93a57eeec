/*
 * Pit stop that, when given a callback, stores it and starts an
 * ExecuteForCraigslistContentSourceLPT with itself as the ExecuteForCraigslistContentSourceLPTI,
 * keeping the returned Job. Through that interface it exposes the stored callback and the content
 * source task status. The task status comes from the field accessor rather than from any
 * assignment here. releaseResources drops the callback and job references.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.pitstop.core.threads.ExecuteForCraigslistContentSourceLPT;
import com.elsanix.library.pitstop.core.threads.ExecuteForCraigslistContentSourceLPTI;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import kotlinx.coroutines.Job;

@APitStopTarget(vvalue = R.string.pitstop_execute_for_cl_content_source)
public final class ExecuteForCraigslistContentSource extends BasePitStop implements ExecuteForCraigslistContentSourceLPTI {

    private Job job;
    private Runnable callback;

    // Never assigned here; reads are served by FieldAccessorAspect.
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object contentSourceTaskStatus;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable _callback, ObjectsArray objectsArray) {
        super.takeControl(id, context, source, _callback, objectsArray);

        // With a null callback no job starts, and callback and job keep whatever they held before.
        if (_callback != null) {
            callback = _callback;
            Job jobLocal = new ExecuteForCraigslistContentSourceLPT(this).start();
            job = jobLocal;
        }
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public ContentSourceTaskStatus getContentSourceTaskStatus() {
        // The cast throws ClassCastException if the supplied value is another type; null passes
        // through as null.
        return (ContentSourceTaskStatus) contentSourceTaskStatus;
    }

    @Override
    public void releaseResources() {
        // Clearing the references only lets them be collected; it does not cancel the running Job.
        callback = null;
        job = null;
    }
}
