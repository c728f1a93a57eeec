package com.valvonex.sdk.ad;

public interface AdEventListener {
    /**
     * Receive information about an event that has occurred in an ad.
     * @param event The AdEvent with information about what has happened.
     */
    void onEvent(AdEvent event);
}
