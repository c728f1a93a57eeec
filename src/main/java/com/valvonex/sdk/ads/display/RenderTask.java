/*
 * Main-thread setup posted by load(). Under the renderer's lock it creates the WebView, reads the
 * HTML template from assets and inserts the ad markup. It then builds the JavaScript bridge and
 * exposure tracker, exposes the bridge to page scripts, registers the renderer's listener and
 * dispatches LOADED. Outside the lock it attaches the touch listener and web client, which hold
 * this task to reach the renderer. Any exception becomes FAILED_TO_LOAD with an unknown reason.
 */
package com.valvonex.sdk.ads.display;

import android.text.TextUtils;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ad.AdEvent;
import com.valvonex.sdk.ad.WebViewFactory;
import com.valvonex.sdk.support.SdkSettings;
import com.valvonex.sdk.support.Logger;

class RenderTask implements Runnable {

    final MraidAdRenderer renderer;

    RenderTask(MraidAdRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        try {
            synchronized (this.renderer.lock) {
                // context is null once destroy() teardown has run.
                if (this.renderer.context == null) {
                    this.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.FAILED_TO_LOAD, Reason.INTERNAL_SDK));
                    return;
                }

                this.renderer.webView = WebViewFactory.create(this.renderer.context);
                String html = SdkSettings.readAsset(this.renderer.context, "valvonex/mraid/mraid.html");
                if (TextUtils.isEmpty(html)) {
                    Logger.warn(MraidAdRenderer.class.getSimpleName(), "Cannot load MRAID ad because mraid resources could not be read from assets folder");
                    this.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.FAILED_TO_LOAD, Reason.INTERNAL_SDK));
                    return;
                }

                this.renderer.html = html;
                // String.replace swaps every occurrence of the placeholder for the raw ad markup.
                this.renderer.html = this.renderer.html.replace("MACRO_VALVONEX_MRAID_AD", this.renderer.adMarkup);

                this.renderer.bridge = new WebBridge(this.renderer.context, this.renderer.placementId, this.renderer.webView, this.renderer.adFormat, this.renderer);
                this.renderer.exposureTracker = new ExposureTracker(this.renderer.placementId, this.renderer.bridge);
                // Page scripts reach the bridge under this name. It has to be added before start()
                // loads the page, because an interface added afterwards is seen only from the next
                // page load.
                this.renderer.webView.addJavascriptInterface(this.renderer.bridge, "ValvonexMraidJsBridge");


                // destroy() nulls eventListener at once, so a task that runs after it does not
                // register again.
                if (this.renderer.eventListener != null) {
                    ListenerRegistry.register(this.renderer.placementId, this.renderer.eventListener);
                }

                this.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.LOADED));
            }

            // Returning early from the locked section also skips these two calls, so a failed
            // setup has no client or touch listener.
            this.renderer.webView.setOnTouchListener(new TouchTimeListener(this));
            this.renderer.webView.setWebViewClient(new MraidWebViewClient(this));
        } catch (Exception e) {
            Logger.error(MraidAdRenderer.class.getSimpleName(), "Exception creating WebView: " + e.getMessage());
            this.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.FAILED_TO_LOAD, Reason.UNKNOWN));
        }
    }
}
