/*
 * Builds and finishes a PostCheckBoxFieldView so that it works the same whether it is created in
 * code or inflated from XML. Each constructor runs init_, which reads the minimum height from a
 * dimension resource and calls the onInit hook while this view's own notifier is the static
 * current one. The build factories then call onFinishInflate, which fires that notifier once.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostCheckBoxFieldView_ extends PostCheckBoxFieldView
    implements HasViews {

    /**
     * Becomes the static current notifier only while init_ runs, so only listeners registered
     * during construction attach to this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps the notify step to one run, even when both a build factory and the layout inflater
     * call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public PostCheckBoxFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostCheckBoxFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostCheckBoxFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views created in code never get onFinishInflate from the layout inflater, so the factory
     * calls it itself to run the notify step.
     */
    public static PostCheckBoxFieldView build(Context context) {
        PostCheckBoxFieldView_ instance = new PostCheckBoxFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostCheckBoxFieldView build(Context context, AttributeSet attrs) {
        PostCheckBoxFieldView_ instance = new PostCheckBoxFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostCheckBoxFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostCheckBoxFieldView_ instance = new PostCheckBoxFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current before; restoring it at the end
        // limits this view's notifier to registrations made inside this constructor.
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        // minHeight is set before onInit runs, so the hook already sees the resolved pixel size.
        minHeight = resources_.getDimensionPixelSize(R.dimen.view_post_field_height);
        onInit();
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every call, even when the guard skips the notify step.
        super.onFinishInflate();
    }

}
