/*
 * Connects UniversalSwipeableListItemView to its layout. Construction runs onInit while this
 * instance's change notifier is temporarily installed and registered. onFinishInflate then
 * inflates view_universal_list_dl_item once, fills textView and front from R.id.text and
 * R.id.front, and calls onInitViews to apply the theme colors. Each static build method constructs
 * an instance and calls onFinishInflate itself, since views created in code do not receive that
 * callback.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class UniversalSwipeableListItemView_
    extends UniversalSwipeableListItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first onFinishInflate, so later calls skip inflation and rebinding.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UniversalSwipeableListItemView_(Context context) {
        super(context);
        init_();
    }

    public static UniversalSwipeableListItemView build(Context context) {
        UniversalSwipeableListItemView_ instance = new UniversalSwipeableListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's notifier so the next line registers onViewChanged with it. The
        // previous notifier is put back once onInit has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.view_universal_list_dl_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        // Both fields are assigned before onInitViews, which dereferences front and textView.
        front = ((View) hasViews.internalFindViewById(R.id.front));
        onInitViews();
    }

    public static UniversalSwipeableListItemView build(Context context, AttributeSet attrs) {
        UniversalSwipeableListItemView_ instance = new UniversalSwipeableListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public UniversalSwipeableListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static UniversalSwipeableListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UniversalSwipeableListItemView_ instance = new UniversalSwipeableListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public UniversalSwipeableListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
