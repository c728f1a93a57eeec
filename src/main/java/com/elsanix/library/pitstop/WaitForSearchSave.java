package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Registered by PitStopsConfig; no @APitStop in the app names it, so it holds nothing and runs
 * the call at once.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_search_save)
public final class WaitForSearchSave extends BasePitStop {

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        callback.run();
    }
}
