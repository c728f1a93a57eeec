/*
 * Adds build factories and a one-time onFinishInflate step to AppBarLayoutEx. Each constructor
 * runs init_, which swaps this instance's notifier in and straight back out without registering
 * anything. As a result, the notify call on the first onFinishInflate reaches no listeners. The
 * build methods call onFinishInflate directly, since a view created in code would not otherwise
 * receive it.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppBarLayoutEx_ extends AppBarLayoutEx
    implements HasViews {

    /**
     * Lets only the first onFinishInflate call run the notify step; later calls go straight to the
     * parent.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AppBarLayoutEx_(Context context) {
        super(context);
        init_();
    }

    public static AppBarLayoutEx build(Context context) {
        AppBarLayoutEx_ instance = new AppBarLayoutEx_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static AppBarLayoutEx build(Context context, AttributeSet attrs) {
        AppBarLayoutEx_ instance = new AppBarLayoutEx_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public AppBarLayoutEx_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

}
