/*
 * Renders an MRAID ad by placing a WebView inside a RelativeLayout container and moving it through
 * a fixed life cycle. load() posts a RenderTask to the main thread, which builds the WebView, the
 * page HTML and the bridge. start() adds the WebView to the container, loads the page and begins
 * polling the media volume. close() or destroy() tell the ad it was dismissed. The package's task
 * and client classes read most of these fields through a renderer reference, and changes to
 * context, bridge, timers and views are made while holding the single lock object. destroyed and
 * dismissSent make teardown and the dismissal message happen at most once.
 */
package com.valvonex.sdk.ads.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valvonex.sdk.ValvonexBanner;
import com.valvonex.sdk.ad.Ad;
import com.valvonex.sdk.ad.AdEvent;
import com.valvonex.sdk.ad.AdFormat;
import com.valvonex.sdk.ad.BaseAd;
import com.valvonex.sdk.support.SdkSettings;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class MraidAdRenderer extends BaseAd implements Ad {
    /**
     * The scheme is plain or secure depending on SdkSettings.useHttp(). mraidScriptUrl is built
     * from this value, so a page request for exactly that URL is answered by loadMraidScript()
     * through MraidWebViewClient.
     */
    private static final String baseUrl = ("http" + (SdkSettings.useHttp() ? "" : "s") + "://adserver.example");
    static final String mraidScriptUrl = baseUrl + "/mraid.js";
    /**
     * Holds the context passed to the constructor so that an activity-stack pop can restore it.
     * context itself is pointed at a pushed activity and is nulled by destroy().
     */
    private Context appContext;
    Context context;
    RelativeLayout container;
    WebView webView;
    final AdFormat adFormat;
    final String adMarkup;
    final String placementId;
    private ValvonexBanner banner;
    /**
     * Set by the first onPageFinished, so pages that finish later do not schedule another render
     * check.
     */
    final AtomicBoolean pageLoadStarted = new AtomicBoolean(false);
    /**
     * Set by whichever comes first, an intercepted image or RenderCheckRunnable, so RENDERED is
     * dispatched at most once.
     */
    final AtomicBoolean renderReported = new AtomicBoolean(false);
    /**
     * When true, start() reports FAILED_TO_RENDER instead of loading, and onPageFinished does
     * nothing.
     */
    final AtomicBoolean loadFailed = new AtomicBoolean(false);
    /**
     * Set on any render failure; RenderCheckRunnable checks it before reporting RENDERED.
     */
    final AtomicBoolean renderFailed = new AtomicBoolean(false);
    private final AtomicBoolean dismissSent = new AtomicBoolean(false);
    WebBridge bridge = null;
    /**
     * Created by VisibilityPollRunnable and cancelled by ViewabilityCheckTask after the host-ready
     * message, or by destroy().
     */
    Timer visibilityTimer = null;
    Timer positionTimer = null;
    /**
     * Created by start() and cancelled only in destroy().
     */
    private Timer volumeTimer = null;
    /**
     * The last volume percentage sent to the ad, starting at 0. A reading equal to it is not
     * resent, so a device that starts at zero volume sends nothing at first.
     */
    private float lastVolume = 0;
    /**
     * Set once, by destroy(). Later callbacks check it and stop.
     */
    final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Milliseconds that onPageFinished waits before running RenderCheckRunnable.
     */
    final long renderDelay;
    ExposureTracker exposureTracker = null;
    /**
     * The template from assets with the ad markup substituted in. RenderTask fills it and start()
     * loads it; it stays empty until then.
     */
    String html = "";
    private PopupWindow popupWindow = null;
    /**
     * The last orientation told to the ad, starting as portrait, and compared after every
     * container resize.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Epoch milliseconds of the last touch-down on the WebView; 0 means no touch yet.
     */
    final AtomicLong lastTouchTime = new AtomicLong(0);
    /**
     * Limits the image fetch in shouldInterceptRequest to the first matching URL.
     */
    final AtomicBoolean imageIntercepted = new AtomicBoolean(false);
    AdEventListener eventListener;
    final Object lock = new Object();

    /**
     * Pixel sizes that ViewabilityCheckTask sends to the ad with the host-ready call.
     */
    final int adWidth;
    final int adHeight;

    private Integer cachedWidth;
    private Integer cachedHeight;

    /**
     * Sizes are given in dp and converted to pixels, except for interstitials, which take the full
     * screen size. The context argument becomes both context and appContext.
     */
    public MraidAdRenderer(Context context, String placementId, float width, float height, AdFormat adFormat, String adMarkup, boolean omidEnabled, com.valvonex.sdk.ad.AdEventListener eventListener, long renderDelay) {
        super(eventListener);
        this.placementId = placementId;
        this.adFormat = adFormat;
        this.adMarkup = adMarkup;
        this.context = context;
        this.appContext = context;
        this.renderDelay = renderDelay;

        if (adFormat == AdFormat.INTERSTITIAL) {
            adWidth = SdkSettings.getScreenWidth(context);
        } else {
            adWidth = SdkSettings.dpToPx(context, width);
        }

        if (adFormat == AdFormat.INTERSTITIAL) {
            adHeight = SdkSettings.getScreenHeight(context);
        } else {
            adHeight = SdkSettings.dpToPx(context, height);
        }

        // The container doubles as a rotation detector: after each resize it compares the screen
        // width and height, and when the derived orientation differs from the stored one it sends
        // a rotation change through the bridge.
        container = new RelativeLayout(context) {

            @Override
            protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);

                // onSizeChanged runs on the UI thread, so this Handler binds to that looper and
                // the check runs there 50 ms after the resize.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            if (MraidAdRenderer.this.context == null || bridge == null)
                                return;

                            int displayWidth = SdkSettings.getScreenWidth(MraidAdRenderer.this.context);
                            int displayHeight = SdkSettings.getScreenHeight(MraidAdRenderer.this.context);
                            // A 1080 by 1920 screen gives portrait and 1920 by 1080 gives
                            // landscape. A square screen counts as portrait, because only a
                            // strictly wider screen is landscape.
                            int newOrientation = displayWidth > displayHeight ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                            if (newOrientation != orientation) {
                                ViewGroup contentView = SdkSettings.getContentView(MraidAdRenderer.this.context);
                                // Without a content view the stored orientation stays unchanged,
                                // so the next resize tries again.
                                if (contentView == null) {
                                    return;
                                }
                                bridge.sendRotationChanged();
                                orientation = newOrientation;
                            }
                        }
                    }
                }, 50);
            }
        };
        // Interstitials fill the parent; other formats use the pixel size computed above, centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adFormat == AdFormat.INTERSTITIAL ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth, adFormat == AdFormat.INTERSTITIAL ? ViewGroup.LayoutParams.MATCH_PARENT : adHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(layoutParams);
        container.setBackgroundColor(Color.TRANSPARENT);

        // Registered with ListenerRegistry by RenderTask and unregistered in destroy(). An activity
        // push points context at that activity for intents and content-view lookups; a pop falls
        // back to the original context.
        this.eventListener = new AdEventListener() {
            @Override
            public void onActivityStackPush(Activity activity) {
                synchronized (lock) {
                    MraidAdRenderer.this.context = activity;
                }
            }

            @Override
            public void onActivityStackPop(Activity activity) {
                synchronized (lock) {
                    MraidAdRenderer.this.context = appContext;
                }
            }

            @Override
            public void onAdDismissedByApp() {
                // Sends the dismissal straight to the bridge without setting dismissSent, then
                // reports DISMISSED to the app.
                synchronized (lock) {
                    if (bridge != null) {
                        bridge.sendAdDismissed();
                    }
                }

                dispatchEvent(new AdEvent(AdEvent.EventType.DISMISSED));
                MraidAdRenderer.this.clearListenersDelayed();
            }
        };
    }


    /**
     * Serves mraid.js for shouldInterceptRequest. It first runs the limited script in the WebView
     * on the main thread and waits up to 500 ms for that to finish, then returns the full script
     * from assets as a JavaScript response. shouldInterceptRequest runs on a WebView background
     * thread, so this wait does not block the main thread that runs the posted script.
     */
    final WebResourceResponse loadMraidScript() {
        final CountDownLatch latch = new CountDownLatch(1);
        final String limitedScript = SdkSettings.readAsset(context, "valvonex/mraid/limited_mraid.js");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // KitKat and later report completion through the callback. Older versions have no
                // callback, so the latch is released right after loading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    SdkSettings.evaluateJavascript(webView, limitedScript, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            latch.countDown();
                        }
                    });
                } else {
                    SdkSettings.loadJavascript(webView, limitedScript);
                    latch.countDown();
                }
            }
        });

        try {
            // On timeout or interrupt the method carries on and serves the full script anyway; the
            // result of the await is not checked.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String mraidScript = SdkSettings.readAsset(context, "valvonex/mraid/mraid.js");
        // Any exception while building the response gives null, and the caller then falls back to
        // the WebView's default handling.
        try {
            InputStream inputStream = new ByteArrayInputStream(mraidScript.getBytes(Charset.forName("UTF-8")));
            return new WebResourceResponse("application/javascript", "utf-8", inputStream);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs once, guarded by dismissSent, and only tells the ad it was dismissed. Teardown
     * happens in destroy().
     */
    private void sendDismissed() {
        if (dismissSent.getAndSet(true)) {
            return;
        }

        synchronized (lock) {
            if (bridge != null) {
                bridge.sendAdDismissed();
            }
        }
    }

    /**
     * Releases everything exactly once, guarded by destroyed, after the ad is told it was
     * dismissed. The bridge, timers and listener go at once under lock.
     */
    @Override
    public void destroy() {
        // Runs before the destroyed check, so the first destroy still sends a dismissal even if
        // close() was never called; dismissSent keeps it to one.
        sendDismissed();
        synchronized (lock) {
            if (destroyed.getAndSet(true)) {
                return;
            }

            super.clearListenersDelayed();

            if (exposureTracker != null) {
                exposureTracker.dispose();
                exposureTracker = null;
            }

            if (bridge != null) {
                bridge.dispose();
                bridge = null;
            }

            // After this, the registry no longer routes activity-stack or dismissal events to this
            // renderer.
            ListenerRegistry.unregister(placementId, eventListener);
            eventListener = null;

            if (visibilityTimer != null) {
                visibilityTimer.cancel();
                visibilityTimer = null;
            }

            if (positionTimer != null) {
                positionTimer.cancel();
                positionTimer = null;
            }

            if (volumeTimer != null) {
                volumeTimer.cancel();
                volumeTimer = null;
            }
        }

        // Views and the WebView are released 500 ms later on the main thread, where views must be
        // touched. Anything that runs in the meantime finds destroyed set and the bridge and
        // timers null.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }

                    cachedWidth = null;
                    cachedHeight = null;

                    if (container != null) {
                        container.removeAllViews();
                        container = null;
                    }

                    banner = null;

                    if (webView != null) {
                        if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) webView.getParent()).removeView(webView);
                        }

                        SdkSettings.destroyWebView(webView);
                        webView = null;
                    }

                    // context is cleared last. RenderTask, the volume poll and click handling all
                    // treat a null context as released.
                    context = null;
                }

            }
        }, 500);
    }

    /**
     * Nothing more to do: start() loads the page, and the view from getView() is placed on
     * RENDERED.
     */
    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
        close();
    }

    @Override
    public View getView() {
        return container;
    }

    /**
     * Order: sendDismissed() tells the ad, then other listeners for this placement are told, then
     * the app gets DISMISSED.
     */
    public void close() {
        sendDismissed();
        ListenerRegistry.dispatchAdDismissedByAd(placementId);
        dispatchEvent(new AdEvent(AdEvent.EventType.DISMISSED));
        MraidAdRenderer.this.clearListenersDelayed();
    }

    /**
     * Tells whether the last touch-down was under 1000 ms ago. A touch at 10000 and a check at
     * 10600 gives 600, which is true. Before any touch lastTouchTime is 0, so the difference is
     * the whole epoch time and the result is false.
     */
    public boolean hasRecentUserInteraction() {
        return (System.currentTimeMillis() - lastTouchTime.get()) < 1000;
    }

    @Override
    public void load() {
        // The WebView must be built on the main thread, so the RenderTask is posted there and
        // load() returns at once; LOADED or FAILED_TO_LOAD is dispatched later.
        new Handler(Looper.getMainLooper()).post(new RenderTask(this));
    }

    @Override
    public void start() {
        // A failed load turns start() into FAILED_TO_RENDER without touching the WebView or
        // starting the volume poll.
        if (loadFailed.get()) {
            renderFailed.set(true);
            dispatchEvent(new AdEvent(AdEvent.EventType.FAILED_TO_RENDER));
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // Both are null after destroy() teardown or after a failed RenderTask; nothing
                    // loads then.
                    if (container != null && webView != null) {
                        container.addView(webView);
                        // With baseUrl as the page's base, relative URLs in the HTML resolve
                        // against it.
                        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
                    }
                }
            }
        });

        synchronized (lock) {
            // Polls once per second after a one-second delay, on the timer's own thread, which is
            // why it takes the lock before reading context and bridge.
            volumeTimer = new Timer();
            volumeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        synchronized (lock) {
                            if (context == null) {
                                return;
                            }

                            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                            // Converts to a percentage of the maximum: level 7 of 15 gives 46.67.
                            float volume = (audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / audio
                                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC));

                            // Only changes are sent, compared as exact floats.
                            if (volume != lastVolume) {
                                lastVolume = volume;
                                if (bridge != null) {
                                    bridge.sendVolumeChanged(volume);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Volume could not be read; report it as unknown
                        synchronized (lock) {
                            if (bridge != null) {
                                bridge.sendVolumeChanged(null);
                            }
                        }
                    }
                }
            }, 1000, 1000);
        }
    }
}
