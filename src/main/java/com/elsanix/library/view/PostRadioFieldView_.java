/*
 * Subclass of PostRadioFieldView that loads minHeight from the view_post_field_height dimension
 * before onInit runs. Its build factories construct an instance and fire the one-time view-changed
 * notification.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostRadioFieldView_
        extends PostRadioFieldView
        implements HasViews {


    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that is the current one only while init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostRadioFieldView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views made in code get no onFinishInflate from an inflater, so build calls it to send the
     * notification once.
     */
    public static PostRadioFieldView build(Context context) {
        PostRadioFieldView_ instance = new PostRadioFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so listeners registered during init go to it, then
        // restores the previous one so construction of other views is not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before onInit, which applies minHeight.
        minHeight = getContext().getResources().getDimensionPixelSize(R.dimen.view_post_field_height);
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
        // The flag stops a second call from notifying again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static PostRadioFieldView build(Context context, AttributeSet attrs) {
        PostRadioFieldView_ instance = new PostRadioFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PostRadioFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostRadioFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostRadioFieldView_ instance = new PostRadioFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public PostRadioFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
