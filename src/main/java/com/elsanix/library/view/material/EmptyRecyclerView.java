/*
 * Keeps a separate empty-state view in step with a RecyclerView's adapter and passes an item click
 * listener on to the adapter. An AdapterDataObserver, moved to each new adapter in setAdapter,
 * reruns the emptiness check on whole-set changes, insertions and removals. The check also runs on
 * attach, on setEmptyView and on setAdapter. Checks made while detached are skipped and made up by
 * onAttachedToWindow.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.interfaces.TemplateAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;

public class EmptyRecyclerView extends RecyclerView {
	private View emptyView;
	private OnViewClickListener onViewClickListener;
	/**
	 * Only these three notifications trigger a check; item changes and moves leave visibility as
	 * it was.
	 */
	private final AdapterDataObserver observer = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			checkIfEmpty();
		}
	};

	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void updateAdapterOnCategoryClickListener(final OnViewClickListenerParent parent) {
		final Adapter adapter = getAdapter();
		// An adapter that takes click listeners always gets it; the passed parent gets it only
		// otherwise, and with neither nothing is set.
		if (adapter instanceof OnViewClickListenerParent) {
			((OnViewClickListenerParent) adapter).setOnViewClickListener(getOnViewClickListener());
		} else if (parent != null) {
			parent.setOnViewClickListener(getOnViewClickListener());
		}
	}

	void checkIfEmpty() {
		if (!ViewCompat.isAttachedToWindow(this)) {
			return;
		}

		final Adapter adapter = getAdapter();
		if (emptyView != null && adapter != null) {
			boolean isTemplate = false;
			int dataOffset = 0;

			// Header and footer rows of a TemplateAdapter don't count as data. Example: header and
			// footer with getItemCount 2 gives offset 2 and 0 data rows, so the empty view shows.
			if (isTemplate = (adapter instanceof TemplateAdapter)) {
				final TemplateAdapter templateAdapter = (TemplateAdapter) adapter;

				if (templateAdapter.hasHeader()) {
					dataOffset++;
				}
				if (templateAdapter.hasFooter()) {
					dataOffset++;
				}
			}

			final boolean emptyViewVisible = (adapter.getItemCount() - dataOffset) == 0;

			emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);

			// Plain adapters hide the list while empty; template adapters keep it visible so their
			// header and footer stay on screen next to the empty view.
			if (!isTemplate) {
				setVisibility(emptyViewVisible ? GONE : VISIBLE);
			} else {
				setVisibility(VISIBLE);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		checkIfEmpty();
	}

	public OnViewClickListener getOnViewClickListener() {
		return onViewClickListener;
	}

	@Override
	public void setAdapter(final Adapter adapter) {
		final Adapter currentAdapter = getAdapter();
		// The old adapter loses its click listener and this observer first, so it no longer
		// changes this view's visibility.
		if (currentAdapter != null) {
			if (currentAdapter instanceof OnViewClickListenerParent) {
				((OnViewClickListenerParent) currentAdapter).setOnViewClickListener(null);
			}
			currentAdapter.unregisterAdapterDataObserver(observer);
		}

		super.setAdapter(adapter);

		if (adapter != null) {
			adapter.registerAdapterDataObserver(observer);
		}

		updateAdapterOnCategoryClickListener(null);

		checkIfEmpty();
	}

	public void setEmptyView(final View emptyView) {
		this.emptyView = emptyView;
		checkIfEmpty();
	}

	/**
	 * 	For immediate children elements
	 */
	public void setOnViewItemClickListener(OnViewClickListener onViewClickListener) {
		setOnViewItemClickListener(null, onViewClickListener);
	}

	/**
	 * 	For elements in OnViewClickListenerParent's adapter
	 */
	public void setOnViewItemClickListener(OnViewClickListenerParent onViewClickListenerParent, OnViewClickListener onViewClickListener) {
		this.onViewClickListener = onViewClickListener;
		updateAdapterOnCategoryClickListener(onViewClickListenerParent);
	}
}
