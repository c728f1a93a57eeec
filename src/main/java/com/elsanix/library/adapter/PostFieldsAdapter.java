/*
 * List adapter that shows each field of a PostFormData as a view made by PostFieldViewFactory for
 * that field's type. The enum ordinal of the field type is the view type, so the list recycles
 * views separately for each field kind. Every bind updates the content description and data
 * through the PostFieldView interface.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.view.extra.PostFieldViewFactory;

public final class PostFieldsAdapter extends BaseAdapter {

	private Context context;
	private PostFormData postFormData;

	public PostFieldsAdapter(Context context) {
		setContext(context);
	}

	private Context getContext() {
		return context;
	}

	private int getItemViewType(PostFieldData item) {
		// A null item maps to ordinal 0, the first field type.
		return item != null ? item.getFieldType().ordinal() : 0;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		PostFieldData[] items = getItems();
		return items != null ? items.length : 0;
	}

	@Override
	public PostFieldData getItem(int position) {
		PostFieldData[] items = getItems();
		return items != null && position < items.length ? items[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemViewType(getItem(position));
	}

	public PostFieldData[] getItems() {
		// With no form data set, the adapter reports no items.
		return postFormData != null ? postFormData.getFields() : null;
	}

	@Override
	public int getViewTypeCount() {
		return PostFieldData.FieldType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostFieldData item = getItem(position);
		int itemViewType = getItemViewType(item);
		if (convertView == null) {
			// The factory result is cast to View, so every PostFieldView the factory returns must
			// also be a View.
			convertView = (View) PostFieldViewFactory.create(getContext(),
					PostFieldData.FieldType.values()[itemViewType]);
			convertView.setContentDescription(item.getName());
		}
        // Runs for new and recycled views alike, so the data of a previous field is replaced on
        // every bind.
        PostFieldView v = ((PostFieldView)convertView);
        v.setContentDescription(item.getName());
        v.setData(item);
		return (View) v;
	}

	public void setPostFormData(PostFormData postFormData) {
		this.postFormData = postFormData;
	}

}
