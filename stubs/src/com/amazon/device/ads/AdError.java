/*
 * Stand-in for the Amazon Publisher Services (DTB) ads SDK, which no registry here serves. It bids on nothing: why no bid came.
 */
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
