/*
 * Subclass of FeaturedFooterView that ties onInitViews to the end of inflation. Construction
 * registers the instance with a private OnViewChangedNotifier. The first onFinishInflate call
 * fires that notifier, and onViewChanged receives it and runs onInitViews; the platform's
 * onFinishInflate runs after that.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class FeaturedFooterView_
    extends FeaturedFooterView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeaturedFooterView_(Context context) {
        super(context);
        init_();
    }

    /**
     * No inflater calls onFinishInflate on a view created in code, so build calls it itself to
     * apply the styling before returning.
     */
    public static FeaturedFooterView build(Context context) {
        FeaturedFooterView_ instance = new FeaturedFooterView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The library registers listeners on a static current notifier. Swapping this instance's
        // notifier in and restoring the previous one keeps this registration apart from those of
        // other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The setup runs only on the first call, and the flag stays true afterwards.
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

    public static FeaturedFooterView build(Context context, AttributeSet attrs) {
        FeaturedFooterView_ instance = new FeaturedFooterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public FeaturedFooterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FeaturedFooterView build(Context context, AttributeSet attrs, int defStyle) {
        FeaturedFooterView_ instance = new FeaturedFooterView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public FeaturedFooterView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
