/*
 * takeControl runs the call at once unless a personals category needs the notice. In that case it
 * shows PersonalsDialog and polls the stored preference from a LowPriorityThread until the
 * preference turns true.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.async.LowPriorityThread;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Category;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds the opening of a personals category until the user has seen the personals notice
 * (PersonalsDialog, which records personalsDialogShowed). Other categories open at once.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_personals_approval)
public final class WaitForPersonalsApproval extends BasePitStop {

    private static boolean isApproved() {
        // Read afresh from preferences on every call, so the polling thread sees the value the
        // dialog stores.
        return Prefs.i().p().personalsDialogShowed().get();
    }

    @Override
    public void takeControl(Integer id, Context context, Object source, final Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        Category category = null;
        // Only the first Category among the arguments counts.
        final Object[] items = args != null ? args.getItems() : null;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof Category) {
                    category = (Category) item;
                    break;
                }
            }
        }
        // No Category, a category whose isPersonals() is false, or an earlier approval makes the
        // call run at once on the caller's thread, and the dialog is never shown.
        if (category == null || !category.isPersonals() || isApproved()) {
            callback.run();
            return;
        }
        // The dialog is shown on the caller's thread before polling starts.
        DialogsManager.showPersonalsDialog();
        new LowPriorityThread(new Runnable() {
            @Override
            public void run() {
                // PersonalsDialog can only be left through its button, which records the approval.
                while (!isApproved()) {
                    if (isInterrupted()) {
                        return;
                    }
                    try {
                        // There is no timeout: only approval, an interrupt or an interrupted sleep
                        // end the loop, which checks every 200 ms.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                VelvetroApplication.UI_HANDLER.post(callback);
            }
        }).start();
    }
}
