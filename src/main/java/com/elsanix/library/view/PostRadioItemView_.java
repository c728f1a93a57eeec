/*
 * Subclass of PostRadioItemView that reads its minimum height and four paddings from dimension
 * resources and applies them through onInit. It registers itself as a listener, so the first
 * onFinishInflate calls onInitViews. The build factories construct an instance and call
 * onFinishInflate at once, so views made in code get the same one-time notification as inflated
 * ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostRadioItemView_
        extends PostRadioItemView
        implements HasViews, OnViewChangedListener {


    private boolean alreadyInflated_ = false;

    /**
     * Receives the listener registered in init_; it is the current notifier only while init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostRadioItemView_(Context context) {
        super(context);
        init_();
    }

    public static PostRadioItemView build(Context context) {
        PostRadioItemView_ instance = new PostRadioItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // All five values are read before onInit, which copies them into the view's minimum height
        // and padding.
        Resources resources_ = getContext().getResources();
        minHeight = resources_.getDimensionPixelSize(R.dimen.view_post_field_height);
        paddingLeft = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_left);
        paddingRight = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_right);
        paddingTop = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_top);
        paddingBottom = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_bottom);
        // Goes to onViewChangedNotifier_ because it is the current notifier at this point;
        // registering after the restore below would attach to the previous notifier instead.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guards against a second notification, and so a second onInitViews, when onFinishInflate
        // is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static PostRadioItemView build(Context context, AttributeSet attrs) {
        PostRadioItemView_ instance = new PostRadioItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PostRadioItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostRadioItemView build(Context context, AttributeSet attrs, int defStyle) {
        PostRadioItemView_ instance = new PostRadioItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public PostRadioItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }
}
