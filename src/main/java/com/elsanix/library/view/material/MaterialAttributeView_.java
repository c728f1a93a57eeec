/*
 * Builds a MaterialAttributeView from its own layout and binds the key and value views. Each
 * constructor runs init_, which loads the top padding dimension and calls onInit. The views are
 * inflated and bound in onFinishInflate, which the framework calls after XML inflation and the
 * static build methods call directly for views made in code. Binding then runs onInitViews.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialAttributeView_
		extends MaterialAttributeView
		implements HasViews, OnViewChangedListener {
	/**
	 * Stops the layout from being inflated twice when onFinishInflate is called more than once.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MaterialAttributeView_(Context context) {
		super(context);
		init_();
	}

	public MaterialAttributeView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public MaterialAttributeView_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public MaterialAttributeView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init_();
	}

	public static MaterialAttributeView build(Context context) {
		MaterialAttributeView_ instance_ = new MaterialAttributeView_(context);
		instance_.onFinishInflate();
		return instance_;
	}

	public static MaterialAttributeView build(Context context, AttributeSet attrs) {
		MaterialAttributeView_ instance_ = new MaterialAttributeView_(context, attrs);
		instance_.onFinishInflate();
		return instance_;
	}

	public static MaterialAttributeView build(Context context, AttributeSet attrs, int defStyleAttr) {
		MaterialAttributeView_ instance_ = new MaterialAttributeView_(context, attrs, defStyleAttr);
		instance_.onFinishInflate();
		return instance_;
	}

	public static MaterialAttributeView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		MaterialAttributeView_ instance_ = new MaterialAttributeView_(context, attrs, defStyleAttr, defStyleRes);
		instance_.onFinishInflate();
		return instance_;
	}

	private void init_() {
		// This instance's notifier is swapped in only while it registers itself as listener, then
		// the previous one is restored, so an outer view under construction keeps its own
		// notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		Resources resources_ = this.getContext().getResources();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Set before onInit, because onInit reads it for the top padding.
		this.paddingTop = resources_.getDimensionPixelSize(R.dimen.attr_padding_top);
		this.onInit();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return this.findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		if (!this.alreadyInflated_) {
			this.alreadyInflated_ = true;
			// Adds the layout's views as children of this view, then notifies listeners so
			// onViewChanged can look them up.
			inflate(getContext(), R.layout.view_attribute, this);
			this.onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Fields are bound before onInitViews, which does nothing while value is null.
		this.key = (TextView) hasViews.internalFindViewById(R.id.key);
		this.value = (TextView) hasViews.internalFindViewById(R.id.value);
		this.onInitViews();
	}
}
