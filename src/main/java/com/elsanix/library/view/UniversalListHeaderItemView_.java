/*
 * Builds the header row for a universal list. Each constructor runs onInit while this view's own
 * change notifier is installed. onFinishInflate then inflates view_universal_list_small_item into
 * the view, binds the text view and calls onInitViews. The static build methods construct an
 * instance and call onFinishInflate themselves, because a view created in code does not get that
 * callback from the framework. Inflation and binding happen at most once per instance.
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

public final class UniversalListHeaderItemView_
    extends UniversalListHeaderItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first onFinishInflate, so later calls skip both inflation and rebinding.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UniversalListHeaderItemView_(Context context) {
        super(context);
        init_();
    }

    public static UniversalListHeaderItemView build(Context context) {
        UniversalListHeaderItemView_ instance = new UniversalListHeaderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this instance's notifier current so that the registration below attaches this view
        // to it. The previous notifier is restored afterwards, which keeps the swap confined to
        // this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
            RelativeLayout.inflate(getContext(), R.layout.view_universal_list_small_item, this);
            // Runs onViewChanged, which binds textView and then calls onInitViews. This has to
            // come after inflation, because the text view exists only once the layout is inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView = ((PatchedTextView) hasViews.internalFindViewById(R.id.text));
        onInitViews();
    }

    public static UniversalListHeaderItemView build(Context context, AttributeSet attrs) {
        UniversalListHeaderItemView_ instance = new UniversalListHeaderItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public UniversalListHeaderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static UniversalListHeaderItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UniversalListHeaderItemView_ instance = new UniversalListHeaderItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public UniversalListHeaderItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
