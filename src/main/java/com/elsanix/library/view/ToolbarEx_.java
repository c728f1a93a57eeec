/*
 * Wraps ToolbarEx with build factories and AndroidAnnotations' notifier. The constructors install
 * this view's notifier and restore the previous one at once, and nothing registers with it in
 * between. So the one-time notification in onFinishInflate has no listener of this class to call.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolbarEx_ extends ToolbarEx
    implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ToolbarEx_(Context context) {
        super(context);
        init_();
    }

    public ToolbarEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ToolbarEx build(Context context) {
        ToolbarEx_ instance = new ToolbarEx_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ToolbarEx build(Context context, AttributeSet attrs) {
        ToolbarEx_ instance = new ToolbarEx_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The notification runs at most once per instance, but the super call runs on every
            // onFinishInflate so that Toolbar's own setup is not skipped.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
