/*
 * Turns SDK events into JavaScript calls on valvonex.sdk inside an ad's WebView. Each send method
 * formats a call string, converting pixel values to dp with the screen density read once in the
 * constructor. evaluate then posts the call to the main looper, where it runs only if the page has
 * defined valvonex.sdk. A listener registered in ListenerRegistry under the ad key tracks the
 * current activity context on stack push and pop. dispose unregisters that listener and clears the
 * references on the main thread, after which sends that go through runScript do nothing.
 */
package com.valvonex.sdk.ads.display;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valvonex.sdk.ad.AdFormat;
import com.valvonex.sdk.support.SdkSettings;

import java.util.Locale;

/**
 * Sends events into the ad's WebView as calls on valvonex.sdk. Pixel values are converted to dp
 * before they are sent.
 */
public class WebBridge {

    /**
     * Read when a runScript call is made, not when the posted script runs.
     */
    private WebView webView;
    // key used when registering with the listener registry
    private final String adKey;
    /**
     * Pixels per dp, taken from the display metrics; the value 1 applies only before the
     * constructor assigns it.
     */
    private float density = 1f;
    private Context appContext;
    /**
     * Holds the latest pushed activity, or the application context after a pop; guarded by lock.
     */
    private Context activityContext;
    private MraidAdRenderer renderer;

    /**
     * Guards the context fields and the teardown in dispose, which run on different threads.
     */
    private final Object lock = new Object();

    private AdEventListener stackListener = new AdEventListener() {
        @Override
        public void onActivityStackPop(Activity activity) {
            synchronized (lock) {
                activityContext = appContext;
            }
        }

        @Override
        public void onActivityStackPush(Activity activity) {
            synchronized (lock) {
                activityContext = activity;
            }
        }

    };

    public WebBridge(Context appContext, String adKey, WebView webView, AdFormat adFormat, MraidAdRenderer renderer) {
        this.appContext = appContext;
        this.webView = webView;
        this.adKey = adKey;
        // Example: at density 2.75, 300 px becomes Math.round(109.09) = 109 dp.
        this.density = appContext.getResources().getDisplayMetrics().density;

        ListenerRegistry.register(adKey, stackListener);
    }

    /**
     * Builds an object literal with x, y, width and height keys; Locale.US keeps the digits ASCII
     * whatever the device locale is.
     */
    private String toJsonRect(int x, int y, int w, int h) {
        return String.format(Locale.US, "{\"x\": %d, \"y\": %d, \"width\": %d, \"height\": %d}", toDp(x), toDp(y), toDp(w), toDp(h));
    }

    private int toDp(int value) {
        // Rounds to the nearest integer; 1 px at density 3 gives round(0.33) = 0.
        return Math.round(value / density);
    }

    /**
     * WebView must be used on the main thread, so the call is posted there. The view is captured
     * when the call is made, so posted calls keep it after dispose. The call runs only if
     * valvonex.sdk is defined; earlier calls are silently dropped.
     */
    private void evaluate(final WebView view, final String jsx) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run () {
                if (view == null) return;
                // jsx is inserted as is, so callers must pass a complete call expression such as
                // onAdDismissed().
                String script = String.format("if (typeof valvonex.sdk !== 'undefined') { valvonex.sdk.%s; }", jsx);
                SdkSettings.evaluateScript(view, script);
            }
        });
    }

    private void runScript(String jsx) {
        // Passes the field's current value; once dispose has cleared it, the posted run returns
        // without evaluating anything.
        evaluate(webView, jsx);
    }

    public void dispose() {
        // Runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run () {
                synchronized (lock) {
                    // Unregistering first stops later dispatches for this key from reaching the
                    // listener before its fields are cleared.
                    ListenerRegistry.unregister(adKey, stackListener);

                    stackListener = null;
                    activityContext = null;
                    appContext = null;
                    webView = null;
                    renderer = null;
                }
            }
        });
    }

    public void sendInit(AdFormat suggestedAdFormat) {
        // The RelativeLayout rule constants are passed by value, so the page can use the same rule
        // numbers without hard-coding them.
        String alignmentConstantsJson = String.format(Locale.US, "{CENTER_IN_PARENT: %d, CENTER_HORIZONTAL: %d, CENTER_VERTICAL: %d, ALIGN_PARENT_LEFT: %d, ALIGN_PARENT_TOP: %d, ALIGN_PARENT_RIGHT: %d, ALIGN_PARENT_BOTTOM: %d}",
                RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.CENTER_VERTICAL,
                RelativeLayout.ALIGN_PARENT_LEFT,
                RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The format is sent as its enum constant name in a quoted JavaScript string, followed by
        // the constants object.
        String script = String.format("init(\"%s\", %s)", suggestedAdFormat.name(), alignmentConstantsJson);

        runScript(script);
    }

    public void sendAdDismissed() {
        runScript("onAdDismissed()");
    }

    public void sendRotationChanged() {
        runScript("onAdSizeChangedDueToDeviceRotation()");
    }

    public void sendExposureUpdate(int x, int y, int w, int h) {
        // All four values, including width and height, go through toDp.
        runScript(String.format(Locale.US, "onExposureUpdated(%d, %d, %d, %d)",
                toDp(x), toDp(y), toDp(w), toDp(h)));
    }

    public void sendHostReady(int x, int y, int w, int h) {
        sendHostReadyTo(webView, x, y, w, h);
    }
    
    /**
     * Lets a caller target a WebView other than the bridge's own; the view is captured at once, so
     * the call still reaches that view after dispose.
     */
    public void sendHostReadyTo(WebView webView, int x, int y, int w, int h) {
        evaluate(webView, String.format("onHostReady(%s)", toJsonRect(x, y, w, h)));
    }

    public void sendVolumeChanged(Float current) {
        // String concatenation writes a null Float as null and 0.5f as 0.5, and both are valid
        // JavaScript literals.
        runScript("onVolumeChanged(" + current + ")");
    }
}
