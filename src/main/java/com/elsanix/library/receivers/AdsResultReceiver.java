/*
 * Forwards ad result events to a weakly held listener, but only when the page name passed in
 * equals the one stored with setPageName. An ads result maps to onNonEmpty and an empty result
 * maps to onEmpty, and the sender argument is ignored.
 */
package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

import java.lang.ref.WeakReference;

@AReceiver(vvalue = R.string.receiver_search_ads_result_receiver)
public final class AdsResultReceiver {
	/**
	 * Held weakly, so this receiver does not keep the listener alive; getListener returns null
	 * once the listener is collected or cleared.
	 */
	private WeakReference<OnResultListener> listenerRef;
	private String pageName;

	public interface OnResultListener {
		void onEmpty();

		void onNonEmpty();
	}

	public OnResultListener getListener() {
		return listenerRef != null ? listenerRef.get() : null;
	}

	public String getPageName() {
		return pageName;
	}

	public void onAdsResult(Object sender, String pageName) {
		final OnResultListener listener = getListener();
		// TextUtils.equals counts two nulls as equal, so a receiver with no page name set reacts
		// to events whose page name is null.
		if (TextUtils.equals(getPageName(), pageName)) {
			if (listener != null) {
				listener.onNonEmpty();
			}
		}
	}

	public void onEmptyAdsResult(Object sender, String pageName) {
		final OnResultListener listener = getListener();
		if (TextUtils.equals(getPageName(), pageName)) {
			if (listener != null) {
				listener.onEmpty();
			}
		}
	}

	public void setListener(OnResultListener listener) {
		// Passing null clears the existing reference instead of dropping it, so a later event
		// finds no listener.
		if (listener != null) {
			this.listenerRef = new WeakReference<>(listener);
		} else if (this.listenerRef != null) {
			this.listenerRef.clear();
		}
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
}
