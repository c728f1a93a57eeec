package com.elsanix.library.notifier;

import com.velvetro.aspects.annotations.ANotify;

/**
 * Holds only the annotated hook method and has no state.
 */
public final class ReceiverActivityMain {
    // Body is empty on purpose: NotificationsAspect reacts to the @ANotify execution.
    @ANotify(vvalue = 2131755883)
    public void hideKeyboard() {
    }
}
