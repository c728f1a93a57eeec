/*
 * Stand-in for the Amazon Publisher Services (DTB) ads SDK, which no registry here serves. It bids on nothing:
 * each request fails at once with "no fill".
 */
package com.amazon.device.ads;

import java.util.Arrays;

public class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError("No bid for " + Arrays.toString(sizes) + ": no ad server here"));
    }
}
