/*
 * Relays show and hide requests for a progress indicator and a progress dialog to one settable
 * listener. Each of the four entry points maps to the listener method of the same name, drops the
 * sender, and does nothing while no listener is set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_progress_bar_activator)
public final class ProgressBarActivator {

    public static interface OnActionistener {
        public void showProgressDialog();

        public void hideProgressDialog();

        public void showProgress();

        public void hideProgress();
    }

    /**
     * Replaced, not chained, by setListener; only the last listener set receives calls.
     */
    private OnActionistener listener;

    public ProgressBarActivator() {
        super();
    }

    public OnActionistener getListener() {
        return listener;
    }

    public void hideProgress(Object sender) {
        if (getListener() != null) {
            getListener().hideProgress();
        }
    }

    public void hideProgressDialog(Object sender) {
        if (getListener() != null) {
            getListener().hideProgressDialog();
        }
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    public void showProgress(Object sender) {
        if (getListener() != null) {
            getListener().showProgress();
        }
    }

    public void showProgressDialog(Object sender) {
        if (getListener() != null) {
            getListener().showProgressDialog();
        }
    }
}
