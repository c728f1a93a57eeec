package com.elsanix.library.pitstop.core.threads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What WaitForAtomicBooleanLPT asks of its pit stop.
 */
public interface WaitForAtomicBooleanLPTI {
    AtomicBoolean atomicBoolean();

    Runnable getCallback();

    void releaseResources();
}
