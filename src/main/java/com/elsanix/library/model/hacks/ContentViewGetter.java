/*
 * Starts and cancels waiting work keyed by a content view's id; the annotations mark which calls
 * and which id parameter the aspects act on, while the method bodies only log in debug builds. A
 * null content view is ignored by both ensure and stop.
 */
package com.elsanix.library.model.hacks;

import com.elsanix.library.interfaces.ContentView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThreadTaskCancellation;
import com.velvetro.aspects.annotations.AMainThreadTaskId;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.APitStopInterrupt;
import com.velvetro.utils.common.helpers.Logger;
import com.elsanix.library.R;

public final class ContentViewGetter {

    private static final String TAG = ContentViewGetter.class.getSimpleName();

    public static void ensure(ContentView contentView) {
        if (contentView == null) return;

        ensure(contentView.id(), contentView);
    }

    @APitStopInterrupt
    private static void stopInBg(@APitStopId Integer id) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "stopInBg " + id);
    }

    @AMainThreadTaskCancellation
    private static void stopInUi(@AMainThreadTaskId Integer id) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "stopInUi " + id);
    }

    /**
     * Cancels under the same id that ensure used, first the background pit stop and then the
     * main-thread task.
     */
    public static void stop(ContentView contentView) {
        if (contentView == null) return;

        int id = contentView.id();
        stopInBg(id);
        stopInUi(id);
    }

    // Empty on purpose: the pit stop aspect runs around this call.
    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_content_view)
    private static void ensure(@APitStopId Integer id, ContentView contentView) {}
}
