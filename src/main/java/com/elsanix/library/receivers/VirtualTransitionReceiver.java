/*
 * Forwards a virtual-transition notification to at most one listener: onVirtualTransition ignores
 * its sender and calls the listener's no-argument callback, and does nothing while no listener is
 * set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Transition Receiver
 */
@AReceiver(vvalue = R.string.receiver_virtual_transition)
public final class VirtualTransitionReceiver {

    public interface OnResultListener {
        void onVirtualTransition();
    }

    private VirtualTransitionReceiver.OnResultListener listener;

    /**
     * The sender is not passed on, so the listener cannot tell who raised the transition.
     */
    public void onVirtualTransition(final Object sender) {
        if (getListener() != null) {
            getListener().onVirtualTransition();
        }
    }

    public OnResultListener getListener() {
        return listener;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }
}
