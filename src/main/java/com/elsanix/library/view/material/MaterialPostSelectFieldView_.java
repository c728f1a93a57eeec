/*
 * Builds a MaterialPostSelectFieldView and fills it from the view_material_post_select_field
 * layout. Each constructor reads requiredPadding from the single-padding dimension and then calls
 * onInit(), which sets up the click handling while the view is still being built.
 * onFinishInflate() inflates the layout once and then fires the view-changed callback. That
 * callback binds text, hintText and required and then calls onInitViews(), which reads text's
 * padding, so text must be bound first. The build() factories run the inflation for views created
 * in code.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostSelectFieldView_ extends MaterialPostSelectFieldView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated more than once when onFinishInflate() is called
     * repeatedly.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MaterialPostSelectFieldView build(Context context)
    {
        MaterialPostSelectFieldView_ view_ = new MaterialPostSelectFieldView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostSelectFieldView build(Context context, AttributeSet attributeSet)
    {
        MaterialPostSelectFieldView_ view_ = new MaterialPostSelectFieldView_(context, attributeSet);
        view_.onFinishInflate();
        return view_;
    }

    public static MaterialPostSelectFieldView build(Context context, AttributeSet attributeSet, int i)
    {
        MaterialPostSelectFieldView_ view_ = new MaterialPostSelectFieldView_(context, attributeSet, i);
        view_.onFinishInflate();
        return view_;
    }

    private void init_()
    {
        // The previous static notifier is saved and restored at the end, so the listener
        // registration and onInit() run while this view's own notifier is current.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This field uses a different dimension from the number field, which reads the
        // double-padding dimension.
        requiredPadding = resources.getDimension(R.dimen.view_material_universal_item_padding_left);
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
            // Inflating with this view as the root attaches the children, and the notifier call
            // that follows depends on them being present.
            inflate(getContext(), R.layout.view_material_post_select_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // hintText has to be bound here, because updateHint() writes to it whenever setData() or a
        // dialog pick runs.
        text = (TextView)hasViews.internalFindViewById(R.id.text);
        hintText = (TextView)hasViews.internalFindViewById(R.id.hint_text);
        required = (TextView)hasViews.internalFindViewById(R.id.required);
        onInitViews();
    }

    public MaterialPostSelectFieldView_(Context context)
    {
        super(context);
        init_();
    }

    public MaterialPostSelectFieldView_(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init_();
    }

    public MaterialPostSelectFieldView_(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        init_();
    }
}
