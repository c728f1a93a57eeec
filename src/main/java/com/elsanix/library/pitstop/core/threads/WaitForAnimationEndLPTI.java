package com.elsanix.library.pitstop.core.threads;

/**
 * What WaitForAnimationEndLPT asks of its pit stop.
 */
public interface WaitForAnimationEndLPTI {
    boolean isAnimating();

    Runnable getCallback();

    void releaseResources();
}
