/*
 * Concrete subclass of MaterialGroupFieldView that inflates its layout and binds the items
 * container. The constructors only register this object as the view-changed listener; no init hook
 * runs. onFinishInflate inflates view_material_group_field into this view once and sends the
 * notification, and onViewChanged then assigns items. setData attaches children to items, so build
 * or XML inflation must finish first; before that, getItems returns null.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialGroupFieldView_ extends MaterialGroupFieldView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialGroupFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialGroupFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialGroupFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // Registration goes to this view's own notifier, which is swapped in for the call and then
        // swapped back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout a second time when both build and XML inflation call
        // onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_group_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static MaterialGroupFieldView build(Context context) {
        MaterialGroupFieldView_ instance = new MaterialGroupFieldView_(context);
        // A view created in code is never inflated from XML, so build calls onFinishInflate to
        // load the layout and bind items.
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialGroupFieldView build(Context context, AttributeSet attrs) {
        MaterialGroupFieldView_ instance = new MaterialGroupFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialGroupFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialGroupFieldView_ instance = new MaterialGroupFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Sets the items field that getItems returns and setData attaches children to.
        items = ((LinearLayout) hasViews.internalFindViewById(R.id.items));
    }

}
