/*
 * Stand-in for the Amazon Publisher Services (DTB) ads SDK, which no registry here serves. It bids on nothing: a slot is its size and id.
 */
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    @Override
    public String toString() {
        return width + "x" + height + " (" + slotUUID + ")";
    }
}
