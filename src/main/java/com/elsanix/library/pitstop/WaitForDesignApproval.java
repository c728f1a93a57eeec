package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.manager.DialogsManager;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a call until the user has answered the design question (DesignDialog, which notifies
 * approveDesign once the answer is stored).
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_design_approval)
@AReceiver(vvalue = R.string.receiver_design_approval)
public final class WaitForDesignApproval extends BasePitStop {

    // Kept until the answer comes: receivers and pit stops are otherwise only weakly held.
    private static WaitForDesignApproval pending;

    private Runnable callback;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        this.callback = callback;
        pending = this;
        DialogsManager.showDesignDialog();
    }

    public void approveDesign(Object sender) {
        final Runnable callback = this.callback;
        this.callback = null;
        if (pending == this) {
            pending = null;
        }
        if (callback != null && !isInterrupted()) {
            callback.run();
        }
    }
}
