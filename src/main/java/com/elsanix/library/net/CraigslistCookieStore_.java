/*
 * Keeps one process-wide CraigslistCookieStore_, created on the first getInstance_ call from the
 * application context of the argument and returned unchanged after that. CraigslistCookieManager
 * reaches the store only through this method. The OnViewChangedNotifier is set to null while the
 * instance is built and init_ runs, and the previous notifier is restored afterwards.
 */
package com.elsanix.library.net;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CraigslistCookieStore_
        extends CraigslistCookieStore {

    private Context context_;
    private Object rootFragment_;

    private static CraigslistCookieStore_ instance_;

    public static CraigslistCookieStore_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CraigslistCookieStore_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private CraigslistCookieStore_(Context context) {
        context_ = context;
    }

    private CraigslistCookieStore_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

}
