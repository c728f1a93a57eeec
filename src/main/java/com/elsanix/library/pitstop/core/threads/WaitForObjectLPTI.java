package com.elsanix.library.pitstop.core.threads;

/**
 * What WaitForObjectLPT asks of its pit stop.
 */
public interface WaitForObjectLPTI {
    boolean isObjectExist();

    Runnable getCallback();

    void releaseResources();
}
