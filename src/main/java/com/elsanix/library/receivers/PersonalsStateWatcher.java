/*
 * Relays a personals state change to a single settable listener, keeping the Boolean and dropping
 * the sender.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_personals_state_watcher)
public final class PersonalsStateWatcher {

    public static interface OnActionistener {
        public void onPersonalsStateChanged(Boolean state);

    }

    private OnActionistener listener;

    public PersonalsStateWatcher() {
        super();
    }

    public OnActionistener getListener() {
        return listener;
    }

    /**
     * Does nothing while no listener is set; state is passed on as a Boolean, so null reaches the
     * listener.
     */
    public void onPersonalsStateChanged(Object sender, Boolean state) {
        if (getListener() != null) {
            getListener().onPersonalsStateChanged(state);
        }
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }
}
