/*
 * Runs MaterialLocationHeaderView's setup at the right points without inflating any layout,
 * because the view is itself the text view. A constructor calls init_, which makes this view's
 * notifier current, registers this view on it, runs onInit and restores the previous notifier. The
 * first onFinishInflate fires that notifier, reaching onViewChanged and the empty onInitViews
 * hook.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialLocationHeaderView_ extends MaterialLocationHeaderView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialLocationHeaderView_(Context context) {
        super(context);
        init_();
    }

    public MaterialLocationHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialLocationHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialLocationHeaderView build(Context context) {
        MaterialLocationHeaderView_ instance = new MaterialLocationHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }


    public static MaterialLocationHeaderView build(Context context, AttributeSet attrs) {
        MaterialLocationHeaderView_ instance = new MaterialLocationHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialLocationHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialLocationHeaderView_ instance = new MaterialLocationHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }     
    

    private void init_() {
        // The previous notifier is restored after onInit, so code outside this construction keeps
        // its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // This is PatchedTextView's onInit, which can turn text selection off.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return  findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // There is no layout to inflate, so the notifier is fired directly, once.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // Called on every invocation, including repeated ones.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
