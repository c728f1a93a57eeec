/*
 * Static helpers for ad rendering. They convert dp to pixels, read the screen size, find an
 * activity's content view and a view's bounds inside an ancestor, build random alphanumeric
 * strings, read asset text, and set up, script and tear down WebViews. Scripts reach a page by two
 * routes. runJavascript posts to the main looper, which calls evaluateScript, which calls
 * evaluateJavascript. loadJavascript runs the script through a javascript: URL instead. The only
 * shared state is the constants and one SecureRandom.
 */
package com.valvonex.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;

/**
 * Helpers of the renderers: units, screen, assets and WebView scripting.
 */
public class SdkSettings {
    private static final String LOG_TAG = "SdkSettings";
    /**
     * The pool randomString draws from: 26 lowercase, 26 uppercase and 10 digits, 62 characters in
     * all.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * One generator shared by every randomString call.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * The ad server and the renderers' base URLs are reached over https.
     */
    public static boolean useHttp() {
        return false;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        // Sizes come back in pixels, not dp; divide by the metrics' density to get dp.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The content view of an activity context, else null.
     */
    public static ViewGroup getContentView(Context context) {
        // Any non-Activity context, such as the application context, gives null, so callers must
        // check the result.
        if (context instanceof Activity) {
            return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }

    /**
     * The view's bounds, in the coordinates of the given ancestor.
     */
    public static Rect getViewRect(ViewGroup ancestor, View view) {
        // Starts as the view's own bounds, with the origin at its top-left corner.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Shifts the rect by each parent's position up to ancestor, e.g. left 10 inside a child at
        // left 20 gives left 30. A view outside ancestor's tree makes this throw
        // IllegalArgumentException.
        ancestor.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    public static String randomString(int length) {
        // A length of 0 returns an empty string; a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, so each index is a valid position in CHARS.
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * The asset's text, or null when it cannot be read.
     */
    public static String readAsset(Context context, String path) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // All bytes are decoded in one go, so a multibyte UTF-8 character split across two
            // 4096-byte reads still decodes intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.warn(LOG_TAG, "Cannot read asset " + path + ": " + e);
            return null;
        }
    }

    public static void prepareWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets page scripts use localStorage.
        settings.setDomStorageEnabled(true);
        // Media may start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A transparent background lets the host layout show through until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Runs the script on the main thread; a null WebView is ignored.
     */
    public static void runJavascript(final WebView webView, final String script) {
        // Only webView is checked here; a null script is handled later in evaluateJavascript.
        if (webView == null) {
            return;
        }
        // WebView calls must run on the UI thread, so posting lets any thread call this. The
        // script runs later, after this method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                evaluateScript(webView, script);
            }
        });
    }

    /**
     * Called on the main thread.
     */
    public static void evaluateScript(WebView webView, String script) {
        // With no callback, the script's result is discarded.
        evaluateJavascript(webView, script, null);
    }

    public static void evaluateJavascript(WebView webView, String script, ValueCallback<String> callback) {
        if (webView != null && script != null) {
            webView.evaluateJavascript(script, callback);
        } else if (callback != null) {
            callback.onReceiveValue(null);
        }
    }

    public static void loadJavascript(WebView webView, String script) {
        if (webView != null && script != null) {
            // The script runs as a navigation, and no result comes back.
            webView.loadUrl("javascript:" + script);
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Order matters: stop any load, blank the page so its scripts and media halt, then
        // destroy. The WebView must not be used afterwards.
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.destroy();
    }
}
