/*
 * Adapts an array of PostFieldData to a spinner, showing each item's display name in a checked
 * text row. A null array behaves as empty. Rows are recycled through a holder stored in the view
 * tag, which caches the text view.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.elsanix.library.R;
import com.elsanix.library.model.PostFieldData;

public final class PostFieldDataSpinnerAdapter extends BaseAdapter {
    private Context context;
    private PostFieldData[] data;

    /**
     * The array is held by reference and never replaced afterwards, so an adapter built here
     * always reports zero items.
     */
    public PostFieldDataSpinnerAdapter(Context context) {
        this(context, null);
    }

    public PostFieldDataSpinnerAdapter(Context context, PostFieldData[] data) {
        this.context = context;
        this.data = data;
    }

    private Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return data != null ? data.length : 0;
    }

    @Override
    public PostFieldData getItem(int i) {
        // Returns null for a null array or an index past the end, instead of throwing.
        if(data != null && i < data.length) {
            return data[i];
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids match items only while the array keeps its order.
        return i;
    }

    public PostFieldData[] getData() {
        return data;
    }

    @Override
    public View getView(int i, View view, ViewGroup vg) {
        ViewHolder viewHolder = null;
        if(view == null) {
            Context context = getContext();
            // Falls back to the parent's context when none was given; with neither context
            // available, no view is created and null is returned.
            if(context == null && vg != null) {
                context = vg.getContext();
            }
            if(context != null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.view_simple_spinner_dropdown_item, vg, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
        } else if (view.getTag() instanceof ViewHolder){
            viewHolder = (ViewHolder) view.getTag();
        }
        final PostFieldData item = getItem(i);
        // A position with no item leaves the row's previous text unchanged.
        if(item != null && view != null) {
            viewHolder.text.setText(item.getDisplayName());
        }
        return view;
    }

    private static final class ViewHolder {
        public CheckedTextView text;

        public ViewHolder(View itemView) {
            if (itemView != null) {
                // The inflated layout must place a CheckedTextView under android.R.id.text1; any
                // other view type fails the cast.
                text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
