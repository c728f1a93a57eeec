/*
 * WebViewClient for the ad's WebView. It holds the RenderTask to reach the renderer's flags,
 * context and bridge. When the first page finishes, it schedules a RenderCheckRunnable after the
 * renderer's renderDelay. It serves mraid.js from assets and fetches the first image-like URL
 * itself, so RENDERED can be dispatched as soon as an image arrives. It turns link navigations
 * into browser intents only after a recent touch. renderReported is shared with
 * RenderCheckRunnable, so whichever path gets there first dispatches RENDERED.
 */
package com.valvonex.sdk.ads.display;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ad.AdEvent;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.SdkSettings;
import com.valvonex.sdk.support.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class MraidWebViewClient extends WebViewClient {

    final RenderTask task;

    MraidWebViewClient(RenderTask task) {
        this.task = task;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug(MraidAdRenderer.class.getSimpleName(), "WebView onPagefinished() called");

        // Late callbacks after destroy() or after a failed load are ignored. pageLoadStarted then
        // limits the rest to the first finished page.
        if (this.task.renderer.destroyed.get()) {
            Logger.info(MraidAdRenderer.class.getSimpleName(), "Will not process onPageFinished() because renderer has already been destroyed");
            return;
        } else if (this.task.renderer.loadFailed.get() || this.task.renderer.bridge == null) {
            return;
        }

        if (this.task.renderer.pageLoadStarted.getAndSet(true)) {
            return;
        }

        // ViewabilityCheckTask later measures the container against this content view, so
        // rendering fails when it cannot be found.
        ViewGroup viewGroup = SdkSettings.getContentView(this.task.renderer.context);
        if (viewGroup == null) {
            Logger.error(MraidAdRenderer.class.getSimpleName(), "Could not find activity content view");
            this.task.renderer.renderFailed.set(true);
            this.task.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.FAILED_TO_RENDER));
            return;
        }

        // onPageFinished is called on the UI thread, so this Handler posts the render check to
        // that looper.
        new Handler().postDelayed(new RenderCheckRunnable(this, viewGroup), this.task.renderer.renderDelay);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload's request URL and error description are read only on API 23 and later;
        // older versions log without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.warn(MraidAdRenderer.class.getSimpleName(), "WebView onReceivedError() called with URL " + request.getUrl() + " and description \"" + error.getDescription() + "\"");
        } else {
            Logger.warn(MraidAdRenderer.class.getSimpleName(), "WebView onReceivedError() called");
        }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The exact mraid.js URL is served locally. If the response could not be built, the
        // request goes on to default handling.
        if (MraidAdRenderer.mraidScriptUrl.equals(url)) {
            WebResourceResponse webResourceResponse = this.task.renderer.loadMraidScript();
            if (webResourceResponse == null) {
                return super.shouldInterceptRequest(view, url);
            }
            return webResourceResponse;
        }

        // Applies only before RENDERED and only once. The substring checks match the listed
        // extensions in all lower or all upper case anywhere in the URL, so ".PNG?x=1" matches and
        // ".Png" does not. getAndSet claims the single fetch, and later images load normally.
        if (!this.task.renderer.renderReported.get() && (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".JPG") || url.contains(".JPEG") || url.contains(".gif") || url.contains(".GIF") || url.contains(".png") || url.contains(".PNG")) && !this.task.renderer.imageIntercepted.getAndSet(true)) {
            Logger.info(MraidAdRenderer.class.getSimpleName(), "Intercepted possible image with URL " + url);
            HttpURLConnection connection = null;

            try {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                connection.setConnectTimeout((int) AppConfig.getNetworkTimeout());
                connection.setReadTimeout((int) AppConfig.getNetworkTimeout());
                connection.setUseCaches(false);
                connection.setDefaultUseCaches(false);

                // Reading a header opens the connection. The Content-Type and encoding are passed
                // to the WebView as received.
                String mimeType = connection.getHeaderField("Content-Type");
                String encoding = connection.getContentEncoding();

                // Only a 200 response is handed to the WebView. Any other code disconnects and
                // falls through to default handling, which requests the URL again.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, encoding, connection.getInputStream());
                    // Response headers can be set only from API 21. The wildcard allow-origin
                    // header lets page scripts read the image across origins.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("Access-Control-Allow-Origin", "*");
                        webResourceResponse.setResponseHeaders(headerMap);
                    }

                    // RENDERED is dispatched only when the server reports an image type and
                    // nothing has reported it yet; the stream is returned either way.
                    if (mimeType != null && mimeType.startsWith("image/") && !this.task.renderer.renderReported.getAndSet(true)) {
                        Logger.info(MraidAdRenderer.class.getSimpleName(), "Possible ad image downloaded successfully");
                        this.task.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.RENDERED));
                    }

                    // The connection stays open because the WebView still reads its input stream.
                    return webResourceResponse;
                }
                connection.disconnect();
            } catch (Exception e) {
                Logger.error(MraidAdRenderer.class.getSimpleName(), "Exception intercepting and fetching image for URL " + url);
                e.printStackTrace();
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL that contains the custom scheme anywhere is the ad's no-fill signal: the render
        // fails and the navigation is consumed.
        if (url.contains("valvonex://")) {
            Logger.warn(MraidAdRenderer.class.getSimpleName(), "Custom JS no fill.  Failing ad.");
            this.task.renderer.renderFailed.set(true);
            this.task.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.FAILED_TO_RENDER, Reason.CUSTOM_JS_NO_FILL));
            return true;
        } else if (!this.task.renderer.hasRecentUserInteraction()) {
            Logger.info(MraidAdRenderer.class.getSimpleName(), "URL requested with no recent user interaction.  Will not open URL in web browser.");
            return false;
        } else {
            try {
                synchronized (this.task.renderer.lock) {
                    // A destroyed renderer has no context. The navigation is still consumed, so
                    // nothing loads in the WebView.
                    if (this.task.renderer.context == null) {
                        return true;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The browsable category, with component and selector cleared, leaves an
                    // implicit view intent for the URL that a browser can handle.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    this.task.renderer.context.startActivity(intent);
                    // CLICKED is dispatched only after startActivity returns, so a missing browser
                    // logs an error and reports no click.
                    this.task.renderer.dispatchEvent(new AdEvent(AdEvent.EventType.CLICKED));
                }
            } catch (ActivityNotFoundException e) {
                Logger.error(MraidAdRenderer.class.getSimpleName(), "Cannot handle ad click because no web browser is installed");
            } catch (Exception e) {
                Logger.error(MraidAdRenderer.class.getSimpleName(), "Exception handling ad click: " + e.toString());
            }

            // Consumed in this branch even when opening the URL failed.
            return true;
        }
    }
}
