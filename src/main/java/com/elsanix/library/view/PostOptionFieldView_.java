/*
 * Subclass that loads the option view's size and padding from dimension resources during
 * construction. Each constructor calls init_, which reads five dimensions into the parent's fields
 * and then runs onInit to apply them. This means sizing holds even without inflation. The view has
 * no layout to inflate, so onFinishInflate only fires the notifier once, and that runs
 * onInitViews. The build factories call onFinishInflate themselves.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostOptionFieldView_
    extends PostOptionFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onInitViews run once, even if onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PostOptionFieldView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created with new instead of build gets its sizing but does not run onInitViews until
     * onFinishInflate is called.
     */
    public static PostOptionFieldView build(Context context) {
        PostOptionFieldView_ instance = new PostOptionFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public PostOptionFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PostOptionFieldView build(Context context, AttributeSet attrs) {
        PostOptionFieldView_ instance = new PostOptionFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PostOptionFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PostOptionFieldView build(Context context, AttributeSet attrs, int defStyle) {
        PostOptionFieldView_ instance = new PostOptionFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The dimensions must be read before onInit, otherwise it would apply the default 0 height and
     * padding.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        // getDimensionPixelSize converts to whole pixels, and a non-zero dimension never rounds
        // down to 0.
        minHeight = resources_.getDimensionPixelSize(R.dimen.view_post_field_height);
        paddingLeft = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_left);
        paddingRight = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_right);
        paddingTop = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_top);
        paddingBottom = resources_.getDimensionPixelSize(R.dimen.view_post_field_padding_bottom);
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

    /**
     * Unlike the number field, nothing is inflated here, because this view has no child layout.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

}
