/*
 * Subclass giving PostHiddenFieldView the AndroidAnnotations HasViews hooks and build factories
 * that construct and then call onFinishInflate. Unlike the sibling classes it registers no
 * listener and calls no onInit or onInitViews, so nothing of its own is notified.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostHiddenFieldView_ extends PostHiddenFieldView implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostHiddenFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public PostHiddenFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostHiddenFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostHiddenFieldView_ instance_ = new PostHiddenFieldView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static PostHiddenFieldView build(Context context, AttributeSet attrs) {
        PostHiddenFieldView_ instance_ = new PostHiddenFieldView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static PostHiddenFieldView build(Context context) {
        PostHiddenFieldView_ instance_ = new PostHiddenFieldView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public PostHiddenFieldView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The inner call makes this instance's notifier current and returns the previous one,
        // which the outer call restores at once; nothing runs in between.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The first onFinishInflate sends the notification once; later calls skip it but still
        // reach View.onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
