/*
 * Subclass of FontView that follows the same construction and build pattern as the other view
 * subclasses but has no setup step. init_ swaps its notifier in and straight back out without
 * registering a listener, so nothing registered here receives the notification sent on the first
 * onFinishInflate. The build overloads construct an instance and call onFinishInflate, so views
 * made in code and views inflated from XML end up in the same state.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FontView_
    extends FontView
    implements HasViews
{

    /**
     * Makes sure the notification is sent only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FontView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Entry point for creating the view from code; it returns the view typed as FontView.
     */
    public static FontView build(Context context) {
        FontView_ instance = new FontView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static FontView build(Context context, AttributeSet attrs) {
        FontView_ instance = new FontView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public FontView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FontView build(Context context, AttributeSet attrs, int defStyle) {
        FontView_ instance = new FontView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public FontView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
