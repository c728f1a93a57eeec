/*
 * Inflates the login list header layout into this LoginHeaderView and runs its onInit during
 * construction. Each constructor calls init_, which makes this view's own notifier the current one
 * while onInit runs. The build factories, or the framework after XML inflation, then call
 * onFinishInflate, which inflates fragment_list_login_header once and fires that notifier. The
 * alreadyInflated_ flag makes any later onFinishInflate call skip inflation and go straight to the
 * parent.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginHeaderView_ extends LoginHeaderView implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoginHeaderView_(Context context) {
        super(context);
        init_();
    }

    public LoginHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LoginHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creating in code skips XML inflation, so onFinishInflate is called here to inflate the
     * children before the view is returned.
     */
    public static LoginHeaderView build(Context context) {
        LoginHeaderView_ instance = new LoginHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }


    public static LoginHeaderView build(Context context, AttributeSet attrs) {
        LoginHeaderView_ instance = new LoginHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LoginHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        LoginHeaderView_ instance = new LoginHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }     
    

    private void init_() {
        // The previously current notifier is saved and put back after onInit, so code that runs
        // afterwards sees the same notifier it saw before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners find children through the HasViews interface.
        return  findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this
            // LinearLayout.
            LinearLayout.inflate(getContext(), R.layout.fragment_list_login_header, this);
            // Fired only after inflation, so listeners can find the new children.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // Runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

}
