/*
 * Wraps a UniversalListAdapter subclass so a RecyclerView can show its rows: counts and view types
 * come from the cursor adapter, and holders are created and bound through its newView and
 * bindView. onCreateViewHolder hands RecyclerView's requested view type to newView through the
 * requestedViewType field, set only for the length of that call. bindView fills header, data and
 * button views from the row's UniversalListItem and routes their clicks to the item click
 * listener.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.adapter.UniversalListAdapter;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.UniversalListButtonItemView;
import com.elsanix.library.view.UniversalListButtonItemView_;
import com.elsanix.library.view.UniversalListGapItemView_;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView_;
import com.elsanix.library.view.material.MaterialUniversalListItemView;
import com.elsanix.library.view.material.MaterialUniversalListItemView_;

public final class MaterialUniversalListAdapter extends
		RecyclerView.Adapter<MaterialUniversalListAdapter.MyViewHolder> {

	public static class MyViewHolder extends RecyclerView.ViewHolder {

		public MyViewHolder(View view) {
			super(view);
		}
	}

	public interface OnItemClickListener {
		public void onItemClick(View view);
	}

	private Context context;
	private UniversalListAdapter cursorAdapter;
	private OnItemClickListener onItemClickListener;
	/**
	 * View type for the newView call in progress, set and cleared by onCreateViewHolder; null
	 * otherwise, so newView falls back to the type of the cursor's current row.
	 */
	private Integer requestedViewType;

	public MaterialUniversalListAdapter(Context context, Cursor c) {
		setContext(context);
		cursorAdapter = new UniversalListAdapter(context, c) {
			@Override
			public void bindView(View view, final Context context, Cursor cursor) {
				// Dividers are switched off on every bound view that supports them.
				if (view instanceof ViewWithDivider) {
					((ViewWithDivider) view).setDividerEnabled(false);
				}

				UniversalListItem item = UniversalListItem.fromCursor(cursor);
				if (view instanceof MaterialUniversalListHeaderItemView) {
					((MaterialUniversalListHeaderItemView) view).setData(item);
				} else if (view instanceof MaterialUniversalListItemView) {
					((MaterialUniversalListItemView) view).setData(item,
							capitalize);
				} else if (view instanceof UniversalListButtonItemView) {
					((UniversalListButtonItemView) view).setData(item);
				}

				// The listener is looked up at click time, so one set after binding still receives
				// clicks.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MaterialUniversalListAdapter.OnItemClickListener onItemClickListener = MaterialUniversalListAdapter.this.getOnItemClickListener();
						if (onItemClickListener != null) {
							onItemClickListener.onItemClick(view);
						}
					}
				});
			}

			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				// Gap views are kept in preView, the other built views in view, which is then
				// copied into preView; a type not listed leaves both null, so null is returned.
				RelativeLayout view = null;
				View preView = null;

				// 0: header, 1-4: data rows, 5: button, 6: gap
				switch (requestedViewType != null ? requestedViewType : getItemViewType(cursor)) {
				case VIEW_TYPE_HEADER:
					view = MaterialUniversalListHeaderItemView_.build(getContext());
					break;
				case VIEW_TYPE_ITEM:
				case VIEW_TYPE_SWIPEABLE_ITEM:
				case VIEW_TYPE_ITEM_WITH_ARROW:
				case VIEW_TYPE_SWIPEABLE_ITEM_WITH_ARROW:
					view = MaterialUniversalListItemView_.build(getContext());
					break;
				case VIEW_TYPE_BUTTON:
					view = UniversalListButtonItemView_.build(getContext());
					break;
				case VIEW_TYPE_GAP:
					preView = UniversalListGapItemView_.build(getContext());
					break;
				}

				if (view != null) {
					preView = view;
				}

				return preView;
			}
		};
	}

	public Context getContext() {
		return context;
	}

	public UniversalListAdapter getCursorAdapter() {
		return cursorAdapter;
	}
	
	@Override
	public int getItemCount() {
		return getCursorAdapter().getItemsCount();
	}

	@Override
	public int getItemViewType(int position) {
		UniversalListAdapter adapter = getCursorAdapter();
		if (adapter != null) {
			return adapter.getItemViewType(position);
		} else {
			return super.getItemViewType(position);
		}
	}

	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setCapitalize(boolean capitalize) {
		// capitalize is read in bindView for data rows, so it affects rows bound after this call.
		getCursorAdapter().setCapitalize(capitalize);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public Cursor swapCursor(Cursor cursor) {
		return getCursorAdapter().swapCursor(cursor);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		Cursor cursor = getCursorAdapter().getCursor();
		// bindView reads from the cursor's current row, so the shared cursor is positioned first.
		cursor.moveToPosition(position);
		getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view;
		// At creation the cursor is not moved to any row, so the type RecyclerView asks for is
		// handed to newView via requestedViewType; the finally block clears it even if newView
		// throws, so later direct newView calls use the cursor's type again.
		requestedViewType = viewType;
		try {
			view = getCursorAdapter().newView(getContext(),
					getCursorAdapter().getCursor(), viewGroup);
		} finally {
			requestedViewType = null;
		}
		return new MyViewHolder(view);
	}
}
