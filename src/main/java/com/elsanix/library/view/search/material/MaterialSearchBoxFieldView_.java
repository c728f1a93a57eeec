/*
 * Subclass of MaterialSearchBoxFieldView that builds its content. The first onFinishInflate
 * inflates view_material_search_field into this layout and notifies a private
 * OnViewChangedNotifier. Each constructor registered this view as that notifier's listener, so the
 * notification calls onViewChanged, which looks up the label and the edit text and then runs
 * onInitViews. The build methods call onFinishInflate themselves so that instances created in code
 * still get their children.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.view.ClearableAutocompleteEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialSearchBoxFieldView_ extends MaterialSearchBoxFieldView
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures that inflation and onViewChanged happen only once, even if both build and the
     * framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialSearchBoxFieldView_(Context context) {
        super(context);
        init_();
    }

    public MaterialSearchBoxFieldView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialSearchBoxFieldView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialSearchBoxFieldView build(Context context) {
        MaterialSearchBoxFieldView_ instance = new MaterialSearchBoxFieldView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialSearchBoxFieldView build(Context context, AttributeSet attrs) {
        MaterialSearchBoxFieldView_ instance = new MaterialSearchBoxFieldView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialSearchBoxFieldView build(Context context, AttributeSet attrs,
                                                   int defStyle) {
        MaterialSearchBoxFieldView_ instance = new MaterialSearchBoxFieldView_(context, attrs,
                                                                               defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
                this.onViewChangedNotifier_);
        // Registration goes to whichever notifier is current, so this view's notifier is swapped
        // in only for this call and the previous one is restored right after.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // Inflating with this view as the root attaches the layout's children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.view_material_search_field, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are set before onInitViews, which dereferences editText. A layout without
        // R.id.edit_text would leave it null.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        editText = (ClearableAutocompleteEditText) hasViews
                .internalFindViewById(R.id.edit_text);
        onInitViews();
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
