/*
 * Holds back a pit stop's callback while the view with id compatible_toolbar is visible in the
 * context's activity. takeControl keeps the context weakly and stores the callback. If the toolbar
 * is not visible, it runs the callback at once. Otherwise waitForForthcomingAction, marked
 * @ABackground, yields in a loop until the toolbar is no longer visible and then calls
 * executeMethod.
 */
package com.elsanix.library.pitstop.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.BasePitStop;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.ObjectsArray;

import java.lang.ref.WeakReference;

public final class WaitForCompatibleActionBarGoneStateJavaImpl extends BasePitStop {
private WeakReference<Context> contextRef;

    private Runnable callback;

    
    /**
     * Returns false when the context is unset or collected, or when the activity has no such view,
     * so a missing toolbar counts as gone. The context must be an AppCompatActivity, or the cast
     * throws.
     */
    private boolean isCompatibleActionBarVisible() {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context != null) {
            final View compatibleToolbar = ((AppCompatActivity) context).findViewById(R.id.compatible_toolbar);
            if (compatibleToolbar != null) {
                return compatibleToolbar.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @ABackground
    private void waitForForthcomingAction() {
        while (isCompatibleActionBarVisible()) {
            Thread.yield();
        }
        executeMethod();
    }

    @AMainThread
    public void executeMethod() {
        if (callback != null) {
            // Clearing the field after the run makes any later call a no-op.
            callback.run();
            callback = null;
        }
    }

    @Override
    public void takeControl(final Integer pitStopId, final Context context, final Object argument, final Runnable callback, final ObjectsArray targets) {
        super.takeControl(pitStopId, context, argument, callback, targets);
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        if (isCompatibleActionBarVisible()) {
            waitForForthcomingAction();
        } else {
            callback.run();
        }
    }
}
