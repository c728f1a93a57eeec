/*
 * Holds a search row view; binding stores the search as the row view's tag and touches no child
 * views.
 */
package com.elsanix.library.model.material;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.model.Search;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(Search item) {
        if (itemView != null) {
            itemView.setTag(item);
        }
    }

}
