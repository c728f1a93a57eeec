/*
 * Stand-in for the Amazon Publisher Services (DTB) ads SDK, which no registry here serves. It bids on nothing.
 */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
