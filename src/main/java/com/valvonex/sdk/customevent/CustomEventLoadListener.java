/*
 * How a custom event tells its caller whether its ad loaded.
 */
package com.valvonex.sdk.customevent;

import com.valvonex.sdk.Reason;

public interface CustomEventLoadListener {
    void onAdFailedToLoad(Reason reason);

    void onAdLoaded();
}
