/*
 * Keeps one shared DbHelper built from the application context, created on the first getInstance_
 * call and returned on every later one.
 */
package com.elsanix.library.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbHelper_ extends DbHelper {

	private Context context_;
	private Object rootFragment_;

	private static DbHelper_ instance_;

	public static DbHelper_ getInstance_(Context context) {
		if (instance_ == null) {
			// The current notifier is set to null while the instance is built and restored
			// afterwards.
			OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new DbHelper_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier_);
		}
		return instance_;
	}

	private DbHelper_(Context context) {
		super(context);
		context_ = context;
	}

	private DbHelper_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	private void init_() {
	}

}
