package com.elsanix.library.pitstop.core.threads;

/**
 * What WaitForPurchaseResponseLPT asks of its pit stop: the held call, the purchase state of each
 * store item (null while the store has not answered) and the release of both when done.
 */
public interface WaitForPurchaseResponseLPTI {
    Runnable getCallback();

    Boolean isGoogleInAppPurchased();

    Boolean isGoogleInAppLifetime();

    Boolean isGoogleSubscriptionYear();

    Boolean isAmazonInAppPurchased();

    Boolean isAmazonInAppLifetime();

    Boolean isAmazonSubscriptionYear();

    void releaseResources();
}
