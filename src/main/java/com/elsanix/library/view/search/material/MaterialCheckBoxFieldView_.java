/*
 * Concrete subclass of MaterialCheckBoxFieldView that fills in its resource fields and runs onInit
 * during construction. Each constructor calls init_, which swaps in its own change notifier, reads
 * the text size and height from resources, calls onInit and then restores the previous notifier.
 * The build factories construct an instance and call onFinishInflate at once, so the one-time
 * view-changed notification also runs for views created in code.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialCheckBoxFieldView_ extends MaterialCheckBoxFieldView implements HasViews {

    /**
     * Guards onFinishInflate so the notification runs at most once, even when build and XML
     * inflation both call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialCheckBoxFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialCheckBoxFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialCheckBoxFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // Any listener registered while this view initialises goes to this view's notifier; the
        // previous notifier is returned so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        {
            // Must come before onInit, which passes both values straight to setTextSize and
            // setHeight.
            textSize = resources_.getDimension(R.dimen.view_search_field_text_size);
            height = resources_.getDimensionPixelSize(R.dimen.view_material_search_field_middle_height);
        }
        onInit();
        // Restores the notifier that was current before this constructor, so an enclosing view's
        // registrations are not redirected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static MaterialCheckBoxFieldView build(Context context) {
        MaterialCheckBoxFieldView_ instance = new MaterialCheckBoxFieldView_(context);
        // A view made in code is not inflated from XML, so build triggers onFinishInflate itself.
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialCheckBoxFieldView build(Context context, AttributeSet attrs) {
        MaterialCheckBoxFieldView_ instance = new MaterialCheckBoxFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialCheckBoxFieldView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialCheckBoxFieldView_ instance = new MaterialCheckBoxFieldView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

}
