/*
 * Subclass that builds the number-field row. Each constructor runs init_, which registers this
 * view with a private OnViewChangedNotifier and calls onInit. Later, onFinishInflate inflates
 * view_number_field into this layout, and the notifier calls onViewChanged. That callback binds
 * text and numberPicker by id and then runs onInitViews. The build factories call onFinishInflate
 * themselves, so views made with them are ready at once.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.widget.HorizontalNumberPicker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostNumberFieldView_
    extends PostNumberFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and binding happen once, even if onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostNumberFieldView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created with new instead of build has null children until onFinishInflate runs.
     */
    public static PostNumberFieldView build(Context context) {
        PostNumberFieldView_ instance = new PostNumberFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public PostNumberFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostNumberFieldView build(Context context, AttributeSet attrs) {
        PostNumberFieldView_ instance = new PostNumberFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PostNumberFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostNumberFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostNumberFieldView_ instance = new PostNumberFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swaps in this view's notifier so the registration goes to it. The previously active notifier
     * is then restored for later registrations.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T   extends View> T internalFindViewById(int id) {
        View view = super.findViewById(id);
        return ((T)view);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this view.
            LinearLayout.inflate(getContext(), R.layout.view_number_field, this);
            // Triggers onViewChanged on this view, which binds the children and runs onInitViews.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks either id, the field stays null, and onInitViews fails on the
        // picker.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        numberPicker = ((HorizontalNumberPicker) hasViews.internalFindViewById(R.id.number_picker));
        onInitViews();
    }

}
