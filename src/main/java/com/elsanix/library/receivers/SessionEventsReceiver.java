/*
 * Relays session start and end events to one settable listener, dropping the sender.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_session_events)
public final class SessionEventsReceiver {

    public static interface OnActionistener {
        public void onSessionStart();

        public void onSessionEnd();
    }

    private OnActionistener listener;

    public SessionEventsReceiver() {
        super();
    }

    public OnActionistener getListener() {
        return listener;
    }

    /**
     * Nothing here checks that an end follows a start; each call is forwarded as it comes.
     */
    public void onSessionEnd(Object sender) {
        if (getListener() != null) {
            getListener().onSessionEnd();
        }
    }

    public void onSessionStart(Object sender) {
        if (getListener() != null) {
            getListener().onSessionStart();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops delivery of later events.
     */
    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }
}
