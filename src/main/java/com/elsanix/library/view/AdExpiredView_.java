/*
 * Builds AdExpiredView instances and wires their one-time setup through an AndroidAnnotations
 * OnViewChangedNotifier. Each constructor calls init_, which registers the view as a listener on
 * its own notifier. The build factories then call onFinishInflate, which inflates the
 * view_ad_expired layout into the view and fires that notifier. onViewChanged then looks up the
 * text child and runs onInitViews. alreadyInflated_ limits inflation and the callback to the first
 * onFinishInflate call.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class AdExpiredView_ extends AdExpiredView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate call, so a repeated call neither inflates the layout again
     * nor reinstalls the touch listener.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdExpiredView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view created in code does not get that callback from
     * the framework. Without it, the layout would stay empty.
     */
    public static AdExpiredView build(Context context) {
        AdExpiredView_ instance = new AdExpiredView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The static current notifier is swapped to this instance's own notifier so the
        // registration attaches to it. The previous notifier is then put back, so other views
        // under construction are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifyViewChanged, because onViewChanged looks up the
            // text child by id inside this layout.
            inflate(getContext(), R.layout.view_ad_expired, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the inflated layout has no child with this id, expiredText is null when onInitViews
        // runs.
        expiredText = hasViews.internalFindViewById(R.id.view_ad_expired_text);
        onInitViews();
    }

    public static AdExpiredView build(Context context, AttributeSet attrs) {
        AdExpiredView_ instance = new AdExpiredView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public AdExpiredView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AdExpiredView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AdExpiredView_ instance = new AdExpiredView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public AdExpiredView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
