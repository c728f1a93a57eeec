/*
 * Builds UniversalListButtonItemView from its layout resource. The constructors only register the
 * view with its own notifier. The first onFinishInflate, which the build methods call, inflates
 * the layout into this view and then notifies, which reaches onViewChanged and binds button.
 * setData must wait until then, since button is null before.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UniversalListButtonItemView_
    extends UniversalListButtonItemView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UniversalListButtonItemView_(Context context) {
        super(context);
        init_();
    }

    public UniversalListButtonItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static UniversalListButtonItemView build(Context context) {
        UniversalListButtonItemView_ instance = new UniversalListButtonItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static UniversalListButtonItemView build(Context context, AttributeSet attrs) {
        UniversalListButtonItemView_ instance = new UniversalListButtonItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notification, because onViewChanged looks the button
            // up among the inflated children and would get null otherwise.
            RelativeLayout.inflate(getContext(), R.layout.view_universal_list_button_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The registration goes to this view's notifier, which is current only between the two
        // replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // R.id.button must name a PatchedTextView in the layout, or this cast throws a
        // ClassCastException.
        this.button = ((PatchedTextView) hasViews.internalFindViewById(R.id.button));
    }
}
