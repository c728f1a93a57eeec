/*
 * A subclass that runs onInit inside each constructor while its own view-change notifier is
 * installed, then fires that notifier on the first onFinishInflate only. The build factories
 * construct an instance and call onFinishInflate right away, for creating the pager from code.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerticalViewPager_
    extends VerticalViewPager
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VerticalViewPager_(Context context) {
        super(context);
        init_();
    }

    public static VerticalViewPager build(Context context) {
        VerticalViewPager_ instance = new VerticalViewPager_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The previous notifier is restored after onInit, and while onInit runs this instance's
        // notifier is the current one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The flag limits notification to one call, since build calls onFinishInflate itself;
        // later calls still reach the base class.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static VerticalViewPager build(Context context, AttributeSet attrs) {
        VerticalViewPager_ instance = new VerticalViewPager_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public VerticalViewPager_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

}
