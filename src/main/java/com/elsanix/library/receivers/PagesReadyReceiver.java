/*
 * On a pages-ready event, notifies the persistent listener from setListener first. It then drains
 * the queue of listeners added with addListener, so each queued listener is called at most once.
 * The persistent listener stays for later events.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.concurrent.LinkedBlockingQueue;

@AReceiver(vvalue = R.string.receiver_pages_ready)
public final class PagesReadyReceiver {
	public interface OnResultListener {
		void onPagesReady();
	}

	private OnResultListener listener;
	/**
	 * Null listeners are never queued. The loop polls until the queue is empty, so listeners added
	 * during notification on the same thread are also called.
	 */
	private LinkedBlockingQueue<OnResultListener> listenersQueue = new LinkedBlockingQueue<OnResultListener>();

	public void addListener(OnResultListener listener) {
		if (listener != null) {
			listenersQueue.add(listener);
		}
	}

	public OnResultListener getListener() {
		return listener;
	}

	public void notifyListener(OnResultListener listener) {
		if (listener == null)
			return;

		listener.onPagesReady();
	}

	public void notifyPagesReady(Object sender) {
		notifyListener(getListener());

		while (!listenersQueue.isEmpty()) {
			notifyListener(listenersQueue.poll());
		}
	}

	public void setListener(OnResultListener listener) {
		this.listener = listener;
	}
}
