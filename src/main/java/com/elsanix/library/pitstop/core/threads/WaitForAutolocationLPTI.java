package com.elsanix.library.pitstop.core.threads;

/**
 * What WaitForAutolocationLPT asks of its pit stop.
 */
public interface WaitForAutolocationLPTI {
    boolean isAutoLocationDetected();

    void onTimeoutError();
}
