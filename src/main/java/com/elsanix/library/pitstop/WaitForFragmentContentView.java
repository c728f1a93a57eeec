/*
 * Both methods go first to BasePitStop and then to impl, which is made with this object; the class
 * holds no other state.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForFragmentContentViewKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds ContentViewGetter.ensure until the page's content view is available, then tells the view.
 * The wait itself is WaitForFragmentContentViewKtImpl's.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_fragment_content_view)
public final class WaitForFragmentContentView extends BasePitStop {

    private final WaitForFragmentContentViewKtImpl impl = new WaitForFragmentContentViewKtImpl();

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // The impl receives the held callback unchanged, and this class never runs it itself.
        impl.takeControl(id, context, source, callback, args);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // An interrupt reaches the impl only through this call.
        impl.interrupt();
    }
}
