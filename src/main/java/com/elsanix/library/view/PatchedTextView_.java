/*
 * Builds the plain patched text view. Each constructor calls init_, which runs onInit once while
 * this instance's notifier is installed, then restores the previous notifier. init_ registers no
 * listener here. Each build factory constructs an instance and calls onFinishInflate on it. The
 * first such call notifies the notifier; later calls only reach the superclass.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PatchedTextView_
    extends PatchedTextView
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PatchedTextView_(Context context) {
        super(context);
        init_();
    }

    public PatchedTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Passes the style attribute through to the superclass before init_ runs.
     */
    public PatchedTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view built in code gets no inflater callback, so onFinishInflate is called here directly.
     */
    public static PatchedTextView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PatchedTextView_ instance = new PatchedTextView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PatchedTextView build(Context context, AttributeSet attrs) {
        PatchedTextView_ instance = new PatchedTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PatchedTextView build(Context context) {
        PatchedTextView_ instance = new PatchedTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swapping notifiers scopes any listener registered during onInit to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the notification to one per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
