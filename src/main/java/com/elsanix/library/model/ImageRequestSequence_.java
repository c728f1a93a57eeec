/*
 * Provides one shared ImageRequestSequence for the process, created lazily on the first
 * getInstance_ call and bound to the application context; later calls return the cached instance,
 * and init_ does nothing.
 */
package com.elsanix.library.model;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Utility class to queue manage requests to server to delete or upload images.
 * 
 */
public final class ImageRequestSequence_
    extends ImageRequestSequence
{

    private Context context_;
    private Object rootFragment_;
    private static ImageRequestSequence_ instance_;

    private ImageRequestSequence_(Context context) {
        context_ = context;
    }

    private ImageRequestSequence_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ImageRequestSequence_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped out during construction and put back
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context rather than the caller's, so the shared instance
            // holds no shorter-lived context.
            instance_ = new ImageRequestSequence_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
