/*
 * Subclass that gives PostFieldSetView its AndroidAnnotations lifecycle. Each constructor runs
 * init_, which makes this instance's notifier current while registering itself as listener and
 * calling onInit, then restores the previous notifier. The build factories construct and then call
 * onFinishInflate, whose first call notifies that notifier and so reaches onViewChanged and
 * onInitViews.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostFieldSetView_ extends PostFieldSetView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostFieldSetView_(Context context) {
        super(context);
        init_();
    }

    public PostFieldSetView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostFieldSetView build(Context context, AttributeSet attrs) {
        PostFieldSetView_ instance_ = new PostFieldSetView_(context, attrs);
        // Instances created in code get the onFinishInflate step that XML inflation would
        // otherwise trigger.
        instance_.onFinishInflate();
        return instance_;
    }

    public static PostFieldSetView build(Context context) {
        PostFieldSetView_ instance_ = new PostFieldSetView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the notification, and so onInitViews, happen at most once per instance;
        // super.onFinishInflate still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
