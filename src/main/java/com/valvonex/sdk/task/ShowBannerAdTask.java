/*
 * Asks a loaded banner custom event to show itself in a ValvonexBanner and turns the show
 * callbacks into the task result. onAdShown and onAdFailedToShow settle the task. Click, expand,
 * collapse and video callbacks are forwarded to the app listener through SdkEventDispatcher, and
 * dismissal is only logged. The run is limited by the show-ad timeout from AppConfig, and
 * doDestroy clears all three fields.
 */
package com.valvonex.sdk.task;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexBanner;
import com.valvonex.sdk.ValvonexBannerListener;
import com.valvonex.sdk.customevent.CustomEventBanner;
import com.valvonex.sdk.customevent.CustomEventShowListener;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.SdkEventDispatcher;

public class ShowBannerAdTask extends BaseTask<Void> {

    private static final String LOG_TAG = "ShowBannerAdTask";

    private CustomEventBanner customEvent;
    private ValvonexBanner banner;
    private ValvonexBannerListener listener;

    public ShowBannerAdTask(CustomEventBanner customEvent, ValvonexBanner banner, ValvonexBannerListener listener) {
        super(LOG_TAG);
        this.customEvent = customEvent;
        this.banner = banner;
        this.listener = listener;
        withTimeout(AppConfig.getShowAdTimeout());
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        customEvent = null;
        banner = null;
        listener = null;
    }

    @Override
    protected void doWork() throws TaskException {

        if (banner != null && customEvent != null) {

            // The callbacks read the task's fields when they fire, not when they are created, so a
            // callback after destroy passes a null listener and banner to the dispatcher.
            CustomEventShowListener showAdListener = new CustomEventShowListener() {
                @Override
                public void onAdClicked() {

                    Logger.debug(LOG_TAG, "Custom event onAdClicked() called");
                    SdkEventDispatcher.fireBannerClicked(listener, banner);
                }

                @Override
                public void onAdCollapsed() {
                    Logger.debug(LOG_TAG, "Custom event onAdCollapsed() called");
                    SdkEventDispatcher.fireBannerCollapsed(listener, banner);
                }

                @Override
                public void onAdDismissed() {
                    Logger.debug(LOG_TAG, "Custom event onAdDismissed() called");
                }

                @Override
                public void onAdExpanded() {
                    Logger.debug(LOG_TAG, "Custom event onAdExpanded() called");
                    SdkEventDispatcher.fireBannerExpanded(listener, banner);
                }

                @Override
                public void onAdFailedToShow(Reason reason) {
                    // Only this callback and onAdShown set the task result; the other callbacks
                    // fire events without affecting it.
                    setResult(TaskResult.failed(
                            reason, "Custom event failed to show ad"));
                }

                @Override
                public void onAdShown() {
                    setResult(TaskResult.success(null));
                }

                @Override
                public void onAdVideoCompleted() {

                    Logger.debug(LOG_TAG, "Custom event onAdVideoCompleted() called");
                    SdkEventDispatcher.fireBannerVideoCompleted(listener, banner);
                }

                @Override
                public void onAdVideoStarted() {
                    Logger.debug(LOG_TAG, "Custom event onAdVideoStarted() called");
                    SdkEventDispatcher.fireBannerVideoStarted(listener, banner);
                }
            };

            try {
                // Success depends on onAdShown being called; returning from showBannerAd alone
                // sets no result.
                customEvent.showBannerAd(banner, showAdListener);
            }
            catch (Exception ex) {
                throw new TaskException(Reason.CUSTOM_EVENT_ERROR, "Exception calling showAd() on custom event: " + ex.toString());
            }

        }
        else {
            // The fields are null after doDestroy, so running a destroyed task fails with
            // INVALID_STATE.
            throw new TaskException(Reason.INVALID_STATE, "Cannot show ad because it is already destroyed");
        }


    }
}
