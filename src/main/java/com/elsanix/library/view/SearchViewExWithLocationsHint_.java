/*
 * Concrete SearchViewExWithLocationsHint that reads both hint strings from resources and wires up
 * the initialization order. Each constructor runs init_, which sets searchInHint and searchHint
 * and then calls onInit. The build factories call onFinishInflate, which notifies once, and that
 * leads through onViewChanged to onInitViews, which sets the hint and starts the load. Unlike
 * SavedSearchView_, no layout is inflated and no child view is bound.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class SearchViewExWithLocationsHint_
    extends
    SearchViewExWithLocationsHint
    implements
    HasViews,
    OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    /**
     * Field initializers run after super returns and before the constructor body, so the notifier
     * exists when init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public static SearchViewExWithLocationsHint build(Context context) {
        SearchViewExWithLocationsHint_ instance =
                new SearchViewExWithLocationsHint_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        final Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both strings are set before onInit, so they are ready once onInitViews first computes
        // the hint.
        searchInHint = resources.getString(R.string.view_search_hint);
        searchHint = resources.getString(R.string.view_search_bar_hint);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes onInitViews, and with it the load, run only once per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onInitViews();
    }

    public static SearchViewExWithLocationsHint build(Context context,
                                                      AttributeSet attrs) {
        SearchViewExWithLocationsHint_ instance =
                new SearchViewExWithLocationsHint_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SearchViewExWithLocationsHint_(Context context) {
        super(context);
        init_();
    }

    public SearchViewExWithLocationsHint_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }
}
