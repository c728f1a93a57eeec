/*
 * Makes one shared ConnectivityManager on the first getInstance_ call, keeping the application
 * context and filling the inherited connectivityManager field from the system connectivity
 * service. Later calls return that instance whatever context they pass.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConnectivityManager_
    extends ConnectivityManager
{

    private static ConnectivityManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ConnectivityManager_(Context context) {
        context_ = context;
    }

    private ConnectivityManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ConnectivityManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is replaced with null while the instance is built and init_
            // runs, then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ConnectivityManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        connectivityManager = ((android.net.ConnectivityManager) context_.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
    }

}
