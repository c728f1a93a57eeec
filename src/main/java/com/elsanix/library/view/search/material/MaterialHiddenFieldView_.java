/*
 * Subclass of MaterialHiddenFieldView that adds the view-change notification lifecycle: each
 * constructor runs init_, and onFinishInflate fires this view's own OnViewChangedNotifier once.
 * The static build methods construct an instance and call onFinishInflate directly, so views
 * created in code go through the same one-time step as views inflated from XML. No child layout is
 * inflated, and internalFindViewById searches only this view.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialHiddenFieldView_ extends MaterialHiddenFieldView implements HasViews {

    /**
     * Keeps the notification from running twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialHiddenFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialHiddenFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialHiddenFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialHiddenFieldView build(Context context) {
        MaterialHiddenFieldView_ instance = new MaterialHiddenFieldView_(context);
        // Called explicitly because a view created in code never receives onFinishInflate from a
        // layout inflater.
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialHiddenFieldView build(Context context, AttributeSet attrs) {
        MaterialHiddenFieldView_ instance = new MaterialHiddenFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialHiddenFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialHiddenFieldView_ instance = new MaterialHiddenFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier the current one and then restores the previous one straight
        // away, so no listener is registered with it here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
