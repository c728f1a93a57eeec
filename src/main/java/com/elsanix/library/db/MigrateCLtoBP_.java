/*
 * Keeps one shared MigrateCLtoBP built from the application context. On first creation it sets
 * dbHelper, backpageDbHelper and base from those classes' own shared instances, so migrate finds
 * its helpers set.
 */
package com.elsanix.library.db;

import android.content.Context;

import com.elsanix.library.provider.ContentProviderBase_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MigrateCLtoBP_ extends MigrateCLtoBP {

	private Context context_;
	private Object rootFragment_;

	private static MigrateCLtoBP_ instance_;

	public static MigrateCLtoBP_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new MigrateCLtoBP_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier_);
		}
		return instance_;
	}

	private MigrateCLtoBP_(Context context) {
		super(context);
		context_ = context;
	}

	private MigrateCLtoBP_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	/**
	 * Runs before the instance is first returned; the plain MigrateCLtoBP constructor leaves these
	 * three fields null.
	 */
	private void init_() {
		dbHelper = DbHelper_.getInstance_(context_);
		backpageDbHelper = BackpageDbHelper_.getInstance_(context_);
		base = ContentProviderBase_.getInstance_(context_);
	}

}
