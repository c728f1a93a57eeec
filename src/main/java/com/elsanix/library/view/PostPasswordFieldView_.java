/*
 * Gives PostPasswordFieldView its layout and field bindings. The constructors run init_, which
 * calls onInit while this view's notifier is current. The first onFinishInflate inflates
 * view_text_field and fires the notifier, and onViewChanged binds text and editText, then runs
 * onInitViews, which applies the password type. The build factories call onFinishInflate, so views
 * made in code follow the same path.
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
/**
 * Hosts the view_text_field layout inside this view and binds its text and editText children
 * before onInitViews() runs.
 */
public final class PostPasswordFieldView_
    extends PostPasswordFieldView
    implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * Keeps the layout from being inflated, and the views from being bound, more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostPasswordFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostPasswordFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostPasswordFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        // Restoring the earlier notifier limits this view's notifier to listeners registered
        // during onInit.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    public static PostPasswordFieldView build(Context context) {
        PostPasswordFieldView_ instance = new PostPasswordFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PostPasswordFieldView build(Context context, AttributeSet attrs) {
        PostPasswordFieldView_ instance = new PostPasswordFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostPasswordFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostPasswordFieldView_ instance = new PostPasswordFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as root, the layout's children are added under it, so findViewById on
            // this view finds R.id.text and R.id.edit_text.
            LinearLayout.inflate(getContext(), R.layout.view_text_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // The fields must be bound first, because onInitViews in PostPasswordFieldView calls
        // getEditText() to set the input type.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        editText = ((EditText) hasViews.internalFindViewById(R.id.edit_text));
        onInitViews();
    }

}
