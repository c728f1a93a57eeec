/*
 * Keeps one process-wide CraigslistCookieManager_, created on the first getInstance_ call and
 * returned unchanged after that. Only the application context of the argument is kept. While the
 * instance is built and init_ runs, the OnViewChangedNotifier is set to null, and the previous
 * notifier is put back afterwards.
 */
package com.elsanix.library.net;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CraigslistCookieManager_
        extends CraigslistCookieManager {

    private Context context_;
    private Object rootFragment_;

    private static CraigslistCookieManager_ instance_;

    public static CraigslistCookieManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CraigslistCookieManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private CraigslistCookieManager_(Context context) {
        context_ = context;
    }

    private CraigslistCookieManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

}
