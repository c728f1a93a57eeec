/*
 * An OverScreenLayout tied into the AndroidAnnotations view-change mechanism. Each constructor
 * briefly installs this instance's notifier as the current one and then restores the previous one.
 * The first onFinishInflate then notifies this instance's notifier once for the view. The static
 * build methods construct an instance and call onFinishInflate themselves, which finishes setup
 * for views created in code, where no inflater would make that call.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OverScreenLayout_ extends OverScreenLayout implements HasViews {

	/**
	 * Makes the notification run only once; repeated onFinishInflate calls still reach the
	 * superclass each time.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public OverScreenLayout_(Context context) {
		super(context);
		init_();
	}

	public static OverScreenLayout build(Context context) {
		OverScreenLayout_ instance = new OverScreenLayout_(context);
		instance.onFinishInflate();
		return instance;
	}

	private void init_() {
		// Installing the notifier and immediately putting the previous one back leaves the global
		// current notifier as it was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: the type the caller expects must match the view found under the id, or a
		// ClassCastException surfaces where the result is used.
		return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public OverScreenLayout_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static OverScreenLayout build(Context context, AttributeSet attrs) {
		OverScreenLayout_ instance = new OverScreenLayout_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public OverScreenLayout_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	public static OverScreenLayout build(Context context, AttributeSet attrs, int defStyle) {
		OverScreenLayout_ instance = new OverScreenLayout_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

}
