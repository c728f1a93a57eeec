/*
 * Gives PostErrorHeaderView the same construction path as the other view builders, but with an
 * empty initialization step. The build factories construct the view and call onFinishInflate,
 * which fires this view's notifier once per instance. super.onFinishInflate runs on every call.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostErrorHeaderView_ extends PostErrorHeaderView
    implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Limits the notify step in onFinishInflate to a single run per instance.
     */
    private boolean alreadyInflated_ = false;

    public PostErrorHeaderView_(Context context) {
        super(context);
        init_();
    }

    public PostErrorHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostErrorHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate directly, because views created in code never get it from the layout
     * inflater.
     */
    public static PostErrorHeaderView build(Context context) {
        PostErrorHeaderView_ instance = new PostErrorHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostErrorHeaderView build(Context context, AttributeSet attrs) {
        PostErrorHeaderView_ instance = new PostErrorHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostErrorHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        PostErrorHeaderView_ instance = new PostErrorHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps this view's notifier in and immediately restores the previous one, so nothing
        // registers on it during construction.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
