/*
 * Subclass of MaterialSegmentFieldView that sets up its views. Both constructors run init_, which
 * reads the field height and calls onInit while this instance's notifier is the current one. The
 * first onFinishInflate inflates the segment-field layout into this view and fires that notifier,
 * so onViewChanged binds text and hintText. The build factories call onFinishInflate themselves,
 * so a view made in code gets its children straight away; when the view is inflated from XML, the
 * framework makes that call.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialSegmentFieldView_ extends MaterialSegmentFieldView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice. build calls onFinishInflate directly, and the
     * framework can call it again later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialSegmentFieldView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use build rather than the constructor when creating the view in code; a bare constructor
     * leaves text and hintText unbound until onFinishInflate runs.
     */
    public static MaterialSegmentFieldView build(Context context) {
        MaterialSegmentFieldView_ instance = new MaterialSegmentFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialSegmentFieldView build(Context context, AttributeSet attrs) {
        MaterialSegmentFieldView_ instance = new MaterialSegmentFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialSegmentFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // Makes this instance's notifier current so that registerOnViewChangedListener(this)
        // attaches to it. The previous notifier is put back at the end, so views being built
        // around this one keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        height = resources_.getDimensionPixelSize(R.dimen.view_material_search_field_height);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The super call below runs on every call, but inflation and notification happen only the
        // first time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_material_segment_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups need the inflated layout, so they are only valid after the inflate call in
        // onFinishInflate.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
    }
}
