/*
 * Builds a MaterialPostNumberFieldView and fills it with the child views of the
 * view_material_number_field layout. Each constructor runs init_(), which reads requiredPadding
 * from resources, calls onInit() and registers this view for a view-changed callback.
 * onFinishInflate() inflates the layout into the view once and then fires that callback. The
 * callback, onViewChanged(), binds text, numberPicker and required and then calls onInitViews().
 * The build() factories call onFinishInflate() themselves because a view created in code never
 * gets the framework's inflate-finished call.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.widget.HorizontalNumberPicker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostNumberFieldView_ extends MaterialPostNumberFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate() call so a repeated call does not inflate the layout a
     * second time and add duplicate children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MaterialPostNumberFieldView build(Context context)
    {
        MaterialPostNumberFieldView_ view_ = new MaterialPostNumberFieldView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostNumberFieldView build(Context context, AttributeSet attributeSet)
    {
        MaterialPostNumberFieldView_ view_ = new MaterialPostNumberFieldView_(context, attributeSet);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostNumberFieldView build(Context context, AttributeSet attributeSet, int i)
    {
        MaterialPostNumberFieldView_ view_ = new MaterialPostNumberFieldView_(context, attributeSet, i);
        view_.onFinishInflate();
        return view_;
    }

    private void init_()
    {
        // The static notifier is swapped for this view's own one only around registration, so
        // registerOnViewChangedListener() attaches this view to onViewChangedNotifier_. The
        // previous notifier is put back at the end so any enclosing code keeps its own.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getDimension() returns the size in pixels for the current density as an unrounded float.
        // It is assigned before onInit() runs, so the field already holds the resource value at
        // that point.
        requiredPadding = resources.getDimension(R.dimen.view_material_universal_item_double_padding_left);
        onInit();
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
            // Passing this view as the root attaches the layout's views as its children, which is
            // why the lookups in onViewChanged() can find them through findViewById().
            inflate(getContext(), R.layout.view_material_number_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // All three fields are assigned before onInitViews() runs, so that method sees bound
        // views.
        text = (TextView)hasViews.internalFindViewById(R.id.text);
        numberPicker = (HorizontalNumberPicker)hasViews.internalFindViewById(R.id.number_picker);
        required = (TextView)hasViews.internalFindViewById(R.id.required);
        onInitViews();
    }

    public MaterialPostNumberFieldView_(Context context)
    {
        super(context);
        init_();
    }

    public MaterialPostNumberFieldView_(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init_();
    }

    public MaterialPostNumberFieldView_(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        init_();
    }
}
