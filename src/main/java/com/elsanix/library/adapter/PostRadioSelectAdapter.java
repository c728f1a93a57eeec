/*
 * Supplies a list of post fields to an AdapterView, with each field shown as a PostRadioItemView.
 * The list is held by reference and read on every call, so its current size is the row count. Rows
 * are built once and then rebound through convertView. setPostFieldData does not notify, so the
 * caller must refresh the list after any change.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.PostRadioItemView;
import com.elsanix.library.view.PostRadioItemView_;

import java.util.ArrayList;

public final class PostRadioSelectAdapter extends BaseAdapter {

    private ArrayList<PostFieldData> postFieldData;
    private Context context;

    public PostRadioSelectAdapter(Context context) {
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
        ArrayList<PostFieldData> items = getItems();
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    public ArrayList<PostFieldData> getItems() {
        return postFieldData;
    }

    @Override
    public PostFieldData getItem(int position) {
        PostFieldData postFieldData = null;
        ArrayList<PostFieldData> items = getItems();
        // Returns null for a position not below the list size or when no list is set, and getView
        // then binds that null.
        if (items != null && position < items.size()) {
            postFieldData = items.get(position);
        }
        return postFieldData;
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
            view = PostRadioItemView_.build(getContext());
        } else {
            view = convertView;
        }
        PostRadioItemView postRadioItemView = (PostRadioItemView)view;
        PostFieldData item = getItem(position);
        postRadioItemView.setData(item);
        return view;
    }

    /**
     * Keeps the given list itself, so later changes to it show up after the next refresh.
     */
    public void setPostFieldData(ArrayList<PostFieldData> postFieldData) {
        this.postFieldData = postFieldData;
    }
}
