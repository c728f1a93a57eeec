/*
 * Process-wide singleton of BackpageDbHelper, created lazily by getInstance_ from the application
 * context so no activity is held; later calls return the same instance and ignore their context
 * argument.
 */
package com.elsanix.library.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BackpageDbHelper_ extends BackpageDbHelper {
    
    private Context context_;
    private Object rootFragment_;
    
    private static BackpageDbHelper_ instance_;
    
    public static BackpageDbHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is set aside while the instance is built and init_
            // runs, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // A null context throws a NullPointerException here on the first call.
            instance_ = new BackpageDbHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
    
    private BackpageDbHelper_(Context context) {
        super(context);
        this.context_ = context;
    }
    
    private BackpageDbHelper_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }
    
    private void init_() {
    }
    
}
