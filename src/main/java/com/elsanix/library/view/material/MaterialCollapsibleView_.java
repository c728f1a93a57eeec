/*
 * Concrete MaterialCollapsibleView that inflates R.layout.view_collapsible into itself, binds the
 * base class's view fields from it and then runs onInitViews. Each constructor registers this
 * instance with its own OnViewChangedNotifier from the AndroidAnnotations API. onFinishInflate
 * inflates once and fires that notifier, which calls onViewChanged. The build factories construct
 * an instance and call onFinishInflate directly, because views created in code get no inflation
 * callback.
 */
package com.elsanix.library.view.material;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialCollapsibleView_ extends MaterialCollapsibleView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the child layout from being inflated and bound a second time if onFinishInflate runs
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialCollapsibleView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The static notifier is swapped in just long enough to register this view as its
        // listener, then the previous one is put back as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the views from view_collapsible as children of this layout before the lookups
            // in onViewChanged run.
            inflate(getContext(), R.layout.view_collapsible, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
    /**
     * Instances made in code receive no onFinishInflate from the framework, so it is called here
     * to inflate and bind them before returning.
     */
    public static MaterialCollapsibleView build(Context context) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialCollapsibleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MaterialCollapsibleView build(Context context, AttributeSet attrs) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialCollapsibleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialCollapsibleView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaterialCollapsibleView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static MaterialCollapsibleView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        MaterialCollapsibleView_ instance = new MaterialCollapsibleView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's children, and a missing id yields null; onInitViews
        // needs contentContainer, readMoreView and readLessView to be found.
        contentViewStub = (ViewStub) hasViews.internalFindViewById(R.id.content_view_stub);
        contentContainer = (LinearLayout) hasViews.internalFindViewById(R.id.content_container);
        expandableRecyclerViewScrimBottom = (View) hasViews.internalFindViewById(R.id.expandable_recycler_view_scrim_bottom);
        readMoreView = (TextView) hasViews.internalFindViewById(R.id.read_more_view);
        readLessView = (TextView) hasViews.internalFindViewById(R.id.read_less_view);
        // Runs only after every field above has been assigned.
        onInitViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
