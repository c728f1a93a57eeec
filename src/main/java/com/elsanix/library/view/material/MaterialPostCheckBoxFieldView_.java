/*
 * Loads the post-field dimensions into MaterialPostCheckBoxFieldView at construction and gives it
 * a build-then-onFinishInflate life cycle. Each constructor, once the Switch superclass is set up,
 * runs init_. init_ reads the text size, minimum height and padding from resources, then calls
 * onViewsInit to apply them and install the checked-change listener. onFinishInflate fires the
 * private notifier once; no layout is inflated and init_ registers no listener.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostCheckBoxFieldView_ extends MaterialPostCheckBoxFieldView implements HasViews {
    /**
     * Limits the notification to the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public MaterialPostCheckBoxFieldView_(Context context) {
        super(context);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public MaterialPostCheckBoxFieldView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public MaterialPostCheckBoxFieldView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    /**
     * Returns a view already styled by its constructor. onFinishInflate only runs the one-time
     * notification here.
     */
    public static MaterialPostCheckBoxFieldView build(Context context) {
        MaterialPostCheckBoxFieldView_ materialPostCheckBoxFieldView_ = new MaterialPostCheckBoxFieldView_(context);
        materialPostCheckBoxFieldView_.onFinishInflate();
        return materialPostCheckBoxFieldView_;
    }

    public static MaterialPostCheckBoxFieldView build(Context context, AttributeSet attributeSet) {
        MaterialPostCheckBoxFieldView_ materialPostCheckBoxFieldView_ = new MaterialPostCheckBoxFieldView_(context, attributeSet);
        materialPostCheckBoxFieldView_.onFinishInflate();
        return materialPostCheckBoxFieldView_;
    }

    public static MaterialPostCheckBoxFieldView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        MaterialPostCheckBoxFieldView_ materialPostCheckBoxFieldView_ = new MaterialPostCheckBoxFieldView_(context, attributeSet, defStyleAttr);
        materialPostCheckBoxFieldView_.onFinishInflate();
        return materialPostCheckBoxFieldView_;
    }

    private void init_() {
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        Resources resources = this.getContext().getResources();
        // getDimension keeps the fractional pixel size used with COMPLEX_UNIT_PX in onViewsInit.
        // Height and padding are rounded to whole pixels by getDimensionPixelSize.
        this.textSize = resources.getDimension(R.dimen.view_material_post_field_text_size);
        this.minHeight = resources.getDimensionPixelSize(R.dimen.view_material_post_field_height);
        this.padding = resources.getDimensionPixelSize(R.dimen.view_material_post_field_padding);
        // Must follow the three assignments above, because onViewsInit reads those fields.
        this.onViewsInit();
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // No layout is inflated before notifying. The notifier reaches only listeners it
            // already holds.
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
