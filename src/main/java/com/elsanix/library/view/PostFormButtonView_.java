/*
 * Subclass that adds the AndroidAnnotations view lifecycle to PostFormButtonView, with three
 * constructors and a matching build factory for each. Constructors call init_, which makes this
 * instance's notifier current while registering itself as listener and running onInit, then puts
 * the previous notifier back. build finishes with onFinishInflate, whose first call notifies that
 * notifier and so reaches onViewChanged and PostFormButtonView's onInitViews.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostFormButtonView_ extends PostFormButtonView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostFormButtonView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public PostFormButtonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * When creating in code, build runs onFinishInflate, which a bare constructor call does not.
     */
    public static PostFormButtonView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostFormButtonView_ instance_ = new PostFormButtonView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static PostFormButtonView build(Context context, AttributeSet attrs) {
        PostFormButtonView_ instance_ = new PostFormButtonView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static PostFormButtonView build(Context context) {
        PostFormButtonView_ instance_ = new PostFormButtonView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public PostFormButtonView_(Context context) {
        super(context);
        init_();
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
        // The flag limits notification to the first onFinishInflate; super.onFinishInflate is
        // still called each time.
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
