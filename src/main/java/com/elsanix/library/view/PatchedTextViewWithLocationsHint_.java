/*
 * Wires up the locations-hint view. init_ reads the hint string from resources, registers this
 * view as a view-change listener and runs onInit while this instance's notifier is installed as
 * the current one. Each build factory constructs an instance and calls onFinishInflate itself. The
 * first onFinishInflate call notifies the listener, which runs onInitViews.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PatchedTextViewWithLocationsHint_
    extends PatchedTextViewWithLocationsHint
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PatchedTextViewWithLocationsHint_(Context context) {
        super(context);
        init_();
    }

    public PatchedTextViewWithLocationsHint_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PatchedTextViewWithLocationsHint build(Context context, AttributeSet attrs) {
        PatchedTextViewWithLocationsHint_ instance = new PatchedTextViewWithLocationsHint_(context, attrs);
        // No inflater calls onFinishInflate on a view built in code, so it is called here to
        // trigger onInitViews.
        instance.onFinishInflate();
        return instance;
    }

    public static PatchedTextViewWithLocationsHint build(Context context) {
        PatchedTextViewWithLocationsHint_ instance = new PatchedTextViewWithLocationsHint_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Installing this view's notifier makes registerOnViewChangedListener attach to it; the
        // previous one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        {
            // The hint is read before onInit, so it is already present when onInitViews first
            // calls adjustHint.
            addLocationHint = resources_.getString(R.string.view_search_add_location_hint);
        }
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of another type fails only where the caller uses the result.
        return ((T)findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The flag makes onInitViews run at most once per instance, even if onFinishInflate is
        // called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
