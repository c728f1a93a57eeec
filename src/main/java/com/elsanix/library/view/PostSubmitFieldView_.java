/*
 * Builds a PostSubmitFieldView whose child views come from the view_button layout, wired in
 * through the AndroidAnnotations notifier API. Each constructor runs init_, which registers this
 * object with its own notifier and loads the top and bottom padding dimensions. onFinishInflate
 * later inflates the layout into this view and fires the notifier; its callback onViewChanged
 * binds button and then calls onInitViews. The build factories run the same sequence for views
 * created in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostSubmitFieldView_
    extends PostSubmitFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a later call neither inflates the layout a second
     * time nor notifies the listeners again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostSubmitFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostSubmitFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostSubmitFieldView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current, so the registration below goes to
        // this instance's notifier, and the old one is made current again at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // paddingTop and paddingBottom are inherited fields; getDimensionPixelSize turns each
        // dimension into whole pixels for the current display.
        paddingTop = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_top);
        paddingBottom = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_bottom);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong view type fails only at the caller's own cast, as
        // at the Button cast below; a missing id yields null.
        return ((T) findViewById(id));
    }

    /**
     * Inflates the layout only once and then notifies the view listeners.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the inflated children to this view, which is what lets onViewChanged find
            // them by id.
            LinearLayout.inflate(getContext(), R.layout.view_button, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Views created in code get no onFinishInflate from an inflater, so each factory calls it
     * before returning a fully bound view.
     */
    public static PostSubmitFieldView build(Context context) {
        PostSubmitFieldView_ instance = new PostSubmitFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostSubmitFieldView build(Context context, AttributeSet attrs) {
        PostSubmitFieldView_ instance = new PostSubmitFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostSubmitFieldView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PostSubmitFieldView_ instance = new PostSubmitFieldView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // button is assigned before onInitViews runs, so onInitViews may rely on it.
        button = ((Button) hasViews.internalFindViewById(R.id.button));
        onInitViews();
    }

}
