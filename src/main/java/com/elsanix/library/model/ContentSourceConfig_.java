/*
 * Generated singleton subclass that wires the injected helpers into ContentSourceConfig. On the
 * first call, getInstance_ builds the single instance with the application context, so the static
 * instance does not keep an activity alive. It then runs init_, which fills each bean field from
 * that helper's own singleton; later calls return the same instance.
 */
package com.elsanix.library.model;

import android.content.Context;

import com.elsanix.library.db.BackpageDbHelper_;
import com.elsanix.library.db.DbHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentSourceConfig_
    extends ContentSourceConfig
{

    private Context context_;
    private Object rootFragment_;
    private static ContentSourceConfig_ instance_;

    private ContentSourceConfig_(Context context) {
        this.context_ = context;
    }

    private ContentSourceConfig_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    public static ContentSourceConfig_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is replaced with null while the instance and its
            // beans are built, then restored, so that construction runs with no notifier
            // installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ContentSourceConfig_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dbHelper = DbHelper_.getInstance_(context_);
        backpageDbHelper = BackpageDbHelper_.getInstance_(context_);
        searchFiltersConfig = SearchFiltersConfig_.getInstance_(context_);
    }

}
