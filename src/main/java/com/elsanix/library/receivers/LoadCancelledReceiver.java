/*
 * Turns a load-cancel event into a call to the single listener's onCancel, ignoring the sender;
 * without a listener, nothing happens.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_load_canceled)
public final class LoadCancelledReceiver {
	public interface OnResultListener {
		void onCancel();
	}

	private OnResultListener listener;

	public void cancelLoading(Object sender) {
		if (getListener() != null) {
			getListener().onCancel();
		}
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
