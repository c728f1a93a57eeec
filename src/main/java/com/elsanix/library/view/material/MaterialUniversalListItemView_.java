/*
 * Subclass of MaterialUniversalListItemView that inflates the list-item layout into itself and
 * binds its text view. Each constructor runs init_, which installs this instance's notifier as the
 * current one, registers the instance as its listener, runs onInit, and then restores the previous
 * notifier. On the first onFinishInflate call, from build() or from the framework, the layout is
 * inflated and the notifier fires, so onViewChanged finds the text view and calls onInitViews.
 * This class assigns textView only in onViewChanged, so textView is set here only after
 * onFinishInflate has run.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.view.PatchedTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class MaterialUniversalListItemView_
    extends MaterialUniversalListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Lets onFinishInflate inflate and notify only once, because both build() and the framework
     * can call it on the same instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialUniversalListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * build() calls onFinishInflate itself because a view created in code does not get that
     * callback from a layout inflater.
     */
    public static MaterialUniversalListItemView build(Context context) {
        MaterialUniversalListItemView_ instance = new MaterialUniversalListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current; while this instance's notifier is
        // current, registerOnViewChangedListener attaches the listener to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // onInit runs before any layout is inflated, so textView has not yet been assigned by this
        // class.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children must be attached before the notification below, or the lookup of
            // R.id.text in onViewChanged would find nothing.
            inflate(getContext(), R.layout.view_material_universal_list_item, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null if the layout has no R.id.text; a view of another type there
        // makes this cast throw ClassCastException.
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        // onInitViews runs only after textView has been assigned on the line above.
        onInitViews();
    }

    public static MaterialUniversalListItemView build(Context context, AttributeSet attrs) {
        MaterialUniversalListItemView_ instance = new MaterialUniversalListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialUniversalListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MaterialUniversalListItemView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialUniversalListItemView_ instance = new MaterialUniversalListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public MaterialUniversalListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
