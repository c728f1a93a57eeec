/*
 * Holds a reply-template row view; binding stores the template as the row view's tag and touches
 * no child views.
 */
package com.elsanix.library.model.material;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.model.ReplyTemplate;

public class ReplyTemplateViewHolder extends RecyclerView.ViewHolder {

    public ReplyTemplateViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(ReplyTemplate item) {
        if (itemView != null) {
            itemView.setTag(item);
        }
    }

}
