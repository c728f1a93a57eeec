/*
 * Relays password dialog events to one strongly held listener. Each event method calls the
 * listener method of the same name, ignoring the sender. Nothing happens while no listener is set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_password_dialog_actions)
public class PasswordDialogEventsReceiver {
	public interface DialogListener {
		void hideProgress();

		void onCancel();

		void onDialogDismissed();

		void setLoading(boolean isLoading);

		void showProgress();
	}

	private DialogListener listener;

	public DialogListener getListener() {
		return listener;
	}

	public void hideProgress(Object sender) {
		if (getListener() != null) {
			getListener().hideProgress();
		}
	}

	public void onCancel(Object sender) {
		if (getListener() != null) {
			getListener().onCancel();
		}
	}

	public void onDialogDismissed(Object sender) {
		if (getListener() != null) {
			getListener().onDialogDismissed();
		}
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	public void setLoading(Object sender, Boolean isLoading) {
		if (getListener() != null) {
			// The Boolean is unboxed for the listener call, so a null isLoading throws
			// NullPointerException while a listener is set.
			getListener().setLoading(isLoading);
		}
	}

	public void showProgress(Object sender) {
		if (getListener() != null) {
			getListener().showProgress();
		}
	}
}
