/*
 * Starts ValvonexSdk.init at most once per process and makes every caller wait, up to the init
 * timeout, for it to report success or failure. The initStarted flag is checked and set under the
 * class lock, so only the first caller starts init. The latch is counted down on either outcome,
 * so callers that arrive after init has finished return at once.
 */
package com.valvonex.sdk.customevent;

import android.content.Context;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexSdk;
import com.valvonex.sdk.ValvonexSdkListener;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Initializes the SDK once for the MoPub custom events, which may each be the first to need it,
 * and lets them wait for the outcome. Called off the main thread.
 */
public class SdkInitializer {
    private static final String LOG_TAG = "SdkInitializer";
    private static final CountDownLatch initDone = new CountDownLatch(1);
    private static boolean initStarted = false;

    public static void initialize(Context context, int appId) {
        synchronized (SdkInitializer.class) {
            if (!initStarted) {
                initStarted = true;
                ValvonexSdk.init(context.getApplicationContext(), appId, new ValvonexSdkListener() {
                    @Override
                    public void onInitialized() {
                        initDone.countDown();
                    }

                    @Override
                    public void onInitializationFailed(Reason reason) {
                        Logger.warn(LOG_TAG, "VALVONEX SDK failed to initialize: " + reason);
                        initDone.countDown();
                    }
                });
            }
        }
        // The wait is outside the lock, so callers block in parallel. After the timeout (20000 ms
        // unless a config changed it) the caller returns whether or not init has finished, and
        // learns nothing of the result.
        try {
            initDone.await(AppConfig.getInitTimeout(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.warn(LOG_TAG, "Interrupted while waiting for the SDK to initialize");
        }
    }
}
