package com.elsanix.agents.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Session work (registration, settings, heartbeat) runs one task at a time, in the order it was
 * started.
 */
public final class ExecutorHolder {

    public static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    private ExecutorHolder() {
    }
}
