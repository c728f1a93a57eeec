package com.valvonex.sdk;

/**
 * Told on the main thread how ValvonexSdk.init ended.
 */
public interface ValvonexSdkListener {
    void onInitialized();

    void onInitializationFailed(Reason reason);
}
