/*
 * Base class for listener callbacks, with an empty body for each event so a subclass overrides
 * only what it needs. MraidAdRenderer overrides the activity-stack push and pop and the app
 * dismissal, and RenderTask registers that instance per placement with ListenerRegistry.
 */
package com.valvonex.sdk.ads.display;

import android.app.Activity;
import android.graphics.Rect;

public abstract class AdEventListener {
    public void onAdViewVisibilityUpdated(Rect visibleRect) {
    }

    public void onOrientationRulesChanged(boolean allowOrientationChange, String forceOrientation) {
    }

    public void onShouldPauseBannerRefresh() {
    }

    public void onShouldResumeBannerRefresh() {
    }

    public void onActivityStackPush(Activity activity) {
    }

    public void onActivityStackPop(Activity activity) {
    }

    public void onExpandedAdCollapsedByUser() {
    }

    public void onExpandedAdCollapsedByAd() {
    }

    public void onAdDismissedByApp() {
    }

    public void onAdDismissedByAd() {
    }

    public void onHelperActivityFinished() {
    }
}
