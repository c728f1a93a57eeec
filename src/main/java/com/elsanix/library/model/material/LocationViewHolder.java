/*
 * Holds a location row view; binding stores the location as the row view's tag and fills no child
 * views.
 */
package com.elsanix.library.model.material;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.model.Location;

public class LocationViewHolder extends RecyclerView.ViewHolder {

    public LocationViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(Location item) {
        if (itemView != null) {
            itemView.setTag(item);
        }
    }

}
