package com.elsanix.library.pitstop.core.threads;

import com.elsanix.library.model.ContentSourceTaskStatus;

/**
 * What ExecuteForCraigslistContentSourceLPT asks of its pit stop.
 */
public interface ExecuteForCraigslistContentSourceLPTI {
    Runnable getCallback();

    ContentSourceTaskStatus getContentSourceTaskStatus();

    void releaseResources();
}
