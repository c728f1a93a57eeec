/*
 * Drives the two init steps of PostCalendarFieldView. Each constructor calls init_, which makes
 * this view's notifier current, registers the view with it and runs onInit. The first
 * onFinishInflate then fires that notifier, and onViewChanged runs onInitViews. The build
 * factories call onFinishInflate themselves, so views made in code go through the same steps.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostCalendarFieldView_
    extends PostCalendarFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the notification, and with it onInitViews, happens only once even if onFinishInflate
     * is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostCalendarFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostCalendarFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostCalendarFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Without this explicit onFinishInflate, a view made in code would never run onInitViews, and
     * its date button would get no click listener.
     */
    public static PostCalendarFieldView build(Context context) {
        PostCalendarFieldView_ instance = new PostCalendarFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostCalendarFieldView build(Context context, AttributeSet attrs) {
        PostCalendarFieldView_ instance = new PostCalendarFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostCalendarFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostCalendarFieldView_ instance = new PostCalendarFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Once onInit returns, the earlier notifier is current again, so only registrations made
        // during onInit attach to this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type fixes T, and a wrong type fails only where
        // the result is used.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass's onFinishInflate runs on every call, after the one-time notification.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
