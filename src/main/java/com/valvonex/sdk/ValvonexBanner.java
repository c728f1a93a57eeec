package com.valvonex.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

import com.valvonex.sdk.ad.AdFormat;
import com.valvonex.sdk.ad.AdStateTracker;
import com.valvonex.sdk.customevent.CustomEventBanner;
import com.valvonex.sdk.exception.InvalidStateException;
import com.valvonex.sdk.exception.SdkException;
import com.valvonex.sdk.support.SdkEventDispatcher;
import com.valvonex.sdk.support.UrlPinger;
import com.valvonex.sdk.task.BannerAdMediatorTask;
import com.valvonex.sdk.task.CustomEventConfig;
import com.valvonex.sdk.task.ShowBannerAdTask;
import com.valvonex.sdk.task.TaskException;
import com.valvonex.sdk.task.TaskResult;

import java.util.HashMap;

/**
 * A banner slot. loadAd asks the ad server for the zone's ads, lets the first one that loads show
 * itself inside this view, and then tells the listener that the banner loaded; any failure on the
 * way is told as onAdFailed.
 */
public class ValvonexBanner extends RelativeLayout {

    private final AdStateTracker state = new AdStateTracker();
    private ValvonexBannerListener listener = null;
    private String requestToken = null;
    private CustomEventBanner customEvent = null;

    public ValvonexBanner(Context context) {
        super(context);
    }

    public void setAdListener(ValvonexBannerListener listener) {
        this.listener = listener;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    /**
     * Blocks until the banner shows or fails, so it is called off the main thread. One load per
     * banner.
     */
    public void loadAd(int zoneId) {
        try {
            state.markLoadAttempted();
            AdRequest request = AdRequest.fetch(getContext(), zoneId, AdFormat.BANNER, requestToken);

            BannerAdMediatorTask mediator = new BannerAdMediatorTask(getContext(), request.requestId, request.ads, new HashMap<String, Object>());
            mediator.run();
            TaskResult<CustomEventConfig> loaded = mediator.waitForResult();
            mediator.destroy();
            if (!loaded.isOk()) {
                throw new TaskException(loaded);
            }
            customEvent = (CustomEventBanner) loaded.getValue().getCustomEvent();
            state.markLoaded();

            state.markShowAttempted();
            ShowBannerAdTask show = new ShowBannerAdTask(customEvent, this, listener);
            show.run();
            TaskResult<Void> shown = show.waitForResult();
            show.destroy();
            if (!shown.isOk()) {
                throw new TaskException(shown);
            }
            state.markShowing();
            UrlPinger.sendPings(loaded.getValue().getAd().getLoadedPingUrls());
            SdkEventDispatcher.fireBannerLoaded(listener, this);
        } catch (SdkException e) {
            try {
                state.markFailed();
            } catch (InvalidStateException destroyed) {
                // A destroyed banner tells nothing more.
                return;
            }
            SdkEventDispatcher.fireBannerFailed(listener, this, e.getReason());
        }
    }

    public void destroy() {
        state.markDestroyed();
        listener = null;
        if (customEvent != null) {
            customEvent.destroy();
            customEvent = null;
        }
    }
}
