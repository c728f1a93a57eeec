package com.elsanix.library.mvi.model;

import android.app.Activity;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Provides the application's front activity, or the back one when the front one is not the main activity
 */
public final class FrontActivity {

    private final String TAG = FrontActivity.class.getSimpleName();

    // Field reads are served by the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    @AFieldAccessor(vvalue = R.string.field_back_activity)
    private Object backActivity;

    private Activity getFrontActivity() {
        // The cast throws ClassCastException if the field holds a non-Activity; null passes
        // through as null.
        return (Activity) frontActivity;
    }

    private Activity getBackActivity() {
        return (Activity) backActivity;
    }

    public Activity get() {
        Activity front = getFrontActivity();
        // contains() is a substring test on the fully qualified name, so any class or package name
        // including "MainActivity" matches.
        if (front != null && front.getClass().getName().contains("MainActivity")) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Return front activity");
            }
            return front;
        }

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Return back activity instead of front one");
        }
        // Also reached when front is null. The result is null if no back activity is held.
        return getBackActivity();
    }
}
