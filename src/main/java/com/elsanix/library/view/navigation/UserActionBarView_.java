/*
 * A subclass that ties onInitViews to the first onFinishInflate call through a per-instance
 * OnViewChangedNotifier. This way the frame views exist whether the bar comes from XML inflation
 * or from a build factory. Each constructor registers the instance with its own notifier, and
 * onFinishInflate notifies it once, which calls back into onViewChanged.
 */
package com.elsanix.library.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class UserActionBarView_
    extends UserActionBarView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that onInitViews cannot run twice and add a second set
     * of child views.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserActionBarView_(Context context) {
        super(context);
        init_();
    }

    public UserActionBarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserActionBarView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views created in code are not inflated, so onFinishInflate is called directly to build the
     * child views before the instance is returned.
     */
    public static UserActionBarView build(Context context) {
        UserActionBarView_ instance = new UserActionBarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static UserActionBarView build(Context context, AttributeSet attrs) {
        UserActionBarView_ instance = new UserActionBarView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static UserActionBarView build(Context context, AttributeSet attrs, int defStyle) {
        UserActionBarView_ instance = new UserActionBarView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this instance's notifier the current one only for the registration, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong T fails with ClassCastException at the caller.
        return ((T)findViewById(id));
    }

}
