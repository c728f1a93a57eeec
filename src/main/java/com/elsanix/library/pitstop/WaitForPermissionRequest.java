package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForPermissionRequestKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a call until the permissions the app asks for at start have been answered. The wait
 * itself is WaitForPermissionRequestKtImpl's.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_permission_request)
public final class WaitForPermissionRequest extends BasePitStop {

    private final WaitForPermissionRequestKtImpl impl = new WaitForPermissionRequestKtImpl();

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        impl.takeControl(id, context, source, callback, args);
        impl.waitPermissionRequest();
    }

    @Override
    public void interrupt() {
        super.interrupt();
        impl.interrupt();
    }
}
