package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForFragmentInManagerKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a page's waitForCurrentPage until that page is the one shown in the activity frame. The
 * wait itself is WaitForFragmentInManagerKtImpl's.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
public final class WaitForFragmentInManager extends BasePitStop {

    private final WaitForFragmentInManagerKtImpl impl = new WaitForFragmentInManagerKtImpl();

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        impl.takeControl(id, context, source, callback, args);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        impl.interrupt();
    }
}
