/*
 * Half of a custom text-ad banner: a subclass fetches the ad in loadBannerInternal and reports
 * through the listener from getCustomEventBannerListener, which forwards to the load listener of
 * the BaseAd passed to load. load must come first, since it stores the BaseAd and clears the
 * invalidated flag that the listener checks; onInvalidate sets the flag again so late answers are
 * dropped. buildAdView lays out the optional image, three text lines and the click handling inside
 * the root view the subclass supplies.
 */
package com.mopub.mobileads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mopub.common.Utils;
import com.mopub.network.Networking;
import com.mopub.volley.toolbox.NetworkImageView;

/**
 * The shared half of the text-ad banners of custom networks: the network's half asks its server and answers
 * through {@link #getCustomEventBannerListener()}; this half builds the banner view from the answer (image,
 * title, description, display URL; a tap opens the click URL) and reports to MoPub's banner.
 */
public abstract class CustomEventBannerCore {

    /**
     * How a custom network tells the banner whether an ad came.
     */
    public interface CustomEventBannerListener {
        void onBannerLoaded(View bannerView);

        void onBannerFailed(View bannerView, MoPubErrorCode errorCode);
    }

    private BaseAd baseAd;
    private View adView;
    private boolean invalidated;

    private final CustomEventBannerListener listener = new CustomEventBannerListener() {
        @Override
        public void onBannerLoaded(View bannerView) {
            // Drops the answer after onInvalidate or while there is no BaseAd with a load
            // listener; otherwise the view is kept for getAdView.
            if (invalidated || baseAd == null || baseAd.mLoadListener == null) return;
            adView = bannerView;
            baseAd.mLoadListener.onAdLoaded();
        }

        @Override
        public void onBannerFailed(View bannerView, MoPubErrorCode errorCode) {
            if (invalidated || baseAd == null || baseAd.mLoadListener == null) return;
            baseAd.mLoadListener.onAdLoadFailed(errorCode);
        }
    };

    public abstract CustomEventBannerRelativeLayout buildRootAdView(Context context, CustomEventBannerModel model);

    public abstract void loadBannerInternal(Context context, AdData adData);

    public void load(BaseAd baseAd, Context context, AdData adData) {
        this.baseAd = baseAd;
        // Cleared before the subclass starts, so a reused core reports the answers of its new
        // load.
        invalidated = false;
        loadBannerInternal(context, adData);
    }

    public void onInvalidate() {
        invalidated = true;
        adView = null;
    }

    public CustomEventBannerListener getCustomEventBannerListener() {
        return listener;
    }

    public View getAdView() {
        return adView;
    }

    public View buildAdView(final Context context, final CustomEventBannerModel model) {
        // The subclass's root, whose class tracks the impression; a padding of 4 passed through
        // Utils.dpiToPixels and a white background are set on it here.
        CustomEventBannerRelativeLayout root = buildRootAdView(context, model);
        int padding = Utils.dpiToPixels(4f, context);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        View image = null;
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            NetworkImageView imageView = new NetworkImageView(context);
            // A generated id lets the text column be placed to the right of the image with
            // RelativeLayout.RIGHT_OF.
            imageView.setId(View.generateViewId());
            imageView.setImageUrl(model.getImageUrl(), Networking.getImageLoader(context));
            int size = Utils.dpiToPixels(42f, context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            root.addView(imageView, params);
            image = imageView;
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(context, model.getTitle(), Color.BLACK, true));
        texts.addView(text(context, model.getDescription(), Color.DKGRAY, false));
        // Display URL in dark green (0, 102, 51), under the bold black title and the dark gray
        // description.
        texts.addView(text(context, model.getDisplayUrl(), Color.rgb(0, 102, 51), false));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Without an image the text column starts at the left padding and gets no extra margin.
        if (image != null) {
            params.addRule(RelativeLayout.RIGHT_OF, image.getId());
            params.leftMargin = padding;
        }
        root.addView(texts, params);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clickUrl = model.getClickUrl();
                // No click URL means the tap does nothing and no click is reported.
                if (TextUtils.isEmpty(clickUrl)) return;
                if (baseAd != null && baseAd.mInteractionListener != null) {
                    baseAd.mInteractionListener.onAdClicked();
                }
                try {
                    // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, as
                    // with an application context.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                    // no browser on the device
                }
            }
        });
        return root;
    }

    private static TextView text(Context context, String text, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        // Each line stays single and ends with an ellipsis, so a long title or description cannot
        // grow the banner.
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        return view;
    }
}
