/*
 * Wires up the suggestions-header view. init_ fills the two header labels from string resources
 * and registers this view as a view-change listener. It then runs onInit while this instance's
 * notifier is the current one and restores the previous notifier afterwards. Each build factory
 * constructs an instance and calls onFinishInflate itself. The first onFinishInflate call notifies
 * the listener, which runs onInitViews; later calls only reach the superclass.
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

public final class PatchedTextViewWithSuggestionsHeader_
    extends PatchedTextViewWithSuggestionsHeader
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PatchedTextViewWithSuggestionsHeader_(Context context) {
        super(context);
        init_();
    }

    public PatchedTextViewWithSuggestionsHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PatchedTextViewWithSuggestionsHeader build(Context context, AttributeSet attrs) {
        // A view built in code gets no inflater callback, so onFinishInflate is called here to run
        // onInitViews.
        PatchedTextViewWithSuggestionsHeader_ instance = new PatchedTextViewWithSuggestionsHeader_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PatchedTextViewWithSuggestionsHeader build(Context context) {
        PatchedTextViewWithSuggestionsHeader_ instance = new PatchedTextViewWithSuggestionsHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // registerOnViewChangedListener attaches to whichever notifier is current, so this view's
        // notifier is swapped in first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        {
            // The labels are assigned here, after the superclass constructor, so setText calls
            // made during construction compare against labels that are not yet set.
            closest = resources_.getString(R.string.common_closest);
            suggestions = resources_.getString(R.string.common_suggestions);
        }
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the listener fire once per instance, however often onFinishInflate is
        // called.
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
