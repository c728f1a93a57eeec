package com.elsanix.library.pitstop.core.threads;

import com.elsanix.library.model.Ad;

/**
 * What MaterialWaitForAdLoadResponseLPT asks of its pit stop.
 */
public interface MaterialWaitForAdLoadResponseLPTI {
    Ad getAd();

    Runnable getCallback();

    void showShortToastMessage(int resId);

    void releaseResources();
}
