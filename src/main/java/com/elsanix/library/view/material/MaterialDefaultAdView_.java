/*
 * Concrete MaterialDefaultAdView that fills in its base class's view fields and click handlers
 * once inflation finishes. Its constructors read adItemHeight from
 * R.dimen.view_ad_item_height_small and call onInit while their own OnViewChangedNotifier is
 * current, then restore the previous notifier. Unlike the collapsible view, onFinishInflate
 * inflates no layout and only fires the notifier. onViewChanged then looks up whichever children
 * exist at that point, attaches share and favorite handlers when those views are found, and calls
 * onInitViews. The build factories run onFinishInflate themselves for instances created in code.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.ImageViewWithSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialDefaultAdView_ extends MaterialDefaultAdView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the binding in onViewChanged happens at most once per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialDefaultAdView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read before onInit runs, so onInit already sees the resolved pixel height.
        adItemHeight = resources.getDimensionPixelSize(R.dimen.view_ad_item_height_small);
        // Runs inside the notifier swap, after this view is registered and adItemHeight is set.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // No inflate call comes before this, so the lookups only find children that are
            // already present when it runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Code-created instances get no onFinishInflate from the framework, so build calls it to bind
     * the views.
     */
    public static MaterialDefaultAdView build(Context context) {
        MaterialDefaultAdView_ instance = new MaterialDefaultAdView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialDefaultAdView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MaterialDefaultAdView build(Context context, AttributeSet attrs) {
        MaterialDefaultAdView_ instance = new MaterialDefaultAdView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialDefaultAdView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialDefaultAdView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialDefaultAdView_ instance = new MaterialDefaultAdView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null here; only the share and favorite views are null-checked below.
        parentView = (ConstraintLayout) hasViews.internalFindViewById(R.id.ad_parent_view);
        price = (TextView) hasViews.internalFindViewById(R.id.price);
        adImage = (ImageViewWithSpinner) hasViews.internalFindViewById(R.id.ad_image);
        adTitleView = (TextView) hasViews.internalFindViewById(R.id.ad_title);
        adLocationView = (TextView) hasViews.internalFindViewById(R.id.ad_location);
        adTimeView = (TextView) hasViews.internalFindViewById(R.id.ad_time);
        adInlineFavorite = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_favorite);
        adInlineShare = (ImageView) hasViews.internalFindViewById(R.id.ad_inline_share);
        adExtraLabel = (TextView) hasViews.internalFindViewById(R.id.ad_extra_label);

        // Handlers are attached only when the view exists, so layouts without the inline share or
        // favorite icons still bind.
        if (this.adInlineShare != null) {
            this.adInlineShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdShareClick();
                }
            });
        }

        if (this.adInlineFavorite != null) {
            this.adInlineFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdFavoriteClick();
                }
            });
        }
        // Runs after all fields and handlers are set.
        onInitViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
