/*
 * Wires UniversalListItemView to its layout. The constructors run the base class's onInit with
 * this instance's own change notifier active. onFinishInflate inflates view_universal_list_item
 * into the view, sets textView from R.id.text and then calls onInitViews to apply the text color.
 * The build factories create an instance and call onFinishInflate themselves, because a view made
 * in code does not receive that callback from the framework.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class UniversalListItemView_
    extends UniversalListItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first onFinishInflate, so repeated calls neither inflate the layout
     * again nor rebind views.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UniversalListItemView_(Context context) {
        super(context);
        init_();
    }

    public static UniversalListItemView build(Context context) {
        UniversalListItemView_ instance = new UniversalListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this view with the notifier made current on the line above, so that
        // notifyViewChanged later reaches onViewChanged. Restoring the previous notifier
        // afterwards keeps the swap local to this setup.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.view_universal_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding must come before onInitViews, which sets the color on textView.
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        onInitViews();
    }

    public static UniversalListItemView build(Context context, AttributeSet attrs) {
        UniversalListItemView_ instance = new UniversalListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public UniversalListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static UniversalListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UniversalListItemView_ instance = new UniversalListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public UniversalListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
