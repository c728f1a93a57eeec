/*
 * Builds a MaterialPostRadioFieldView and fills it from the view_material_post_radio_field layout.
 * Constructors only register the view with its own view-changed notifier; no resources are read
 * and no onInit() hook is called. onFinishInflate() inflates the layout once and fires the
 * callback. The callback binds text and required and then runs afterViews(), which means the tap
 * listener on text exists only once inflation has happened. The build() factories trigger that
 * inflation for views created in code.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostRadioFieldView_ extends MaterialPostRadioFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second onFinishInflate() call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MaterialPostRadioFieldView build(Context context)
    {
        MaterialPostRadioFieldView_ view_ = new MaterialPostRadioFieldView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostRadioFieldView build(Context context, AttributeSet attributeSet)
    {
        MaterialPostRadioFieldView_ view_ = new MaterialPostRadioFieldView_(context, attributeSet);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostRadioFieldView build(Context context, AttributeSet attributeSet, int i)
    {
        MaterialPostRadioFieldView_ view_ = new MaterialPostRadioFieldView_(context, attributeSet, i);
        view_.onFinishInflate();
        return view_;
    }

    private void init_()
    {
        // The static notifier is replaced only while this view registers and is restored right
        // after, so the registration lands on onViewChangedNotifier_.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        if(!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // The layout is attached as children of this view, which lets the ids below resolve.
            inflate(getContext(), R.layout.view_material_post_radio_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Both views are bound before afterViews(), because that method puts a listener on text.
        text = (TextView)hasViews.internalFindViewById(R.id.text);
        required = (TextView)hasViews.internalFindViewById(R.id.required);
        afterViews();
    }

    public MaterialPostRadioFieldView_(Context context)
    {
        super(context);
        init_();
    }

    public MaterialPostRadioFieldView_(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init_();
    }

    public MaterialPostRadioFieldView_(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        init_();
    }
}
