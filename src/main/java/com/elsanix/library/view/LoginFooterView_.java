/*
 * Subclass that inflates the login footer layout into itself once and binds its views through an
 * OnViewChangedNotifier. Each constructor registers this instance as the listener on its own
 * notifier. onFinishInflate inflates the layout the first time it runs, and the notifier then
 * calls onViewChanged. onViewChanged looks up the four views and runs onInitViews. The build
 * factories call onFinishInflate themselves for instances created in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFooterView_ extends LoginFooterView
        implements HasViews, OnViewChangedListener {

    /**
     * Limits inflation and binding to one run even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoginFooterView_(Context context) {
        super(context);
        init_();
    }

    public LoginFooterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LoginFooterView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches to it, then
        // restores the previous notifier so other objects are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LoginFooterView build(Context context) {
        LoginFooterView_ instance = new LoginFooterView_(context);
        // A view created in code gets no inflation callback, so calling onFinishInflate here is
        // what inflates and binds it.
        instance.onFinishInflate();
        return instance;
    }

    public static LoginFooterView build(Context context, AttributeSet attrs) {
        LoginFooterView_ instance = new LoginFooterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LoginFooterView build(
            Context context, AttributeSet attrs, int defStyleAttr) {
        LoginFooterView_ instance = new LoginFooterView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected type. A mismatch fails where the result is
        // assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout with this view as parent, so the layout's children are added
            // directly to it.
            inflate(getContext(), R.layout.fragment_list_login_footer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The super call runs on every call, whether or not inflation happened this time.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null. A different widget type at these ids makes the cast throw.
        savePassword = (Switch) hasViews.internalFindViewById(R.id.save_password);
        showPassword = (Switch) hasViews.internalFindViewById(R.id.show_password);
        sendEmails = (Switch) hasViews.internalFindViewById(R.id.send_emails);
        forgotPasswordLink = (TextView) hasViews.internalFindViewById(R.id.forgot_password_link);

        // Called only after all four fields are assigned, because onInitViews uses the link and
        // the show switch.
        onInitViews();
    }

}
