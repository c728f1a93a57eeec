/*
 * Calls a weakly held listener's onAction when an exceed-action result arrives whose action string
 * equals the one fixed at construction. Other actions, and events after the listener is collected
 * or cleared, are ignored.
 */
package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;

@AReceiver(vvalue = R.string.receiver_exceed_action_receiver)
public class ExceedActionReceiver {
	public interface OnResultListener {
		void onAction();
	}

	private String action;
	private WeakReference<OnResultListener> listenerRef;

	public ExceedActionReceiver(String action) {
		this.action = action;
	}

	public OnResultListener getListener() {
		return listenerRef != null ? listenerRef.get() : null;
	}

	public void onExceedActionResult(Object sender, String action) {
		final OnResultListener listener = getListener();
		// TextUtils.equals counts two nulls as equal, so a receiver built with a null action
		// reacts to a null action.
		if (TextUtils.equals(this.action, action)) {
			if (listener != null) {
				listener.onAction();
			}
		}
	}

	public void setListener(OnResultListener listener) {
		if (listener != null) {
			this.listenerRef = new WeakReference<>(listener);
		} else if (this.listenerRef != null) {
			this.listenerRef.clear();
		}
	}
}
