/*
 * Builds the favorite-ad card view. It inflates R.layout.view_material_favorite_ad into itself,
 * binds the child views to fields of MaterialFavoriteAdView and wires the share and favorite icons
 * to that class's click handlers. Each constructor creates a private OnViewChangedNotifier, and
 * init_ registers this view on it and runs onInit. The layout is inflated and the notifier fired
 * only on the first onFinishInflate. The framework calls that after XML inflation, and the build
 * factories call it directly. onViewChanged then looks up the children and calls onInitViews last,
 * so onInitViews runs with the fields already bound.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.ImageViewWithSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialFavoriteAdView_ extends MaterialFavoriteAdView implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so the layout is inflated into this view once. A second inflation
     * would attach a second copy of every child.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Owned by this instance. init_ makes it the current notifier while registering, so the
     * registration lands here and not on whichever notifier was current before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public MaterialFavoriteAdView_(Context context) {
        super(context);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public MaterialFavoriteAdView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public MaterialFavoriteAdView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Views created in code never get onFinishInflate from the framework, so the factory calls it
     * to inflate the layout and bind the fields before returning. Until that call this class has
     * bound no child fields.
     */
    public static MaterialFavoriteAdView build(Context context) {
        MaterialFavoriteAdView_ materialFavoriteAdView_ = new MaterialFavoriteAdView_(context);
        materialFavoriteAdView_.onFinishInflate();
        return materialFavoriteAdView_;
    }

    public static MaterialFavoriteAdView build(Context context, AttributeSet attributeSet) {
        MaterialFavoriteAdView_ materialFavoriteAdView_ = new MaterialFavoriteAdView_(context, attributeSet);
        materialFavoriteAdView_.onFinishInflate();
        return materialFavoriteAdView_;
    }

    public static MaterialFavoriteAdView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        MaterialFavoriteAdView_ materialFavoriteAdView_ = new MaterialFavoriteAdView_(context, attributeSet, defStyleAttr);
        materialFavoriteAdView_.onFinishInflate();
        return materialFavoriteAdView_;
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current before. It is restored after
        // onInit, so a view whose construction surrounds this one gets its own notifier back.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.onInit();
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
            LinearLayout.inflate(this.getContext(), R.layout.view_material_favorite_ad, this);
            // Runs onViewChanged for the listener registered in init_. It comes after inflation so
            // the ids it looks up exist.
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, even when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup that misses leaves its field null instead of failing. All eight fields are
        // assigned before any listener is attached or onInitViews runs.
        this.price = (TextView)hasViews.internalFindViewById(R.id.price);
        this.adImage = (ImageViewWithSpinner)hasViews.internalFindViewById(R.id.ad_image);
        this.adTitleView = (TextView)hasViews.internalFindViewById(R.id.ad_title);
        this.adLocationView = (TextView)hasViews.internalFindViewById(R.id.ad_location);
        this.adTimeView = (TextView)hasViews.internalFindViewById(R.id.ad_time);
        this.front = hasViews.internalFindViewById(R.id.front);
        this.adInlineFavorite = (ImageView)hasViews.internalFindViewById(R.id.ad_inline_favorite);
        this.adInlineShare = (ImageView)hasViews.internalFindViewById(R.id.ad_inline_share);
        // A click listener is attached only to an icon the layout actually contains, so a missing
        // icon is skipped instead of throwing.
        View view = this.adInlineShare;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialFavoriteAdView_.this.onAdShareClick();
                }
            });
        }
        ImageView adInlineFavorite = this.adInlineFavorite;
        if (adInlineFavorite != null) {
            adInlineFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialFavoriteAdView_.this.onAdFavoriteClick();
                }
            });
        }
        // Runs last, once every field above is assigned.
        this.onInitViews();
    }
}
