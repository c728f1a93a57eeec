/*
 * Extends a banner view with a height clamp and with impression reporting. onMeasure limits an
 * oversized height offer using minHeight, maxHeight and overHeight, which come from XML attributes
 * or the setters. setAdContentView keeps a weak reference to ViewGroup content, and
 * trackNativeImpression consumes it once: it notifies the ad controller, tracks the first
 * CustomEventBannerImpListener child found, and reports the outcome to an optional
 * OnImpressionListener. Replacing the banner listener releases a previous BannerAdListenerEx.
 */
package com.mopub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.common.StringDateFormatter;
import com.mopub.common.Utils;
import com.mopub.common.util.R;
import com.mopub.interfaces.BannerAdListenerEx;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.CustomEventBannerImpListener;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.TrackingRequest;
import com.mopub.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashSet;

public class MoPubViewEx extends MoPubView {
    private static final String TAG = "MoPubViewEx";
    private OnImpressionListener onImpressionListener;
    /**
     * Pixel values compared with the raw MeasureSpec size. They stay 0 with the one-argument
     * constructor until the setters are called.
     */
    private int minHeight, maxHeight;
    /**
     * 0 clamps to minHeight and 1 clamps to maxHeight; any other value passes the height spec
     * through unchanged.
     */
    private int overHeight;
    /**
     * Weak so this view does not keep replaced ad content alive; cleared after each impression.
     */
    private WeakReference<ViewGroup> contentViewRef;

    private void init(final Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MoPubViewEx);

            // The defaults are 50dp and 90dp converted to pixels, for example 150px and 270px at
            // density 3.
            minHeight = arr.getDimensionPixelSize(R.styleable.MoPubViewEx_minH, Utils.dpiToPixels(50f, getContext()));
            maxHeight = arr.getDimensionPixelSize(R.styleable.MoPubViewEx_maxH, Utils.dpiToPixels(90f, getContext()));
            overHeight = arr.getInteger(R.styleable.MoPubViewEx_overH, 0);

            // TypedArray instances are pooled and must be recycled after reading.
            arr.recycle();
        }
    }

    public MoPubViewEx(Context context) {
        super(context);
    }

    public MoPubViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Interface for impression partners listener
     */
    public interface OnImpressionListener {
        void trackNativeImpression(String name, String pricingType, String timestamp);

        void trackNativeImpressionSuccess(String name, String pricingType, String timestamp);

        void trackNativeImpressionFail(String name, String pricingType, String timestamp);
    }

    /**
     * @return class name of ad network content, which we use
     */
    public String customEventClassName() {
        AdViewController controller = MoPubViewEx.this.mAdViewController;
        // Returns "Unknown" before any controller exists.
        return controller != null ? controller.getBaseAdClassName() : "Unknown";
    }

    /**
     *
     *{@inheritDoc}
     */
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // The size that the height spec offers.
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Example with minHeight 150px and maxHeight 270px: an offer of 400px becomes AT_MOST
        // 150px when overHeight is 0, or AT_MOST 270px when it is 1. An offer of 200px is passed
        // on unchanged, keeping its original mode.
        if (measuredHeight > maxHeight) {
            if (overHeight == 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.AT_MOST);
            } else if (overHeight == 1) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     *{@inheritDoc}
     */
    @Override
    public void setAdContentView(View view) {
        super.setAdContentView(view);
        // Non-ViewGroup content leaves any earlier reference in place.
        if (view instanceof ViewGroup) {
            contentViewRef = new WeakReference<>((ViewGroup)view);
        }
    }

    /**
     * Setup banner ad listener, releasing the previous extended listener
     * @param bannerAdListener - banner ad listener
     */
    @Override
    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        BannerAdListener currentListener = getBannerAdListener();
        // Only an extended listener is released; a plain listener is simply replaced.
        if (currentListener instanceof BannerAdListenerEx) {
            BannerAdListenerEx adListenerEx = (BannerAdListenerEx) currentListener;
            adListenerEx.release();
        }
        super.setBannerAdListener(bannerAdListener);
    }

    /**
     * Method which call when ad impression happened
     * and recall it on Native ad networks
     */
    protected void trackNativeImpression() {
        // A NullPointerException from the controller is only logged, so partner tracking and
        // listener reporting still run.
        try {
            AdViewController adViewController = getAdViewController();
            if (adViewController != null) {
                adViewController.onAdImpression();
            } else {
                Log.e(TAG, "Controller is null");
            }
        } catch (NullPointerException e) {
            Log.e(TAG, "Can't track impression");
        }
        final String timestamp = StringDateFormatter.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss.SSS", true);
        final String className = trackNativeImpressionInternal(timestamp);
        if (onImpressionListener != null) {
            // No tracked child, or a child with an empty name, reports the base ad class name with
            // "cpm" and an empty timestamp. A found child reports its own name with "cpc" and the
            // timestamp.
            boolean canceled = TextUtils.isEmpty(className);
            String baseName = canceled ? customEventClassName() : className;
            onImpressionListener.trackNativeImpression(baseName, canceled ? "cpm" : "cpc", canceled ? "" : timestamp);
        }
    }

    private String trackNativeImpressionInternal(final String timestamp) {
        // The content is read before the reference is cleared, so a later call gets null content
        // until setAdContentView runs again.
        ViewGroup contentView = null != contentViewRef ? contentViewRef.get() : null;

        if (null != contentViewRef) {
            contentViewRef.clear();
        }

        // Only the first matching view in the set's iteration order is tracked, because the loop
        // returns after it.
        HashSet<View> customEventBannerImpListeners = Utils.findChildViews(contentView, CustomEventBannerImpListener.class);
        if (null != customEventBannerImpListeners) {
            for (View v : customEventBannerImpListeners) {
                // Guards the cast, since the set holds View instances.
                if (v instanceof CustomEventBannerImpListener) {
                    CustomEventBannerImpListener customViewListener = (CustomEventBannerImpListener) v;
                    final String name = customViewListener.name();

                    // The callbacks capture name and timestamp, so the asynchronous success or
                    // failure report carries the same values as the immediate
                    // trackNativeImpression call.
                    customViewListener.trackNativeImpression(new TrackingRequest.Listener() {
                        @Override
                        public void onResponse(String response) {
                            if (onImpressionListener != null) {
                                onImpressionListener.trackNativeImpressionSuccess(name, "cpc", timestamp);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d(TAG, "Mopub error when track native impression (" + error.getMessage() + ")");
                            // The listener is checked again here because it may have been replaced
                            // or removed before the tracking request finishes.
                            if (onImpressionListener != null) {
                                onImpressionListener.trackNativeImpressionFail(name, "cpc", timestamp);
                            }
                        }
                    });

                    // A non-empty return tells trackNativeImpression that a partner impression was
                    // tracked.
                    return customViewListener.name();
                }
            }
        }
        return null;
    }

    /**
     * Set lister of impression for some ads networks
     *
     * @param onImpressionListener - instance of impression listener
     */
    public void setOnImpressionListener(OnImpressionListener onImpressionListener) {
        this.onImpressionListener = onImpressionListener;
    }

    /**
     * Set maximal height when MoPubViewEx is collapsed
     * @param height - height
     */
    public void setMaxHeight(int height) {
        // Takes effect on the next measure pass.
        maxHeight = height;
    }

    /**
     * Set minimal height when MoPubViewEx is collapsed
     * @param height - height
     */

    public void setMinHeight(int height) {
        minHeight = height;
    }

    /**
     * Set behaviour for collapsed MoPubViewEx
     * @param overHeight - 0 for minHeight limit and 1 for maxHeight limit
     */
    public void setOverHeight(int overHeight) {
        // Read in onMeasure on the next measure pass.
        this.overHeight = overHeight;
    }
}
