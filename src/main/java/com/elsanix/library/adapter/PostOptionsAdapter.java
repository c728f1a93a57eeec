/*
 * Supplies the options of one post field to an AdapterView, reading them from the current
 * PostFieldData on every call. Each row is a PostOptionFieldView that is built once and then
 * reused through convertView, with setData rebinding it to the option at that position.
 * setPostFieldData does not notify, so the caller must refresh the list after changing the field.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldOptionData;
import com.elsanix.library.view.PostOptionFieldView;
import com.elsanix.library.view.PostOptionFieldView_;

public final class PostOptionsAdapter extends BaseAdapter {

    private PostFieldData postFieldData;
    private Context context;

    public PostOptionsAdapter(Context context) {
        setContext(context);
    }

    private Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        int count = 0;
        PostFieldOptionData[] items = getItems();
        if (items != null) {
            count = items.length;
        }
        return count;
    }

    /**
     * Returns null when no field is set, which getCount treats as zero rows.
     */
    public PostFieldOptionData[] getItems() {
        PostFieldOptionData[] options = null;
        if (postFieldData != null) {
            options = postFieldData.getOptions();
        }
        return options;
    }

    @Override
    public PostFieldOptionData getItem(int position) {
        PostFieldOptionData postFieldOptionData = null;
        PostFieldOptionData[] items = getItems();
        // Returns null for a position not below the number of options, and getView then passes
        // that null to setData.
        if (items != null && position < items.length) {
            postFieldOptionData = items[position];
        }
        return postFieldOptionData;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // A new row comes from the generated build method; a recycled convertView is cast
            // directly, since this adapter creates every row it reuses.
            view = PostOptionFieldView_.build(getContext());
        } else {
            view = convertView;
        }
        PostOptionFieldView postOptionFieldView = (PostOptionFieldView)view;
        PostFieldOptionData item = getItem(position);
        postOptionFieldView.setData(item);
        return view;
    }

    /**
     * Stores the field without notifying the list.
     */
    public void setPostFieldData(PostFieldData postFieldData) {
        this.postFieldData = postFieldData;
    }
}
