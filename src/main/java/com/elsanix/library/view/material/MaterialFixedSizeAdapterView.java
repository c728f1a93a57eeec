/*
 * Vertical LinearLayout that shows every item of a RecyclerView.Adapter as a plain child view,
 * with no scrolling and no view recycling. setAdapter only stores the adapter; nothing is shown
 * until render rebuilds the children from it.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialFixedSizeAdapterView<VH extends RecyclerView.ViewHolder> extends LinearLayout {
    private RecyclerView.Adapter<VH> adapter;

    public MaterialFixedSizeAdapterView(Context context) {
        super(context);
    }

    public MaterialFixedSizeAdapterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MaterialFixedSizeAdapterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public MaterialFixedSizeAdapterView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public RecyclerView.Adapter<VH> getAdapter() {
        return this.adapter;
    }

    protected void onInit() {
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void render() {
        RecyclerView.Adapter<VH> adapter = this.getAdapter();
        // Children are cleared before the null check, so render with no adapter leaves the layout
        // empty. For example, an adapter with 3 items yields up to 3 children, each holder created
        // fresh and bound once.
        this.removeAllViews();
        if (adapter == null) return;
        {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; ++i) {
                int viewType = adapter.getItemViewType(i);
                VH viewHolder = adapter.onCreateViewHolder(this, viewType);
                // A null holder is skipped, so that position gets no child.
                if (viewHolder == null) continue;
                adapter.onBindViewHolder(viewHolder, i);
                this.addView(viewHolder.itemView);
            }
            return;
        }
    }

    /**
     * Does not call render. The children change only when render is called after this.
     */
    public void setAdapter(RecyclerView.Adapter<VH> adapter) {
        this.adapter = adapter;
    }
}
