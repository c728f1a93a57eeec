/*
 * Builds the personals-ad card view. R.layout.view_material_personals_ad is inflated into this
 * view, and its children are bound to fields of MaterialPersonalsAdView, including a text block,
 * body text and a progress bar. Construction runs init_, which makes this view's private
 * OnViewChangedNotifier current, registers this view on it and calls onInit. The first
 * onFinishInflate, from XML inflation or from a build factory, inflates the layout and fires the
 * notifier. onViewChanged then binds the fields, attaches the share and favorite click handlers
 * and calls onInitViews last.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPersonalsAdView_ extends MaterialPersonalsAdView implements HasViews, OnViewChangedListener {
    /**
     * True after the first onFinishInflate. Later calls skip inflation, which would otherwise
     * attach the layout's children a second time.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier, so this view's listener is not mixed with registrations made by other
     * views under construction.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public MaterialPersonalsAdView_(Context context) {
        super(context);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public MaterialPersonalsAdView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public MaterialPersonalsAdView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Calls onFinishInflate because views created in code get no framework callback. Until that
     * call this class has bound no child fields.
     */
    public static MaterialPersonalsAdView build(Context context) {
        MaterialPersonalsAdView_ materialPersonalsAdView_ = new MaterialPersonalsAdView_(context);
        materialPersonalsAdView_.onFinishInflate();
        return materialPersonalsAdView_;
    }

    public static MaterialPersonalsAdView build(Context context, AttributeSet attributeSet) {
        MaterialPersonalsAdView_ materialPersonalsAdView_ = new MaterialPersonalsAdView_(context, attributeSet);
        materialPersonalsAdView_.onFinishInflate();
        return materialPersonalsAdView_;
    }

    public static MaterialPersonalsAdView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        MaterialPersonalsAdView_ materialPersonalsAdView_ = new MaterialPersonalsAdView_(context, attributeSet, defStyleAttr);
        materialPersonalsAdView_.onFinishInflate();
        return materialPersonalsAdView_;
    }

    private void init_() {
        // Holds the notifier that was current before; it is restored below once onInit has run.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // The children are attached with this view as root, so the ids are found later through
            // this.findViewById.
            FrameLayout.inflate(this.getContext(), R.layout.view_material_personals_ad, this);
            // Fires only after inflation, so every id looked up in onViewChanged can be found.
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup that misses leaves its field null rather than failing.
        this.price = (TextView)hasViews.internalFindViewById(R.id.price);
        this.adTitleView = (TextView)hasViews.internalFindViewById(R.id.ad_title);
        this.adLocationView = (TextView)hasViews.internalFindViewById(R.id.ad_location);
        this.adTextBlockView = hasViews.internalFindViewById(R.id.ad_text_block);
        this.adTextView = (TextView)hasViews.internalFindViewById(R.id.ad_text);
        this.adTimeView = (TextView)hasViews.internalFindViewById(R.id.ad_time);
        this.progressBar = (ProgressBar)hasViews.internalFindViewById(R.id.progress);
        this.adInlineFavorite = (ImageView)hasViews.internalFindViewById(R.id.ad_inline_favorite);
        this.adInlineShare = (ImageView)hasViews.internalFindViewById(R.id.ad_inline_share);
        // A listener is set only when the icon exists, so a layout without it does not throw.
        View view = this.adInlineShare;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialPersonalsAdView_.this.onAdShareClick();
                }
            });
        }
        ImageView adInlineFavorite = this.adInlineFavorite;
        if (adInlineFavorite != null) {
            adInlineFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialPersonalsAdView_.this.onAdFavoriteClick();
                }
            });
        }
        // Last step, after all nine fields are assigned.
        onInitViews();
    }
}
