package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.threads.WaitForAutolocationLPT;
import com.elsanix.library.pitstop.core.threads.WaitForAutolocationLPTI;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Runs the held call (which starts the location search) and then watches it: if no location is
 * detected within 10 s, the auto-location listeners get onTimeoutError.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_autolocation)
public final class WaitForAutolocation extends BasePitStop implements WaitForAutolocationLPTI {

    // Never assigned here; reads are served by FieldAccessorAspect.
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        if (callback != null) {
            callback.run();
        }
        new WaitForAutolocationLPT(this).start();
    }

    @Override
    public boolean isAutoLocationDetected() {
        return isInterrupted() || location != null;
    }

    @ANotify(vvalue = R.string.receiver_autolocation_listener)
    @Override
    public void onTimeoutError() {
    }
}
