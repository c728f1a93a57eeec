package com.valvonex.sdk.support;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets ad requests wait for the first config fetch of the SDK, whatever its outcome.
 */
public class ConfigStore {
    private static final CountDownLatch configFetched = new CountDownLatch(1);

    public static void onConfigFetchCompleted() {
        configFetched.countDown();
    }

    /**
     * Returns false when the fetch did not complete within the timeout.
     */
    public static boolean waitForConfig(long timeoutMillis) {
        try {
            return configFetched.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }
}
