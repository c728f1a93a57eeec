/*
 * Relays cache-clear and file-change events to a single listener and does nothing until
 * setListener has supplied one. clearCache calls only the no-argument onUpdated.
 * onFileObserverEvent keeps only names ending in .xsl or .xslt, ignoring case, and passes the
 * event, path and name on unchanged.
 */
package com.elsanix.library.receivers;

import android.os.FileObserver;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class XslSchemeUpdatedReceiver {
	@SuppressWarnings("unused")
    private static final String TAG = XslSchemeUpdatedReceiver.class.getSimpleName();

    public interface OnResultListener {
        void onUpdated(final Integer event, final String path, final String name);
        void onUpdated();
	}

    private OnResultListener listener;

    public void clearCache(final Object sender, final Runnable task) {
        if (listener != null) {
            listener.onUpdated();
        }
    }

    public void onFileObserverEvent(final Object sender, final Integer event, final String path, final String name) {
        if (listener == null) {
            return;
        }

        // A null or empty name is dropped without notifying the listener. For example,
        // "Style.XSLT" lowercases to "style.xslt" and passes, while "style.xml" returns early.
        if (!TextUtils.isEmpty(name)) {
            String fileName = name.toLowerCase();

            if (!fileName.endsWith(".xsl") && !fileName.endsWith(".xslt")) {
                return;
            }
            // The switch unboxes event, so a null event throws NullPointerException. The cases
            // only write debug log lines; any other event code still reaches the listener below.
            switch (event) {
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Moved to " + name);
                    break;

                case FileObserver.DELETE:
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Delete " + name);
                    break;

                case FileObserver.CLOSE_WRITE:
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Close write " + name);
                    break;
            }
            listener.onUpdated(event, path, name);
        }
    }

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
