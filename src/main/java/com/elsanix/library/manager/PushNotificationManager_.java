/*
 * Holds the process-wide PushNotificationManager instance, created lazily from the application
 * context on the first getInstance_ call and returned unchanged afterwards.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushNotificationManager_
    extends PushNotificationManager {

    private Context context_;
    private Object rootFragment_;

    private static PushNotificationManager_ instance_;

    private PushNotificationManager_(Context context) {
        context_ = context;
    }

    public static PushNotificationManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and init_
            // runs, then restored, so callers keep the notifier they had.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the singleton from holding on to the caller's
            // activity.
            instance_ = new PushNotificationManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private PushNotificationManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

}
