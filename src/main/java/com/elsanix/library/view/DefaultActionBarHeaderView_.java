/*
 * Subclass that inflates view_default_actionbar_header into this layout once, then binds titleView
 * and runs onInit. init_ briefly installs the instance's own notifier so that registering this
 * object as a listener lands on it, then restores the previous notifier. onFinishInflate inflates
 * the layout and fires that notifier, which calls onViewChanged. The build factories call
 * onFinishInflate themselves, so views made in code are set up the same way as XML-inflated ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AReceiver(vvalue = R.string.receiver_default_actionbar_header)
public final class DefaultActionBarHeaderView_
        extends DefaultActionBarHeaderView
        implements HasViews, OnViewChangedListener {
    
    
    /**
     * Prevents a second inflation and rebinding when onFinishInflate runs both from build and from
     * the framework.
     */
    private boolean alreadyInflated_ = false;
    
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DefaultActionBarHeaderView_(Context context) {
        super(context);
        init_();
    }

    public DefaultActionBarHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DefaultActionBarHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DefaultActionBarHeaderView build(Context context) {
        DefaultActionBarHeaderView_ instance = new DefaultActionBarHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static DefaultActionBarHeaderView build(Context context, AttributeSet attrs) {
        DefaultActionBarHeaderView_ instance = new DefaultActionBarHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DefaultActionBarHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        DefaultActionBarHeaderView_ instance = new DefaultActionBarHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to whichever notifier is current, which is why the swap has to
        // surround the register call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation has to come before the notification, because onViewChanged looks up
            // R.id.title among the newly added children.
            RelativeLayout.inflate(getContext(), R.layout.view_default_actionbar_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no R.id.title, the lookup returns null and onInit then fails on
        // getTitleView().
        titleView = ((TextView) hasViews.internalFindViewById(R.id.title));
        onInit();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
