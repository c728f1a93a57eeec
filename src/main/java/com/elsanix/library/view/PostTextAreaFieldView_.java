/*
 * Concrete PostTextAreaFieldView that inflates the view_text_area_field layout into itself and
 * binds its label and input through the AndroidAnnotations notifier API. Construction runs init_,
 * which registers this object with its own notifier and calls the onInit hook. onFinishInflate
 * then inflates the layout once and fires the notifier, whose callback onViewChanged sets text and
 * editText before onInitViews installs the text watcher. The build factories perform construction
 * and inflation in one call.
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
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostTextAreaFieldView_
    extends PostTextAreaFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate call from inflating the layout again and adding duplicate
     * children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostTextAreaFieldView_(Context context) {
        super(context);
        init_();
    }

    public PostTextAreaFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PostTextAreaFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // The previous notifier is saved so that it can be made current again once this instance
        // has registered itself.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // onInit runs while this instance's notifier is current, before any child views exist.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Inflates the layout only once and then notifies the view listeners.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the label and input as children of this layout, so that onViewChanged can find
            // them by id.
            LinearLayout.inflate(getContext(), R.layout.view_text_area_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Views built in code get no onFinishInflate from an inflater, so each factory calls it and
     * the views are bound on return.
     */
    public static PostTextAreaFieldView build(Context context) {
        PostTextAreaFieldView_ instance = new PostTextAreaFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostTextAreaFieldView build(Context context, AttributeSet attrs) {
        PostTextAreaFieldView_ instance = new PostTextAreaFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PostTextAreaFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostTextAreaFieldView_ instance = new PostTextAreaFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are set before onInitViews, which calls methods on editText right away.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        editText = ((EditText) hasViews.internalFindViewById(R.id.edit_text));
        onInitViews();
    }

}
