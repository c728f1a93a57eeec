/*
 * Adds a build-then-onFinishInflate life cycle to MaterialPleaseNoteView. Each constructor runs
 * init_, which registers this view with its private OnViewChangedNotifier and runs onInit; no
 * layout is inflated. The first onFinishInflate fires the notifier, which calls onViewChanged and
 * so onInitViews, where the theme text color is applied. A view made with the bare constructor
 * therefore has its padding and gravity but does not get onInitViews until onFinishInflate runs.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPleaseNoteView_ extends MaterialPleaseNoteView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the notifier, and so onInitViews, from running more than once, even if onFinishInflate
     * is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public MaterialPleaseNoteView_(Context context) {
        super(context);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public MaterialPleaseNoteView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public MaterialPleaseNoteView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * onFinishInflate is called directly because the framework calls it only after XML inflation.
     * This call is what applies the text color.
     */
    public static MaterialPleaseNoteView build(Context context) {
        MaterialPleaseNoteView_ materialPleaseNoteView_ = new MaterialPleaseNoteView_(context);
        materialPleaseNoteView_.onFinishInflate();
        return materialPleaseNoteView_;
    }

    public static MaterialPleaseNoteView build(Context context, AttributeSet attributeSet) {
        MaterialPleaseNoteView_ materialPleaseNoteView_ = new MaterialPleaseNoteView_(context, attributeSet);
        materialPleaseNoteView_.onFinishInflate();
        return materialPleaseNoteView_;
    }

    public static MaterialPleaseNoteView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        MaterialPleaseNoteView_ materialPleaseNoteView_ = new MaterialPleaseNoteView_(context, attributeSet, defStyleAttr);
        materialPleaseNoteView_.onFinishInflate();
        return materialPleaseNoteView_;
    }

    private void init_() {
        // Registration goes to this view's notifier because it is current here. The previous
        // notifier is restored afterward.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.onInit();
        this.onInit();
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached only through the notification in onFinishInflate, never from the constructor.
        this.onInitViews();
    }
}
