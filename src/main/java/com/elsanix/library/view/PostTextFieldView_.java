/*
 * A text field view that fills itself from the view_text_field layout the first time
 * onFinishInflate runs, then binds the text label and edit field and calls onInitViews. Each
 * constructor first runs onInit while this instance's own OnViewChangedNotifier is installed, so
 * the instance registers itself as the listener there. Inflation later fires that notifier, which
 * calls back onViewChanged. The build factories call onFinishInflate themselves, so a view made in
 * code ends up in the same state as one inflated from XML.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostTextFieldView_
    extends PostTextFieldView
    implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostTextFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostTextFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostTextFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // The swap lasts only around onInit and is undone on the last line, so the notifier that
        // was installed before is back in place once construction ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view created with new never gets onFinishInflate from a layout inflater, so the factory
     * calls it to inflate and bind the children before returning.
     */
    public static PostTextFieldView build(Context context) {
        PostTextFieldView_ instance = new PostTextFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails at the caller's assignment, not here.
        return ((T) findViewById(id));
    }

    public static PostTextFieldView build(Context context, AttributeSet attrs) {
        PostTextFieldView_ instance = new PostTextFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostTextFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostTextFieldView_ instance = new PostTextFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children under this view.
            LinearLayout.inflate(getContext(), R.layout.view_text_field, this);
            // Runs onViewChanged on this instance, the listener registered in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeats skipped by the guard.
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        editText = ((EditText) hasViews.internalFindViewById(R.id.edit_text));
        // Called only after both fields are assigned, so onInitViews can use them.
        onInitViews();
    }

}
