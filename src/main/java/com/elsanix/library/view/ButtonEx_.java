/*
 * Adds build factories and one-time initialisation to ButtonEx. Each constructor calls init_,
 * which makes this instance's notifier current, registers the button as its listener and restores
 * the previous notifier. The first onFinishInflate fires that notifier, and onViewChanged runs
 * onInitViews to create the motion event receiver. The build methods call onFinishInflate
 * themselves, since a button made in code gets no such callback.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class ButtonEx_ extends ButtonEx
    implements HasViews, OnViewChangedListener {

    /**
     * Keeps onInitViews to at most one run per instance even if onFinishInflate is called again,
     * so only one receiver is created.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ButtonEx_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns the button with onInitViews already run.
     */
    public static ButtonEx build(Context context) {
        ButtonEx_ instance = new ButtonEx_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        onInitViews();
    }

    public static ButtonEx build(Context context, AttributeSet attrs) {
        ButtonEx_ instance = new ButtonEx_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ButtonEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ButtonEx build(Context context, AttributeSet attrs, int defStyleAttr) {
        ButtonEx_ instance = new ButtonEx_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ButtonEx_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
