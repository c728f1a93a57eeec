/*
 * Renders VAST ad markup inside a WebView hosted in a black, centered RelativeLayout that
 * getView() returns. The constructor sizes the container and registers activity lifecycle
 * callbacks that forward pause and resume to the page. load() then builds the WebView on the main
 * thread and loads the markup, and start() sizes the WebView and runs startAd(). The page is
 * driven through JavaScript calls (startAd, pauseAd, resumeAd, dismissAd), and outcomes are
 * reported as AdEvents. Link navigation only leaves the WebView after a recent touch, and
 * destroy() tears everything down in delayed steps on the main thread.
 */
package com.valvonex.sdk.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexFullScreenActivity;
import com.valvonex.sdk.ads.display.ListenerRegistry;
import com.valvonex.sdk.support.ActivityLifecycleAdapter;
import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.SdkSettings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class WebViewVastAdRenderer extends BaseAd implements Ad {

    private static final String TAG = "WebViewVastAdRenderer";

    /**
     * The scheme is fixed once, at class initialization, from SdkSettings.useHttp().
     */
    private static final String baseUrl =
            (SdkSettings.useHttp() ? "http" : "https") + "://adplatform.valvonex.com";

    static String getBaseUrl() {
        return baseUrl;
    }

    private RelativeLayout container;
    private Activity activity = null;
    private String adMarkup;
    private WebView webView = null;
    /**
     * Set on the first WebView error, so the WebView client dispatches FAILED_TO_LOAD at most once
     * however many loads fail.
     */
    private final AtomicBoolean errorReported = new AtomicBoolean( false );
    private final AtomicBoolean onAdShowCalled = new AtomicBoolean( false );
    private final AtomicBoolean renderedCalled = new AtomicBoolean( false );
    private final AtomicBoolean mustClearListenersDelayedAfterRendered = new AtomicBoolean( false );
    /**
     * Guards releaseWebView() so its teardown runs a single time.
     */
    private final AtomicBoolean dismissed = new AtomicBoolean(false);
    /**
     * Set by destroy(); a start() runnable still queued checks it and does nothing.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Epoch milliseconds of the last ACTION_DOWN on the WebView; 0 until the first touch.
     */
    private final AtomicLong lastTouchTime = new AtomicLong( 0L );
    /**
     * Ad size in pixels, converted from the dp values given to the constructor.
     */
    private int width = 0;
    private int height = 0;
    private String placementId;
    private com.valvonex.sdk.ads.display.AdEventListener adListener;
    private ActivityLifecycleAdapter lifecycleCallbacks;
    private AtomicBoolean resumeBlocked = new AtomicBoolean( false );

    public WebViewVastAdRenderer(final Context context, final String placementId, final String adMarkup,
                                 final float width, final float height, final AdFormat adFormat,
                                 final AdEventListener listener) {
        super( listener );
        // A non-Activity context leaves activity and container null; load() then reports
        // FAILED_TO_LOAD with INVALID_PARAM.
        if( !(context instanceof Activity) ) {
            return;
        }

        this.activity = (Activity) context;
        this.placementId = placementId;
        this.adMarkup = adMarkup;

        this.width = SdkSettings.dpToPx( context, width);
        this.height = SdkSettings.dpToPx( context, height);

        // Interstitials fill the parent and banners get the exact pixel size; start() still sizes
        // the WebView itself to width by height inside the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                adFormat == AdFormat.INTERSTITIAL ? ViewGroup.LayoutParams.MATCH_PARENT : this.width,
                adFormat == AdFormat.INTERSTITIAL ? ViewGroup.LayoutParams.MATCH_PARENT : this.height);
        params.addRule( RelativeLayout.CENTER_IN_PARENT );

        container = new RelativeLayout( context );
        container.setLayoutParams( params );
        container.setBackgroundColor( Color.BLACK );

        // Pauses the ad when the hosting activity is paused and resumes it when the activity
        //  is resumed.
        lifecycleCallbacks = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Because && binds tighter than ||, this reads: an interstitial reacts to any
                // ValvonexFullScreenActivity, and a banner reacts only to the activity it was
                // created with.
                if( adFormat == AdFormat.INTERSTITIAL && activity instanceof ValvonexFullScreenActivity || adFormat == AdFormat.BANNER && (activity == WebViewVastAdRenderer.this.activity) ) {
                    WebViewVastAdRenderer.this.pauseAd();
                }
            }
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if( adFormat == AdFormat.INTERSTITIAL && activity instanceof ValvonexFullScreenActivity
                        || adFormat == AdFormat.BANNER && (activity == WebViewVastAdRenderer.this.activity) ) {
                    WebViewVastAdRenderer.this.resumeAd();
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks( lifecycleCallbacks );
    }

    // URLs are only opened when the user touched the WebView within the last second.
    private boolean hasRecentUserInteraction() {
        // A touch at 5000 ms and a URL at 5800 gives 800, so the URL opens; at 6000 the difference
        // is 1000 and it is refused. Before any touch the difference is the whole epoch time, so
        // nothing opens.
        return System.currentTimeMillis() - lastTouchTime.get() < 1000;
    }

    private void releaseWebView() {
        // getAndSet makes every later call return at once, so calling destroy() twice still
        // releases the WebView once.
        if( dismissed.getAndSet( true ) ) {
            return;
        }

        if( webView != null ) {
            if( webView.getParent() != null && webView.getParent() instanceof ViewGroup ) {
                ((ViewGroup)webView.getParent()).removeView( webView );
            }
            // The page is told to dismiss after the view is detached; the WebView is destroyed and
            // the field cleared 100 ms later on the main thread.
            SdkSettings.runJavascript( webView, "dismissAd();" );
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SdkSettings.destroyWebView(webView);
                    webView = null;
                }
            }, 100 );
        }
    }

    @Override
    public void destroy() {
        // Set first so that a start() already posted to the main thread skips the WebView.
        destroyed.set( true );
        super.clearListenersDelayed();
        if( activity != null ) {
            // Unregistering stops pause and resume calls into a WebView that is about to be
            // released.
            activity.getApplication().unregisterActivityLifecycleCallbacks( lifecycleCallbacks );
        }
        lifecycleCallbacks = null;
        ListenerRegistry.unregister( placementId, adListener );
        adListener = null;
        Handler handler = new Handler( Looper.getMainLooper() );
        // After 500 ms on the main thread the container is emptied and the WebView released, so
        // the WebView itself is destroyed about 600 ms after destroy().
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                if( container != null ) {
                    container.removeAllViews();
                    container = null;
                }
                WebViewVastAdRenderer.this.releaseWebView();
                WebViewVastAdRenderer.this.activity = null;
            }
        }, 500 );
    }

    // Nothing more to do: start() plays the ad, and the view from getView() is placed on RENDERED.
    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
        // Unlike destroy(), this keeps the WebView and the lifecycle callbacks; it only signals
        // the page and the listeners.
        SdkSettings.runJavascript( webView, "dismissAd();" );
        dispatchEvent( new AdEvent( AdEvent.EventType.DISMISSED ) );
        clearListenersDelayed();
    }

    @Override
    public View getView() {
        // Null when the context was not an Activity, and after destroy()'s delayed cleanup.
        return container;
    }

    @Override
    public void load() {
        if( activity == null ) {
            Logger.debug( TAG, "Cannot load VAST ad because context is not of type activity");
            dispatchEvent( new AdEvent( AdEvent.EventType.FAILED_TO_LOAD, Reason.INVALID_PARAM ) );
            return;
        }

        // WebView must be created and used on the main thread, so setup is posted there; a start()
        // posted afterwards runs after it on the same queue.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView = WebViewFactory.create( activity );

                    // Exposes this renderer to the page's scripts under the name ValvonexVASTJS.
                    webView.addJavascriptInterface( WebViewVastAdRenderer.this, "ValvonexVASTJS" );

                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onReceivedError( WebView view, int errorCode, String description,
                                                     String failingUrl ) {
                            Logger.debug( TAG, "WebView onReceivedError() called with error code "
                                    + errorCode + " and description " + description );

                            // Only the first error is reported; later errors are just logged.
                            if( !errorReported.getAndSet( true ) ) {
                                dispatchEvent( new AdEvent( AdEvent.EventType.FAILED_TO_LOAD,
                                        Reason.INVALID_AD_CONTENT) );
                            }
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true keeps the WebView from loading the URL and hands it
                            // to an external app; CLICKED is dispatched only when startActivity
                            // did not throw.
                            if( hasRecentUserInteraction() ) {
                                try {
                                    activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
                                    dispatchEvent( new AdEvent( AdEvent.EventType.CLICKED ) );
                                } catch (ActivityNotFoundException e ) {
                                    Logger.error( TAG, "Cannot handle ad click because no web browser is installed" );
                                } catch (Exception e ) {
                                    Logger.error( TAG, "Exception handling ad click: " + e.toString() );
                                }
                                return true;
                            } else {
                                Logger.warn( TAG, "URL requested with no recent user interaction.  Will not open URL in web browser." );
                                // Without a recent touch, false lets the WebView load the URL
                                // itself instead of leaving the app.
                                return false;
                            }
                        }
                    });

                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            // Only the press is recorded; returning false leaves the touch for the
                            // WebView to handle as usual.
                            if( event.getAction() == MotionEvent.ACTION_DOWN ) {
                                lastTouchTime.set( System.currentTimeMillis() );
                            }
                            return false;
                        }
                    });

                    container.addView( webView );

                    // The markup loads as UTF-8 HTML with getBaseUrl() as its origin, so relative
                    // URLs in it resolve against that host.
                    webView.loadDataWithBaseURL( getBaseUrl(), adMarkup, "text/html", "utf-8", null);

                } catch (Exception e) {
                    // Any exception while creating, wiring or loading the WebView lands here and
                    // is reported as FAILED_TO_LOAD with Reason.UNKNOWN.
                    Logger.error( TAG,"Exception creating WebView: " + e.getMessage()  );
                    dispatchEvent( new AdEvent( AdEvent.EventType.FAILED_TO_LOAD, Reason.UNKNOWN ) );
                }
            }
        });
    }

    @Override
    public void start() {

        Handler handler = new Handler( activity.getMainLooper() );
        handler.post(new Runnable() {
            @Override
            public void run() {
                if( destroyed.get() ) {
                    return;
                }

                // A null webView, because load() failed or has not yet run, makes start() a no-op.
                if( webView != null ) {
                    // Interstitial containers fill the screen, so this centers a width by height
                    // pixel WebView within them.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( width, height);
                    params.addRule( RelativeLayout.CENTER_IN_PARENT );
                    webView.setLayoutParams( params );

                    SdkSettings.prepareWebView( activity, webView );
                    SdkSettings.runJavascript( webView, "startAd();");

                    // Below Android M, RENDERED is dispatched here right after startAd() is sent.
                    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
                        dispatchEvent( new AdEvent( AdEvent.EventType.RENDERED ) );
                    }
                }
            }
        });
    }

    public void pauseAd() {
        // Called from the paused lifecycle callback for the matching activity.
        SdkSettings.runJavascript( webView, "pauseAd();" );
    }

    public void resumeAd() {
        // resumeAd() is not sent to the page while resumeBlocked is true.
        if( !resumeBlocked.get() ) {
            SdkSettings.runJavascript( webView, "resumeAd();" );
        }
    }

}
