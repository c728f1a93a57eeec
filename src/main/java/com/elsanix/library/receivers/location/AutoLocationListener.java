/*
 * Receives the auto-location outcome callbacks for error, timeout and success. Each one ignores
 * its sender and only writes a debug log line when debug logging is on.
 */
package com.elsanix.library.receivers.location;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

@AReceiver(vvalue = R.string.receiver_autolocation_listener)
public class AutoLocationListener {
    private static final String TAG = AutoLocationListener.class.getSimpleName();

    public void onError(final Object sender) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "onError");
    }

    public void onTimeoutError(final Object sender) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "onTimeoutError");
    }

    public void onSuccess(final Object sender) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "onSuccess");
    }
}
