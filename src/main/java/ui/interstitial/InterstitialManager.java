/*
 * Routes close events to whichever presenter or delegate is set, logging through SdkLog instead of
 * failing when a needed delegate is null. interstitialClosed first pops and reshows a stacked
 * view; only with an empty stack or no presenter does it hide the closed view and notify a
 * delegate. The two browser-closed methods each forward to one delegate.
 */
package ui.interstitial;

import android.util.Log;
import android.view.View;

import delegate.ClickthroughDelegate;
import delegate.InterstitialDelegate;
import video.VideoAdViewDelegate;
import models.SdkSettings;
import views.presenter.AdViewPresenter;
import common.logging.SdkLog;
import ui.adview.AdContentView;
import ui.adview.MraidAdView;

import java.util.Stack;

public class InterstitialManager {

    private static String tag = "InterstitialManager";
    private final Stack<View> viewStack;
    private ClickthroughDelegate clickthroughDelegate;
    private InterstitialDelegate interstitialDelegate;
    private VideoAdViewDelegate videoAdViewDelegate;
    private AdViewPresenter adViewPresenter;

    public InterstitialManager() {
        new SdkSettings();
        viewStack = new Stack<>();
    }

    public void clickthroughBrowserClosed() {
        if (interstitialDelegate == null) {
            SdkLog.debug(tag, "clickthroughBrowserClosed(): Failed. mInterstitialDelegate == null");
            return;
        }
        interstitialDelegate.onClickthroughBrowserClosed();
    }

    public void interstitialClosed(final View view) {
        SdkLog.debug(tag, "interstitialClosed");
        try {
            // A non-empty stack with a presenter wins over every other branch: with two stacked
            // views, the first two closes each reshow one view and notify no delegate.
            if (!this.viewStack.isEmpty() && adViewPresenter != null) {
                View topView = this.viewStack.pop();
                adViewPresenter.showView(topView, false, null, null);
                return;
            }

            // Reached with an empty stack or no presenter; a null clickthrough delegate also lands
            // here, making the interstitial path the fallback.
            if ((adViewPresenter != null && adViewPresenter.isShowing()) || clickthroughDelegate == null) {
                if (adViewPresenter != null)
                    adViewPresenter.hide((AdContentView) view);

                // Closing an MraidAdView hides it but sends no onInterstitialClosed.
                if (interstitialDelegate == null || (view instanceof MraidAdView)) {
                    return;
                }

                interstitialDelegate.onInterstitialClosed();
                return;
            }

            clickthroughDelegate.onClosed();
        } catch (Exception e) {
            SdkLog.error(tag, "InterstitialClosed failed: " + Log.getStackTraceString(e));
            return;
        }
        // Reached after the clickthrough delegate was notified.
        return;
    }

    public void videoAdViewClickthroughBrowserClosed() {
        if (videoAdViewDelegate == null) {
            SdkLog.debug(tag,
                    "videoAdViewClickthroughBrowserClosed(): Unable to notify delegate. mVideoAdViewDelegate is null");
            return;
        }

        videoAdViewDelegate.onClickthroughBrowserClosed();
    }

}
