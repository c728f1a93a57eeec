/*
 * Builds a MaterialPostTextAreaFieldView and fills it from the view_material_post_text_area_field
 * layout. Each constructor reads requiredPadding and defaultEditTextHeight from resources and
 * registers this view with its own view-changed notifier. Unlike the select and number fields, no
 * onInit() hook is called. onFinishInflate() inflates the layout once and fires the callback,
 * which binds textInputLayout, editText and required and then runs onInitViews(). Those three
 * fields therefore stay null until inflation, which the build() factories trigger for views
 * created in code.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.R;
import com.google.android.material.textfield.TextInputLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostTextAreaFieldView_ extends MaterialPostTextAreaFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeated onFinishInflate() calls skip the inflation step and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MaterialPostTextAreaFieldView build(Context context)
    {
        MaterialPostTextAreaFieldView_ view_ = new MaterialPostTextAreaFieldView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostTextAreaFieldView build(Context context, AttributeSet attributeSet)
    {
        MaterialPostTextAreaFieldView_ view_ = new MaterialPostTextAreaFieldView_(context, attributeSet);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostTextAreaFieldView build(Context context, AttributeSet attributeSet, int i)
    {
        MaterialPostTextAreaFieldView_ view_ = new MaterialPostTextAreaFieldView_(context, attributeSet, i);
        view_.onFinishInflate();
        return view_;
    }

    private void init_()
    {
        // Registration happens while this view's notifier is current, and the previous one is
        // restored so other views keep theirs.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requiredPadding = resources.getDimension(R.dimen.view_material_universal_item_padding_left);
        // Both dimensions are pixel floats for the current density and are truncated only by the
        // getters.
        defaultEditTextHeight = resources.getDimension(R.dimen.view_universal_item_height);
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
            // The layout's views become children of this view, so the lookups in onViewChanged()
            // can find them.
            inflate(getContext(), R.layout.view_material_post_text_area_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // All views are bound before onInitViews(), which calls afterViews() and then uses
        // editText directly.
        textInputLayout = (TextInputLayout)hasViews.internalFindViewById(R.id.textInputLayout);
        editText = (EditText)hasViews.internalFindViewById(R.id.edit_text);
        required = (TextView)hasViews.internalFindViewById(R.id.required);
        onInitViews();
    }

    public MaterialPostTextAreaFieldView_(Context context)
    {
        super(context);
        init_();
    }

    public MaterialPostTextAreaFieldView_(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init_();
    }

    public MaterialPostTextAreaFieldView_(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        init_();
    }
}
