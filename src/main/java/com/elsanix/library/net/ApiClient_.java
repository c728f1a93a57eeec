/*
 * Provides one lazily created ApiClient for the process. It fills the client's error messages and
 * network service from Android resources and moves error delivery onto the UI thread. getInstance_
 * creates the instance on the first call only, and init_ sets the fields before it calls
 * onAfterInject, so that hook sees them already set.
 */
package com.elsanix.library.net;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.elsanix.library.net.interfaces.NetworkService_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApiClient_ extends ApiClient {
    private static ApiClient_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ApiClient_(Context context) {
        super(context);
        this.context_ = context;
    }

    private ApiClient_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    public static ApiClient_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while the object is built and then puts the previous
            // notifier back, so it is unchanged for whatever comes next.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Built from the application context, so the shared instance does not keep the
            // caller's context.
            instance_ = new ApiClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        Resources resources_ = this.context_.getResources();
        this.mDefaultErrorMessage = resources_.getString(com.elsanix.library.R.string.connectivity_error_message_def);
        this.mNetworkErrorMessage = resources_.getString(com.elsanix.library.R.string.connectivity_error_message_408);
        this.mService = new NetworkService_(this.context_);
        this.onAfterInject();
    }

    /**
     * Runs the parent's fireError on the UI thread.
     */
    protected void fireError(final Bundle bundle, final Throwable er, final boolean networkOnly) {
        // Posted with an empty id and zero delay, so a caller on a worker thread, such as a search
        // task, returns at once and the error is delivered later on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                ApiClient_.super.fireError(bundle, er, networkOnly);
            }
        }, 0L);
    }
}
