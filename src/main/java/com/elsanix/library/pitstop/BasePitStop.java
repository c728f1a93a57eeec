/*
 * Base for pit stops that records the id handed to takeControl and an interrupted flag that
 * interrupt sets and isInterrupted reports. Subclasses call super.takeControl first, so getId and
 * hasId reflect the latest id.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.utils.common.helpers.Logger;

public abstract class BasePitStop implements PitStopAccessor {

    private static final String TAG = BasePitStop.class.getSimpleName();
    private Integer id;
    private boolean interrupted = false;

    protected Integer getId() {
        return id;
    }

    protected boolean hasId() {
        return id != null;
    }

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray objectsArray) {
        this.id = id;
    }

    @Override
    public void interrupt() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, getId() + " pitstop was interrupted");
        // Nothing here ever clears the flag, so once interrupted, a pit stop stays interrupted.
        interrupted = true;
    }

    public boolean isInterrupted() {
        return interrupted;
    }
}
