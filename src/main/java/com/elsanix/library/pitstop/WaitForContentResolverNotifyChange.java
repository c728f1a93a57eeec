/*
 * takeControl registers a ContentObserver for the Uri; its onChange unregisters itself and then
 * runs the call, and interrupt unregisters it too. The context and observer fields are kept only
 * for that unregistering.
 */
package com.elsanix.library.pitstop;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds a call until the content behind the Uri among its arguments changes, then runs it once on
 * the UI thread. Without a Uri the call runs at once.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_content_resolver_notify_change)
public final class WaitForContentResolverNotifyChange extends BasePitStop {

    private Context context;
    private ContentObserver observer;

    @Override
    public void takeControl(Integer id, final Context context, Object source, final Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        Uri uri = null;
        final Object[] items = args != null ? args.getItems() : null;
        if (items != null) {
            for (Object item : items) {
                // Only the first Uri counts.
                if (item instanceof Uri) {
                    uri = (Uri) item;
                    break;
                }
            }
        }
        // A missing context also makes the call run at once, on the caller's thread.
        if (uri == null || context == null) {
            callback.run();
            return;
        }
        this.context = context;
        // Passing UI_HANDLER to the observer makes onChange, and so the call, run on the UI
        // thread.
        observer = new ContentObserver(VelvetroApplication.UI_HANDLER) {
            @Override
            public void onChange(boolean selfChange) {
                // Unregistering first keeps the call to at most one run, even if more changes
                // arrive.
                context.getContentResolver().unregisterContentObserver(this);
                if (!isInterrupted()) {
                    callback.run();
                }
            }
        };
        // true also watches Uris below this one, so a change to any descendant releases the call.
        context.getContentResolver().registerContentObserver(uri, true, observer);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
