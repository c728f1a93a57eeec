/*
 * An AndroidAnnotations subclass of SearchVoiceBtn with the same life cycle as the other generated
 * views. Constructors call init_, and build factories construct the view and then trigger
 * onFinishInflate immediately. That first onFinishInflate sends a single view-changed notification
 * with this view before the parent's handling runs.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchVoiceBtn_
    extends SearchVoiceBtn
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    /**
     * Owned by this instance alone. It is only swapped into the shared static slot briefly during
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchVoiceBtn_(Context context) {
        super(context);
        init_();
    }

    public static SearchVoiceBtn build(Context context) {
        SearchVoiceBtn_ instance = new SearchVoiceBtn_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's notifier and restores the previous one in the next line. The global
        // notifier state after construction therefore matches the state before it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // Once set, the flag stays true, so later onFinishInflate calls go straight to the parent
        // without notifying again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static SearchVoiceBtn build(Context context, AttributeSet attrs) {
        SearchVoiceBtn_ instance = new SearchVoiceBtn_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SearchVoiceBtn_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SearchVoiceBtn build(Context context, AttributeSet attrs, int defStyleAttr) {
        SearchVoiceBtn_ instance = new SearchVoiceBtn_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public SearchVoiceBtn_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
