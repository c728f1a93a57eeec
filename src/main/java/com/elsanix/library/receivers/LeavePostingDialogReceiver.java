/*
 * Forwards a leave-posting-dialog event to one strongly held listener, passing on its reply info
 * id unchanged, even when it is null. The sender is ignored, and the event is dropped when no
 * listener is set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_leave_posting_dialog)
public class LeavePostingDialogReceiver {
	public interface OnResultListener {
		void onLeavePosting(String replyInfoId);
	}

	private OnResultListener listener;

	public OnResultListener getListener() {
		return listener;
	}

	public void leavePostingDialog(Object sender, String replyInfoId) {
		if (getListener() != null) {
			getListener().onLeavePosting(replyInfoId);
		}
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
