/*
 * Holds a category row, looking up the name view once at construction and setting its text and the
 * row tag on each bind.
 */
package com.elsanix.library.model.material;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.model.Category;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private TextView categoryNameView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        categoryNameView = (TextView) itemView.findViewById(R.id.category_name);
    }

    /**
     * item must not be null, since getName is called on it.
     */
    public void bindItem(Category item) {
        if (itemView != null) {
            itemView.setTag(item);
        }
        categoryNameView.setText(item.getName());
    }

}
