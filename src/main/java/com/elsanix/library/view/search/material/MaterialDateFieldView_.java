/*
 * Concrete subclass of MaterialDateFieldView that inflates its layout and binds the label and date
 * views. Construction runs init_, which registers this object for view-changed events and calls
 * onInit before any child view exists, so onInit may only install listeners. onFinishInflate later
 * inflates view_material_date_field into this view and fires the notification, and onViewChanged
 * then assigns text and date. setData reads those views, so it must run after build or inflation
 * has finished.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialDateFieldView_ extends MaterialDateFieldView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialDateFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialDateFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialDateFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // text and date are still null here; onInit only sets a click listener, which reads the
        // views later.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflating twice would add a second copy of the layout, so the flag limits it to one
        // pass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_date_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static MaterialDateFieldView build(Context context) {
        MaterialDateFieldView_ instance = new MaterialDateFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialDateFieldView build(Context context, AttributeSet attrs) {
        MaterialDateFieldView_ instance = new MaterialDateFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialDateFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialDateFieldView_ instance = new MaterialDateFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups search this view's own children, which the inflate call in onFinishInflate
        // has just added.
        text = ((TextView) hasViews.internalFindViewById(R.id.text));
        date = ((TextView) hasViews.internalFindViewById(R.id.date));
    }

}
