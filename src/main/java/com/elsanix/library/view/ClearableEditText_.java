/*
 * Adds build factories and one-time setup to ClearableEditText. Each constructor calls init_,
 * which loads the ic_clear drawable into clearButton, registers the field on its own notifier and
 * restores the previous current notifier. The first onFinishInflate fires that notifier, and
 * onViewChanged runs onInit with the icon already loaded. The build methods call onFinishInflate
 * themselves because a field created in code never receives it from the framework.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class ClearableEditText_ extends ClearableEditText
    implements HasViews, OnViewChangedListener {

    /**
     * Limits onInit to one run, so the touch listener and text watcher are installed only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClearableEditText_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns a field whose clear icon is already sized and hidden.
     */
    public static ClearableEditText build(Context context) {
        ClearableEditText_ instance = new ClearableEditText_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Loaded during construction, so clearButton is set before onViewChanged calls onInit.
        clearButton
        = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInit();
    }

    public static ClearableEditText build(Context context, AttributeSet attrs) {
        ClearableEditText_ instance = new ClearableEditText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ClearableEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ClearableEditText build(Context context, AttributeSet attrs, int defStyleAttr) {
        ClearableEditText_ instance = new ClearableEditText_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ClearableEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
