/*
 * Lazily created, process-wide singleton of ContentProviderBase, bound to the application context
 * and given the ContentSourceConfig_ singleton as its contentSourceConfig.
 */
package com.elsanix.library.provider;

import android.content.Context;

import com.elsanix.library.model.ContentSourceConfig_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentProviderBase_ extends ContentProviderBase {

	private Context context_;
	private Object rootFragment_;

	private static ContentProviderBase_ instance_;

	private ContentProviderBase_(Context context) {
		super(context);
		context_ = context;
	}

	private ContentProviderBase_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static ContentProviderBase_ getInstance_(Context context_) {
		if (instance_ == null) {
			// The current notifier is cleared during construction and restored afterwards.
			OnViewChangedNotifier previousNotifier =  OnViewChangedNotifier.replaceNotifier(null);
			// The application context is kept rather than the caller's, because the instance
			// outlives any single component.
			Context context = context_.getApplicationContext();
			instance_ = new ContentProviderBase_(context);

			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(context_);
	}

}
