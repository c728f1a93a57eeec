package com.velvetro.aspects.interfaces;

import android.content.Context;

import com.velvetro.aspects.classes.ObjectsArray;

/**
 * A pit stop: it gets the held call as callback and runs it once its condition is met.
 */
public interface PitStopAccessor {

    void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args);

    void interrupt();
}
