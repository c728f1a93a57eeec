/*
 * Relays captcha-solved events to one strongly held listener. The listener overload is picked by
 * the static type of the payload, AdReplyInfo or Ad. The sender is ignored, and events are dropped
 * while no listener is set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_captcha_dialog_actions)
public class CaptchaDialogEventsReceiver {
	public interface DialogListener {
		void onCaptchaSolved(AdReplyInfo info);

		void onCaptchaSolved(Ad ad);
	}

	private DialogListener listener;

	public DialogListener getListener() {
		return listener;
	}

	public void onCaptchaSolved(Object sender, AdReplyInfo info) {
		if (getListener() != null) {
			getListener().onCaptchaSolved(info);
		}
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	public void onCaptchaSolved(Object sender, Ad ad) {
		if (getListener() != null) {
			getListener().onCaptchaSolved(ad);
		}
	}
}
