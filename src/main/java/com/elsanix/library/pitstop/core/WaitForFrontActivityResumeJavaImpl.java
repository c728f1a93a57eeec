/*
 * Holds a pit stop's callback until the front activity is ALIVE and its class simple name contains
 * MainActivity, reading both through WaitForFrontActivityResumeCommonImpl. takeControl runs the
 * callback at once when both conditions already hold. Otherwise it stores the callback and enters
 * waitActivityRestore, which polls and then calls executeMethod to run and clear the callback
 * unless the pit stop was interrupted.
 */
package com.elsanix.library.pitstop.core;

import android.app.Activity;
import android.content.Context;

import com.elsanix.library.pitstop.BasePitStop;
import com.elsanix.library.pitstop.WaitForFrontActivityResume;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

public final class WaitForFrontActivityResumeJavaImpl extends BasePitStop {
    private static final String TAG = WaitForFrontActivityResume.class.getSimpleName();

    private Runnable callback;

    
    private Runnable getCallback() {
        return callback;
    }

    
    private boolean isMainActivityRestored() {
        final Activity activity = WaitForFrontActivityResumeCommonImpl.getFrontActivity();
        final Class<? extends Activity> clazz = activity != null ? activity.getClass() : null;
        // A null front activity counts as not restored.
        return clazz != null ? StringAnalyzer.contains(clazz.getSimpleName(), "MainActivity") : false;
    }

    private void setCallback(final Runnable callback) {
        this.callback = callback;
    }

    @ABackground(parallel = false)
    public void waitActivityRestore() {
        // Wait for the front activity to be alive and to be the main activity
        while (true) {
            // While the state is not ALIVE, this sleeps 500 ms and checks again. An interrupted
            // sleep skips the continue and falls through to the interrupt check and the class-name
            // test.
            if (WaitForFrontActivityResumeCommonImpl.getFrontActivityState() != ActivityStateType.ALIVE) {
                if (isInterrupted()) {
                    return;
                }
                try {
                    Thread.sleep(500);
                    continue;
                } catch (InterruptedException e) {
                }
            }
            if (isInterrupted()) {
                return;
            }
            final boolean result = isMainActivityRestored();
            if (result) {
                break;
            }
            // If the state is ALIVE but a different activity is in front, this waits 1000 ms. An
            // interrupted sleep here stops polling and goes straight to executeMethod.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }
        executeMethod();
    }

    @AMainThread
    public void executeMethod() {
        // Checked again because an interruption can arrive after polling ends; the method then
        // returns and leaves the callback unrun.
        if (isInterrupted()) {
            return;
        }
        if (getCallback() != null) {
            getCallback().run();
            setCallback(null);
        }
    }

    @Override
    public void takeControl(final Integer pitStopId, final Context context, final Object argument, final Runnable callback, final ObjectsArray targets) {
        super.takeControl(pitStopId, context, argument, callback, targets);
        if (WaitForFrontActivityResumeCommonImpl.getFrontActivityState() == ActivityStateType.ALIVE && isMainActivityRestored()) {
            // On this immediate path the callback is never stored, so executeMethod has nothing to
            // run for it.
            if (callback != null) {
                callback.run();
            }
            return;
        }
        setCallback(callback);
        waitActivityRestore();
    }
}
