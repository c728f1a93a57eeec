/*
 * Delays a ContentView's onAvailable call until the view reports itself available. takeControl
 * takes the first ContentView among the targets and keeps only a weak reference to it. It then
 * starts a LowPriorityThread that polls every 200 ms. When the view becomes available, the thread
 * calls onAvailable, marked @AMainThread and given the view's id as its task id. Polling ends
 * without that call if the pit stop is interrupted, the session ends or the view is collected.
 */
package com.elsanix.library.pitstop.core;

import android.content.Context;

import com.elsanix.library.async.LowPriorityThread;
import com.elsanix.library.interfaces.ContentView;
import com.elsanix.library.model.SessionDependentRunnable;
import com.elsanix.library.pitstop.BasePitStop;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AMainThreadTaskId;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

public final class WaitForFragmentContentViewJavaImpl extends BasePitStop {
    private static final String TAG = WaitForFragmentContentViewJavaImpl.class.getSimpleName();

    /**
     * Weak so that the polling thread does not keep the view alive; once the reference is cleared,
     * the wait ends.
     */
    private WeakReference<ContentView> contentViewRef;

    
    private ContentView getContentView() {
        return contentViewRef != null ? contentViewRef.get() : null;
    }

    @AMainThread
    private static void onAvailable(@AMainThreadTaskId final int id, final ContentView contentView) {
        contentView.onAvailable();
    }

    @Override
    public void takeControl(final Integer pitStopId, final Context context, final Object argument, final Runnable callback, final ObjectsArray targets) {
        super.takeControl(pitStopId, context, argument, callback, targets);
        ContentView view = null;
        // If targets is null or holds no ContentView, contentViewRef stays unset and the method
        // returns after a debug log, so no thread starts.
        final Object[] items = targets != null ? targets.getItems() : null;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof ContentView) {
                    view = (ContentView) item;
                    contentViewRef = new WeakReference<>(view);
                    break;
                }
            }
        }
        if (view == null) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "ContentView is null");
            }
            return;
        }
        new LowPriorityThread(new SessionDependentRunnable() {
            @Override
            public void run() {
                ContentView contentView;
                // Poll until the view becomes available; an interrupted pit stop or ended session yields no view
                while (true) {
                    // Reset on each pass so that a break on interruption or session end leaves
                    // null, which picks the dead-view branch below.
                    contentView = null;
                    if (WaitForFragmentContentViewJavaImpl.this.isInterrupted() || isSessionEnded()) {
                        break;
                    }
                    contentView = getContentView();
                    // A collected view breaks out with null; an available view breaks out with the
                    // reference still set.
                    if (contentView == null || contentView.isAvailable()) {
                        break;
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.e(TAG, null, ex);
                        }
                    }
                }
                if (contentView != null) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "ContentView is visible now. Execute postponed action. " + contentView);
                    }
                    onAvailable(contentView.id(), contentView);
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "ContentView is dead in the end");
                    }
                }
            }
        }).start();
    }
}
