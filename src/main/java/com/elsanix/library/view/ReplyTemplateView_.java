/*
 * Wraps the base row view so its setup happens in a fixed order. Each constructor calls init_,
 * which reads itemHeight from a dimension resource and calls onInit while this view's notifier is
 * installed, so registering this object as a listener attaches to that notifier. Each build
 * factory then calls onFinishInflate, which inflates the view_saved_search layout into this view
 * and fires the notifier. The notifier's callback, onViewChanged, finds the text and edit-button
 * children and then calls onInitViews. As a result, onInit runs before any child view exists and
 * onInitViews runs after.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public final class ReplyTemplateView_ extends ReplyTemplateView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public ReplyTemplateView_(Context context) {
        super(context);
        init_();
    }

    public ReplyTemplateView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    public ReplyTemplateView_(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init_();
    }

    private void init_() {
        // The static registration on the next lines goes to whichever notifier is current, so this
        // instance's notifier is swapped in first and the previous one is put back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        itemHeight = resources_.getDimensionPixelSize(R.dimen.view_saved_search_item_height);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller asks for the wrong view type, the ClassCastException is
        // raised at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    public static ReplyTemplateView build(Context context) {
        ReplyTemplateView_ instance_ = new ReplyTemplateView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static ReplyTemplateView build(Context context, AttributeSet attrs) {
        ReplyTemplateView_ instance_ = new ReplyTemplateView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static ReplyTemplateView build(Context context, AttributeSet attrs, int defStyle) {
        ReplyTemplateView_ instance_ = new ReplyTemplateView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // Stops a repeat call from adding the layout's children a second time and rebinding the
        // fields.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_saved_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        text = hasViews.internalFindViewById(R.id.text);
        editSearchButton = hasViews.internalFindViewById(R.id.edit_search_button);
        onInitViews();
    }

}
