package com.elsanix.library.notifier;

import com.velvetro.aspects.annotations.ANotify;
import com.elsanix.library.R;

/**
 * Holds only the annotated hook method and has no state.
 */
public final class ReceiverActivityMain {
    // Body is empty on purpose: NotificationsAspect reacts to the @ANotify execution.
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideKeyboard() {
    }
}
