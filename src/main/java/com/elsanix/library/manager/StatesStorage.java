/*
 * Asks the three state storages to drop entries, in this order: fragment states, back-stack
 * states, then field states.
 */
package com.elsanix.library.manager;

import android.util.Log;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.classes.FragmentsStatesStorage;

public final class StatesStorage {
    private static final String TAG = "StatesStorage";

    private StatesStorage() {
    }

    public static void gc() {
        // An exception from any storage stops the ones after it and is swallowed, logged only in
        // debug builds, so callers never see the failure.
        try {
            if (VelvetroApplication.DEBUG) {
                Log.d(TAG, "GC");
            }
            FragmentsStatesStorage.getInstance().gc();
            FragmentsBackStackStatesStorage.getInstance().gc();
            FieldsStatesStorage.getInstance().gc();
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Log.e(TAG, null, e);
            }
        }
    }
}
