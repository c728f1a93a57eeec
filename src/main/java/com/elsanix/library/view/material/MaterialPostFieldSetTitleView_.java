/*
 * Binds a MaterialPostFieldSetTitleView to its layout. Each constructor calls init, which makes
 * this instance's OnViewChangedNotifier the current one, registers the view as a listener on it,
 * runs onInit, and then restores the previous notifier. onFinishInflate is called by the build
 * factories, or by the framework after XML inflation. On the first call it inflates
 * view_material_post_field_set_title into this view and notifies the listener. That leads to
 * onViewChanged, which binds textView and only then runs onInitViews, so the themed color is
 * applied to a view that exists.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.view.PatchedTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialPostFieldSetTitleView_ extends MaterialPostFieldSetTitleView
    implements HasViews, OnViewChangedListener  {

 /**
  * Keeps the layout from being inflated twice when onFinishInflate is called both by build and by
  * the framework.
  */
 private boolean alreadyInflated = false ;

 private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public MaterialPostFieldSetTitleView_(Context context) {
        super(context);
        init();
    }

    public MaterialPostFieldSetTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialPostFieldSetTitleView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static MaterialPostFieldSetTitleView build(Context context) {
        MaterialPostFieldSetTitleView_ instance = new MaterialPostFieldSetTitleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialPostFieldSetTitleView build(Context context, AttributeSet attrs) {
        MaterialPostFieldSetTitleView_ instance = new MaterialPostFieldSetTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialPostFieldSetTitleView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MaterialPostFieldSetTitleView_ instance = new MaterialPostFieldSetTitleView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        // registerOnViewChangedListener targets whichever notifier is current. Swapping in this
        // instance's notifier and restoring the old one afterwards leaves an enclosing view's
        // notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if the caller's expected type differs from the real view, a
        // ClassCastException appears where the result is used.
        return ((T) (findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            // Inflating with this view as the root attaches the layout's children directly to it.
            RelativeLayout.inflate(getContext(), R.layout.view_material_post_field_set_title, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        // The super call runs on every invocation, even when inflation was skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain R.id.text as a PatchedTextView, because onInitViews uses
        // textView right after this assignment.
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        onInitViews();
    }

}
