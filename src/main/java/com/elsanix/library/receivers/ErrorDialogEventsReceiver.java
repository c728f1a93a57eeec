/*
 * Passes the dismissal of an error dialog without retry to one strongly held listener, ignoring
 * the sender; with no listener set, the event is dropped.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_error_dialog_without_retry_dismissed)
public class ErrorDialogEventsReceiver {
	public interface OnResultListener {
		void onDialogDismissed();
	}

	private OnResultListener listener;

	public void errorDialogWithoutRetryDismissed(Object sender) {
		if (getListener() != null) {
			getListener().onDialogDismissed();
		}
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
