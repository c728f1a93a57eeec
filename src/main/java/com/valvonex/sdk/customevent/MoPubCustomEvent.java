/*
 * Adapts the MoPub SDK to the SDK's custom event banner and interstitial interfaces. initSdk
 * initializes MoPub once per process from the first custom event data entry. A load call stores
 * the context and, on the main looper, builds a MoPubView or a MoPubInterstitial from the adUnitId
 * in a JSON parameter string, passing the label as a request token extra. The matching show call
 * uses that context, so it must follow a load; it then starts the banner request or shows the
 * interstitial. Interstitial load results reach the load listener, while a banner load is reported
 * as soon as the view exists and its later events reach the show listener. destroy releases the
 * MoPub objects on the main thread.
 */
package com.valvonex.sdk.customevent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.valvonex.sdk.Reason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MoPubCustomEvent implements CustomEventBanner, CustomEventInterstitial {

    private static final String LOG_TAG = MoPubCustomEvent.class.getName();

    /**
     * Set by either load call and used by the show calls and destroy to reach the main looper; it
     * stays null until a load.
     */
    private Context context = null;
    /**
     * Set by the show calls and cleared at once by destroy, while the MoPub objects are released
     * only later in a posted task, so every callback checks it for null.
     */
    private CustomEventShowListener customEventShowListener = null;

    //MoPub banner
    private MoPubView moPubView = null;
    /**
     * Container supplied by showBannerAd; the loaded banner is added to it.
     */
    private ViewGroup valvonexBannerview = null;

    //MoPub interstitial
    private MoPubInterstitial moPubInterstitial = null;

    /**
     * Static, so there is one flag for the process; it is read and written only inside runnables
     * posted to the main looper, which run one at a time.
     */
    private static boolean sdkInitialized = false;

    private MoPubCustomEvent() {}

    /**
     * className is ignored; each call returns a new, independent instance.
     */
    public static MoPubCustomEvent getInstance(String className) {
        return new MoPubCustomEvent();
    }

    public static void initSdk(final Context appContext, final List<String> customEventData) {
        // Posting to the main looper puts the flag check and the MoPub initialization on the main
        // thread.
        Handler handler = new Handler(appContext.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (sdkInitialized) {
                        Log.d(LOG_TAG, "MoPub SDK initialized.  Will not init again.");
                    } else {
                        // Empty data leaves the flag unset, so a later call that has data can
                        // still initialize.
                        if (customEventData.size() < 1) {
                            Log.i(LOG_TAG, "No MoPub custom event data found.  Skipping MoPub init.");
                            return;
                        }

                        // The custom event data is a JSON object string.
                        JSONObject parameters = new JSONObject(customEventData.get(0));
                        // optString does not throw on a missing key, so only malformed JSON fails
                        // at this step.
                        String adUnitId = parameters.optString("adUnitId");

                        SdkConfiguration configuration = new SdkConfiguration.Builder(adUnitId).build();

                        // Set only once the data is valid, so an empty or unparsable attempt
                        // does not block a later init.
                        sdkInitialized = true;

                        // The completion callback only logs; nothing waits for initialization
                        // before loads proceed.
                        MoPub.initializeSdk(appContext, configuration, new SdkInitializationListener() {
                            @Override
                            public void onInitializationFinished() {
                                Log.i(LOG_TAG, "MoPub onInitializationFinished");
                            }
                        });
                    }
                } catch (Exception e) {
                    // A JSON parse failure ends here before the flag is set.
                    Log.w(LOG_TAG, "Exception initializing MoPub SDK: " + e.toString());
                }
            }
        });
    }

    @Override
    public void destroy() {
        Log.v(LOG_TAG, "Destroying MoPub custom event");

        // Without a context no load has run, so there are no MoPub objects to release.
        if (context != null) {
            Handler handler = new Handler(context.getMainLooper());
            // The view and interstitial calls must run on the main thread, so the cleanup is
            // posted instead of being done inline.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (moPubView != null) {
                        moPubView.destroy();
                        moPubView = null;
                    }

                    if (valvonexBannerview != null) {
                        // removeAllViews also removes any other children the caller placed in the
                        // container.
                        valvonexBannerview.removeAllViews();
                        valvonexBannerview = null;
                    }

                    if (moPubInterstitial != null) {
                        moPubInterstitial.destroy();
                        moPubInterstitial = null;
                    }
                }
            });
        }

        // Cleared at once, before the posted cleanup runs, so MoPub callbacks that arrive in
        // between find no show listener.
        customEventShowListener = null;
    }

    /**
     * Creates the MoPub banner view and notifies the VALVONEX SDK through
     * the load listener.
     *
     * @param appContext context used to create the banner view
     * @param loadListener callback notified when the banner is created
     * or creation fails
     * @param serverParameters JSON string containing the MoPub ad unit ID
     * @param bannerLocalExtras some optional parameters
     * @param customEventLabel request token passed to MoPub as a local extra
     */
    @Override
    public void loadBannerAd(
            final Context appContext,
            final CustomEventLoadListener loadListener,
            final String serverParameters,
            final Map<String, Object> bannerLocalExtras,
            final String customEventLabel) {

        // Stored before the post so showBannerAd and destroy can reach the main looper.
        context = appContext;

        Handler handler = new Handler(appContext.getMainLooper());
        handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // serverParameters is a JSON string.
                        JSONObject parameters = new JSONObject(serverParameters);
                        String adUnitId = parameters.optString("adUnitId");

                        Map localExtras = new HashMap();
                        // The label reaches MoPub as a local extra under this key.
                        localExtras.put("VALVONEX_REQUEST_TOKEN", customEventLabel);

                        moPubView = new MoPubView(appContext);
                        moPubView.setAdUnitId(adUnitId);
                        // With autorefresh off, MoPub requests an ad only when showBannerAd calls
                        // loadAd.
                        moPubView.setAutorefreshEnabled(false);
                        moPubView.setLocalExtras(localExtras);
                        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                            @Override
                            public void onBannerClicked(MoPubView banner) {
                                Log.v(LOG_TAG, "MoPub onBannerClicked");
                                if (customEventShowListener != null) {
                                    customEventShowListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onBannerCollapsed(MoPubView banner) {
                                Log.v(LOG_TAG, "MoPub onBannerCollapsed");
                                if (customEventShowListener != null) {
                                    customEventShowListener.onAdCollapsed();
                                }
                            }

                            @Override
                            public void onBannerExpanded(MoPubView banner) {
                                Log.v(LOG_TAG, "MoPub onBannerExpanded");
                                if (customEventShowListener != null) {
                                    customEventShowListener.onAdExpanded();
                                }
                            }

                            @Override
                            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                                Log.v(LOG_TAG, "MoPub onBannerFailed: " + errorCode);
                                if (customEventShowListener != null) {
                                    // Failure is sent to the show listener because the load
                                    // listener was already told the load succeeded.
                                    customEventShowListener.onAdFailedToShow(Reason.CUSTOM_EVENT_ERROR);
                                }
                            }

                            @Override
                            public void onBannerLoaded(MoPubView banner) {
                                Log.v(LOG_TAG, "MoPub onBannerLoaded");

                                // showBannerAd assigns the container before it posts loadAd, so
                                // this is null only when it was given a null container or
                                // destroy's cleanup has cleared it.
                                if (valvonexBannerview != null) {
                                    // A view can have only one parent, and addView throws
                                    // IllegalStateException otherwise, so any earlier parent is
                                    // detached first.
                                    if (banner.getParent() instanceof ViewGroup) {
                                        ((ViewGroup) banner.getParent()).removeView(banner);
                                    }
                                    valvonexBannerview.addView(banner);

                                    ViewGroup.LayoutParams params = banner.getLayoutParams();
                                    // Centering is applied only when the banner's params are
                                    // RelativeLayout.LayoutParams; other containers leave its
                                    // placement unchanged.
                                    if (params instanceof RelativeLayout.LayoutParams) {
                                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
                                    }

                                    if (customEventShowListener != null) {
                                        customEventShowListener.onAdShown();
                                    }
                                } else if (customEventShowListener != null){
                                    Log.w(LOG_TAG, "Cannot show MoPub banner because banner view is null");
                                    customEventShowListener.onAdFailedToShow(Reason.INVALID_STATE);
                                }
                            }
                        });

                        // The load is reported as soon as the view is built; the actual MoPub
                        // request waits for showBannerAd, and a failure there goes to the show
                        // listener.
                        loadListener.onAdLoaded();
                    } catch (Exception e) {
                        Log.w(LOG_TAG, "Exception reading MoPub data and creating MoPub banner: " + e.toString());
                        // Malformed JSON or a failure while building the view ends here and is
                        // reported as a load failure.
                        loadListener.onAdFailedToLoad(Reason.CUSTOM_EVENT_ERROR);
                    }
                }
        });
    }

    @Override
    public void loadInterstitialAd(final Context appContext, final CustomEventLoadListener loadListener, final String serverParameters, final Map<String, Object> interstitialLocalExtras, final String customEventLabel) {

        context = appContext;

        // MoPubInterstitial is built with an Activity, so any other context fails at once and
        // synchronously, before anything is posted.
        if (!(appContext instanceof Activity)) {
            loadListener.onAdFailedToLoad(Reason.CUSTOM_EVENT_ERROR);
            return;
        }

        Handler handler = new Handler(appContext.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // serverParameters is a JSON string.
                    JSONObject parameters = new JSONObject(serverParameters);
                    String adUnitId = parameters.optString("adUnitId");

                    Map localExtras = new HashMap();
                    localExtras.put("VALVONEX_REQUEST_TOKEN", customEventLabel);

                    moPubInterstitial = new MoPubInterstitial((Activity)appContext, adUnitId);
                    moPubInterstitial.setLocalExtras(localExtras);
                    moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        // Per-request flag that separates failures before onInterstitialLoaded
                        // from failures after it.
                        private boolean loaded = false;

                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                            Log.v(LOG_TAG, "MoPub onInterstitialLoaded");
                            loaded = true;
                            if (loadListener != null) {
                                // Unlike the banner path, success is reported only when MoPub
                                // finishes loading.
                                loadListener.onAdLoaded();
                            }
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                            Log.v(LOG_TAG, "MoPub onInterstitialShown");
                            if (customEventShowListener != null) {
                                customEventShowListener.onAdShown();
                            }
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            Log.v(LOG_TAG, "MoPub onInterstitialClicked");
                            if (customEventShowListener != null) {
                                customEventShowListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                            Log.v(LOG_TAG, "MoPub onInterstitialDismissed");
                            if (customEventShowListener != null) {
                                customEventShowListener.onAdDismissed();
                            }
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            Log.v(LOG_TAG, "MoPub onInterstitialFailed: " + errorCode);
                            // A failure after a successful load goes to the show listener;
                            // any earlier failure goes to the load listener.
                            if (loaded) {
                                if (customEventShowListener != null) {
                                    customEventShowListener.onAdFailedToShow(Reason.CUSTOM_EVENT_ERROR);
                                }
                            } else if (loadListener != null) {
                                loadListener.onAdFailedToLoad(Reason.CUSTOM_EVENT_ERROR);
                            }
                        }
                    });
                    // Starts the MoPub request; its result arrives through the listener set above.
                    moPubInterstitial.load();
                } catch (Exception e) {
                    Log.w(LOG_TAG, "Exception reading MoPub data and creating MoPub interstitial: " + e.toString());
                    loadListener.onAdFailedToLoad(Reason.CUSTOM_EVENT_ERROR);
                }
            }
        });
    }

    @Override
    public void showBannerAd(ViewGroup bannerView, final CustomEventShowListener showListener) {
        // Stored before the post so onBannerLoaded can attach the banner to this container.
        valvonexBannerview = bannerView;
        customEventShowListener = showListener;

        // context is set by loadBannerAd, which must be called first; this post goes to the same
        // looper as the load's build step and so runs after it.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // moPubView stays null when the load's JSON could not be parsed, and it is cleared
                // by destroy's cleanup.
                if (moPubView == null) {
                    Log.w(LOG_TAG, "Cannot show MoPub banner because moPubView is null");
                    showListener.onAdFailedToShow(Reason.INVALID_STATE);
                } else {
                    // Starts the MoPub request; onBannerLoaded then attaches the banner and
                    // reports onAdShown.
                    moPubView.loadAd();
                }
            }
        });
    }

    @Override
    public void showInterstitialAd(final CustomEventShowListener showListener) {
        customEventShowListener = showListener;

        // This uses the same looper as the load post, so the interstitial exists here if the load
        // got past building it.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (moPubInterstitial == null) {
                    if (showListener != null) {
                        showListener.onAdFailedToShow(Reason.INVALID_STATE);
                    }
                } else {
                    moPubInterstitial.show();
                }
            }
        });
    }

    /**
     * Returns a fixed string; it is not read from the MoPub library.
     */
    public static String getVersion() {
        return "5.14.0";
    }
}
