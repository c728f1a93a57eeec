package com.valvonex.sdk.customevent;

import java.util.HashSet;
import java.util.Set;

/**
 * One interstitial of a given custom event class may load at a time: a class is reserved while
 * one of its instances loads or waits to be shown.
 */
public class CustomEventReservations {
    private static final Set<String> reserved = new HashSet<>();

    public static boolean reserve(CustomEventInterstitial customEvent) {
        synchronized (reserved) {
            return reserved.add(customEvent.getClass().getName());
        }
    }

    /**
     * A null custom event is ignored.
     */
    public static void release(CustomEventInterstitial customEvent) {
        if (customEvent == null) {
            return;
        }
        synchronized (reserved) {
            reserved.remove(customEvent.getClass().getName());
        }
    }
}
