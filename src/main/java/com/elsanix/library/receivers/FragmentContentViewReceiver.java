/*
 * Forwards the fragment-content-view-created event to one listener until destroy is called. No
 * method resets the flag, so once destroyed, later events are dropped even while a listener is
 * still set.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_fragment_content_view)
public final class FragmentContentViewReceiver {
	private boolean destroyed;

	public interface OnResultListener {
		void onFragmentContentViewCreated();
	}

	private OnResultListener listener;

	public void destroy() {
		this.destroyed = true;
	}

	public OnResultListener getListener() {
		return listener;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onFragmentContentViewCreated(Object sender) {
		if (!isDestroyed() && getListener() != null) {
			getListener().onFragmentContentViewCreated();
		}
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
