/*
 * Filters visibility change events down to a fixed set of view ids and passes the matching ones to
 * an optional listener. The onEnd callback runs after every event, whether or not it matched.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.Arrays;

@AReceiver(vvalue = R.string.receiver_view_visibility)
public final class ViewVisibilityReceiver {

    private int[] viewsIds;
    private OnResultListener listener;

    public ViewVisibilityReceiver(int[] viewsIds) {
        // ids are sorted so that binary search can be used on them
        Arrays.sort(viewsIds);
        this.viewsIds = viewsIds;
    }

    private int[] getViewsIds() {
        if (viewsIds == null) {
            viewsIds = new int[0];
        }
        return viewsIds;
    }

    public OnResultListener getListener() {
        return listener;
    }

    public void onViewVisibilityChanged(
            Object sender,
            Integer viewId,
            Integer visibility,
            Runnable onEnd) {
        if (viewId != null && visibility != null) {
            // A non-negative binarySearch result means the id is present; the result is only valid
            // because the constructor sorted the array.
            if (Arrays.binarySearch(getViewsIds(), viewId) >= 0) {
                if (getListener() != null) {
                    getListener().onViewVisibilityChanged(viewId, visibility);
                }
            }
        }
        // Runs even when viewId or visibility is null, the id does not match, or no listener is
        // set.
        if (onEnd != null) onEnd.run();
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void onViewVisibilityChanged(int viewId,
                                     int visibility);
    }
}
