/*
 * Forwards an up tap to at most one listener; the fragment argument is ignored, and the tap is
 * dropped when no listener is set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_up)
public class UpReceiver {
	private OnResultListener listener;

	public OnResultListener getListener() {
		return listener;
	}

	public void onUpTapped(Object fragment) {
		if (getListener() != null) {
			getListener().onUpTapped();
		}
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}

	public interface OnResultListener {
		void onUpTapped();
	}
}
