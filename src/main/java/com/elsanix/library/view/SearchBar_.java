/*
 * Supplies the bar's resources and child views in two stages. Each constructor runs init_, which
 * loads the height, colour and system services and calls onInit, while child binding waits for
 * onFinishInflate. That method inflates the bar's layout into itself once, then the notifier calls
 * onViewChanged, which looks up the four children and runs onInitViews. The build factories call
 * onFinishInflate by hand, so a bar made in code goes through the same steps as one inflated from
 * XML.
 */
package com.elsanix.library.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class SearchBar_ extends SearchBar implements HasViews, OnViewChangedListener {

    /**
     * Keeps a repeated onFinishInflate call from inflating the children a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchBar_(Context context) {
        super(context);
        init_();
    }

    public SearchBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchBar_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SearchBar build(Context context) {
        SearchBar_ instance_ = new SearchBar_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SearchBar build(Context context, AttributeSet attrs) {
        SearchBar_ instance_ = new SearchBar_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SearchBar build(Context context, AttributeSet attrs, int defStyle) {
        SearchBar_ instance_ = new SearchBar_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    private void init_() {
        // Makes this instance's notifier current while registering, so the listener is attached to
        // it, and restores the previous notifier at the end.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        searchBarHeight = resources_.getDimensionPixelSize(R.dimen.view_search_bar_height);
        bgColor = ContextCompat.getColor(getContext(), R.color.search_ab_bg_color);
        searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs after the height and colour are loaded, since onInit applies both.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            LinearLayout.inflate(getContext(), R.layout.view_search_bar, this);
            // Fires onViewChanged now that the children exist.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids come from the inflated layout; onInitViews is called afterwards because it needs
        // all four fields set.
        searchViewEx = (SearchViewEx) hasViews.internalFindViewById(R.id.search_input);
        searchInSpinner = (Spinner) hasViews.internalFindViewById(R.id.search_in);
        filter = (ImageView) hasViews.internalFindViewById(R.id.filter);
        save_search = (ImageView) hasViews.internalFindViewById(R.id.save_search);
        onInitViews();
    }
}
