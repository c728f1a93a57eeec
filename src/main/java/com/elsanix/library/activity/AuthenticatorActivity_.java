/*
 * Subclass that wires the base activity's hooks into the view-binding lifecycle. onCreate makes
 * its own view-change notifier current, registers itself and calls onInit, runs the parent
 * onCreate, restores the previous notifier and then sets the layout. Every setContentView variant
 * fires the notifier, and onViewChanged binds the progress bar and calls onInitViews.
 * IntentBuilder_ builds intents for this activity from a context, a platform fragment or an
 * androidx fragment, and starts it for a result through whichever one was given.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.elsanix.library.R;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class AuthenticatorActivity_ extends AuthenticatorActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private void init_(Bundle savedInstanceState) {
        // This registers with the notifier that onCreate has just made current, so that later
        // notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must happen before init_ so registration goes to this instance's notifier;
        // restoring it afterwards leaves the static notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent onCreate even if that called finish, and it triggers onViewChanged
        // and with it the login request.
        setContentView(R.layout.activity_authenticator);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller picks T, and a view of another type fails with
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        // Runs on every setContentView call, so setting the content again issues another login
        // request.
        onInitViews();
    }

    public static AuthenticatorActivity_.IntentBuilder_ intent(Context context) {
        return new AuthenticatorActivity_.IntentBuilder_(context);
    }

    public static AuthenticatorActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new AuthenticatorActivity_.IntentBuilder_(supportFragment);
    }

    public static AuthenticatorActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AuthenticatorActivity_.IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder<AuthenticatorActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;
        private androidx.fragment.app.Fragment fragmentAndroidSupport_;

        public IntentBuilder_(Context context) {
            super(context, AuthenticatorActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, and remembers the fragment so the
            // result is delivered to it.
            super(fragment.getActivity(), AuthenticatorActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AuthenticatorActivity_.class);
            fragmentAndroidSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment takes precedence, then the platform fragment, then an Activity
            // context; a plain Context falls back to startActivity, which ignores requestCode and
            // returns no result.
            if (fragmentAndroidSupport_ != null) {
                fragmentAndroidSupport_.startActivityForResult(intent, requestCode);
            } else if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
