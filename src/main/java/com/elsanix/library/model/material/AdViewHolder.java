/*
 * Holds an ad row view; binding stores only the ad as the row view's tag, replacing the previous
 * one.
 */
package com.elsanix.library.model.material;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.model.Ad;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(Ad item) {
        if (itemView != null) {
            itemView.setTag(item);
        }
    }

}
