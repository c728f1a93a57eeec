/*
 * Holds a contact row view with no binding logic of its own.
 */
package com.elsanix.library.model.material;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactItemHolder extends RecyclerView.ViewHolder {

    public ContactItemHolder(View itemView) {
        super(itemView);
    }
}
