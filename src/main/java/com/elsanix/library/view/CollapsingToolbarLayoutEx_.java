/*
 * Subclass of CollapsingToolbarLayoutEx that gives each instance its own view-changed notifier and
 * fires it once, the first time inflation finishes. The build factories construct an instance and
 * call onFinishInflate themselves, so views created in code get the same one-time notification as
 * views inflated from XML. init_ installs the instance's notifier only briefly and then restores
 * the previous one. Nothing is registered while it is installed, so this code attaches no
 * listeners to it.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollapsingToolbarLayoutEx_
        extends CollapsingToolbarLayoutEx
        implements HasViews {
    
    
    /**
     * Guards the one-time notification, because onFinishInflate can run once from build and again
     * from the framework.
     */
    private boolean alreadyInflated_ = false;
    
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CollapsingToolbarLayoutEx_(Context context) {
        super(context);
        init_();
    }

    public CollapsingToolbarLayoutEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CollapsingToolbarLayoutEx_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CollapsingToolbarLayoutEx build(Context context) {
        CollapsingToolbarLayoutEx_ instance = new CollapsingToolbarLayoutEx_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CollapsingToolbarLayoutEx build(Context context, AttributeSet attrs) {
        CollapsingToolbarLayoutEx_ instance = new CollapsingToolbarLayoutEx_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CollapsingToolbarLayoutEx build(Context context, AttributeSet attrs, int defStyleAttr) {
        CollapsingToolbarLayoutEx_ instance = new CollapsingToolbarLayoutEx_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatched view type only
        // fails as a ClassCastException where the result is used.
        return (T) findViewById(id);
    }

}
