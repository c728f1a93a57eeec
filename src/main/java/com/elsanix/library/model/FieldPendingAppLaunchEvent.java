/*
 * Process-wide one-shot flag, created lazily by the holder idiom and starting true. getThanReset
 * atomically returns the current value and clears it, so only the first call ever sees true, even
 * when threads race.
 */
package com.elsanix.library.model;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FieldPendingAppLaunchEvent {

    private static class SingletonHolder {
        public final static FieldPendingAppLaunchEvent instance = new FieldPendingAppLaunchEvent();
    }

    public static FieldPendingAppLaunchEvent getInstance() {
        return SingletonHolder.instance;
    }

    private AtomicBoolean pendingAppLaunchEvent = new AtomicBoolean(true);

    private FieldPendingAppLaunchEvent() {
    }

    public boolean getThanReset() {
        return pendingAppLaunchEvent.getAndSet(false);
    }
}
