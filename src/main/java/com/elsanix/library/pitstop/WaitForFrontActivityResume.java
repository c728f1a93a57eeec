package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForFrontActivityResumeKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a call (a dialog, a page transition) until the main activity is the resumed front
 * activity. The wait itself is WaitForFrontActivityResumeKtImpl's.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_front_activity_resume)
public final class WaitForFrontActivityResume extends BasePitStop {

    private final WaitForFrontActivityResumeKtImpl impl = new WaitForFrontActivityResumeKtImpl();

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        impl.takeControl(id, context, source, callback, args);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        impl.interrupt();
    }
}
