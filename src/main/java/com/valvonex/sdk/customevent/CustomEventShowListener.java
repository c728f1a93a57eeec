/*
 * Events that a custom event reports while its ad is on screen, from display through clicks and
 * video to dismissal.
 */
package com.valvonex.sdk.customevent;

import com.valvonex.sdk.Reason;

public interface CustomEventShowListener {
    void onAdClicked();

    void onAdCollapsed();

    void onAdDismissed();

    void onAdExpanded();

    void onAdFailedToShow(Reason reason);

    void onAdShown();

    void onAdVideoCompleted();

    void onAdVideoStarted();
}
