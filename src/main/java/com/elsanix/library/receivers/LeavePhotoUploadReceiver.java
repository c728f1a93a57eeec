/*
 * Passes the uploading photo count from a leave-photo-upload event to one strongly held listener,
 * ignoring the sender.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_leave_photo_upload)
public class LeavePhotoUploadReceiver {
	public interface OnResultListener {
		void onLeavePhotoUpload(int uploadingPhotoCount);
	}

	private OnResultListener listener;

	public OnResultListener getListener() {
		return listener;
	}

	public void leavePhotoUpload(Object sender, Integer uploadingPhotoCount) {
		if (getListener() != null) {
			// The Integer is unboxed to int here, so a null count throws NullPointerException
			// while a listener is set.
			getListener().onLeavePhotoUpload(uploadingPhotoCount);
		}
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
