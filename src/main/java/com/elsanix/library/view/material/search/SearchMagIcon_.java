/*
 * Final subclass of SearchMagIcon that adds a static build() factory for each constructor and the
 * HasViews lookup. Each constructor calls init_, and each build() then calls onFinishInflate
 * itself, since a view built in code does not get that callback from an inflater. The first call
 * fires this instance's notifier, and later calls only reach the superclass. SearchMagIcon's
 * visibility behaviour is inherited unchanged.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchMagIcon_
    extends SearchMagIcon
    implements HasViews
{

    /**
     * Makes the notification in onFinishInflate happen only on the first call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchMagIcon_(Context context) {
        super(context);
        init_();
    }

    public static SearchMagIcon build(Context context) {
        SearchMagIcon_ instance = new SearchMagIcon_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // replaceNotifier hands back the notifier that was current, and the next line restores it
        // straight away, so the static state is unchanged afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails at the caller's assignment
        // rather than inside this method.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // Reached on every call, so the superclass handling always runs.
        super.onFinishInflate();
    }

    public static SearchMagIcon build(Context context, AttributeSet attrs) {
        SearchMagIcon_ instance = new SearchMagIcon_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SearchMagIcon_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SearchMagIcon build(Context context, AttributeSet attrs, int defStyle) {
        SearchMagIcon_ instance = new SearchMagIcon_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public SearchMagIcon_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
