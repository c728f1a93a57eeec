/*
 * Routes start and cancel image-load events to a weakly held listener's onLoad or onCancel. An
 * event is routed only when its id equals the id given at construction, and the sender is ignored.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;

@AReceiver(vvalue = R.string.receiver_images_load_canceled)
public final class ImageLoadReceiver {
	public interface OnResultListener {
		void onCancel();

		void onLoad();
	}

	private int id;
	private WeakReference<OnResultListener> listenerRef;

	public ImageLoadReceiver(int id) {
		this.id = id;
	}

	public void cancelImageLoad(Object sender, Integer id) {
		final OnResultListener listener = getListener();
		// A null id is rejected before the comparison, because id == this.id unboxes the Integer
		// and would throw on null. For example, a receiver built with 5 reacts only to id 5.
		if (listener != null && id != null && id == this.id) {
			listener.onCancel();
		}
	}

	public OnResultListener getListener() {
		return listenerRef != null ? listenerRef.get() : null;
	}

	public void setListener(OnResultListener listener) {
		if (listener != null) {
			this.listenerRef = new WeakReference<>(listener);
		} else if (this.listenerRef != null) {
			this.listenerRef.clear();
		}
	}

	public void startImageLoad(Object sender, Integer id) {
		final OnResultListener listener = getListener();
		if (listener != null && id != null && id == this.id) {
			listener.onLoad();
		}
	}
}
