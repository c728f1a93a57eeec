/*
 * Both methods go first to BasePitStop and then to the same impl, which is created with this
 * object and lives as long as it does.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForCompatibleActionBarGoneStateKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a call until the main activity's compatible toolbar is gone. The wait itself is
 * WaitForCompatibleActionBarGoneStateKtImpl's.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_compatible_action_bar_gone_state)
public final class WaitForCompatibleActionBarGoneState extends BasePitStop {

    private final WaitForCompatibleActionBarGoneStateKtImpl impl = new WaitForCompatibleActionBarGoneStateKtImpl();

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // The impl receives the held callback unchanged; this class never runs it itself.
        impl.takeControl(id, context, source, callback, args);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // An interrupt reaches the impl only through this call.
        impl.interrupt();
    }
}
