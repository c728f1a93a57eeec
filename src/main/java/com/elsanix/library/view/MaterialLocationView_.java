/*
 * Wires MaterialLocationView's onInitViews hook to the end of inflation. Unlike the other views
 * here, init_ only registers this view on its notifier and calls no onInit. No layout is inflated;
 * the first onFinishInflate fires the notifier, which calls onViewChanged and then the empty
 * onInitViews.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialLocationView_ extends MaterialLocationView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialLocationView_(Context context) {
        super(context);
        init_();
    }

    public MaterialLocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialLocationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialLocationView build(Context context) {
        MaterialLocationView_ instance = new MaterialLocationView_(context);
        instance.onFinishInflate();
        return instance;
    }


    public static MaterialLocationView build(Context context, AttributeSet attrs) {
        MaterialLocationView_ instance = new MaterialLocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialLocationView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialLocationView_ instance = new MaterialLocationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }     
    

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must happen while this view's notifier is current so the later notify
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
            // Guarded by alreadyInflated_, so the listener runs at most once.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // Called on every invocation.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
