/*
 * Adds build factories and a one-time onFinishInflate step to BridgeTextView. Each constructor
 * calls init_, which runs the inherited onInit while this instance's notifier is current and then
 * restores the previous notifier. No listener is registered, so the notify call in onFinishInflate
 * reaches none. The build methods call onFinishInflate explicitly because a view built in code
 * does not get it from the framework.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BridgeTextView_ extends BridgeTextView
    implements HasViews {

    /**
     * Makes the notify step run only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BridgeTextView_(Context context) {
        super(context);
        init_();
    }

    public static BridgeTextView build(Context context) {
        BridgeTextView_ instance = new BridgeTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // onInit runs inside the constructor, so it sees only what the parent constructors have
        // already set up, before any layout or attachment.
        onInit();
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

    public static BridgeTextView build(Context context, AttributeSet attrs) {
        BridgeTextView_ instance = new BridgeTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public BridgeTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BridgeTextView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BridgeTextView_ instance = new BridgeTextView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public BridgeTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
