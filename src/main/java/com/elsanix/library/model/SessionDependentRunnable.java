/*
 * Base for tasks whose run method checks isSessionEnded so that a long wait can stop once the
 * user's session ends. Each instance owns a SessionEventsReceiver whose listener sets an atomic
 * flag on session end; a session start is ignored, and the flag is never cleared.
 */
package com.elsanix.library.model;

import com.elsanix.library.receivers.SessionEventsReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that learns when the user's session ends, so that a long wait can stop.
 */
public abstract class SessionDependentRunnable implements Runnable {

    private final AtomicBoolean sessionEnded = new AtomicBoolean();
    private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();

    public SessionDependentRunnable() {
        sessionEventsReceiver.setListener(new SessionEventsReceiver.OnActionistener() {
            @Override
            public void onSessionStart() {
            }

            @Override
            public void onSessionEnd() {
                sessionEnded.set(true);
            }
        });
    }

    protected boolean isSessionEnded() {
        return sessionEnded.get();
    }
}
