/*
 * Shows category rows from a database Cursor in a RecyclerView laid out by SuperSLim's
 * LayoutManager as sections with sticky headers. A wrapped CursorAdapter subclass shares one
 * cursor with this adapter; it decides header versus content type and inflates the matching
 * layout, while this adapter moves that cursor, builds the Category, binds it to the holder and
 * sets each row's section layout params. A touch listener records where the last press went down,
 * and the click listener then reports the tagged Category together with those coordinates.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.material.CategoryViewHolder;
import com.velvetro.aspects.annotations.AMainThread;
import com.tonicartos.superslim.LayoutManager;
import com.tonicartos.superslim.LinearSLM;

public final class MaterialDefaultCategoriesAdapter extends RecyclerView.Adapter<CategoryViewHolder> implements
        OnViewClickListenerParent<Category> {

    private static final int LINEAR = 0;

    private Context context;
    private OnViewClickListener onViewClickListener;

    private CursorAdapterEx cursorAdapter;

    public MaterialDefaultCategoriesAdapter(Context context, Cursor cursor) {
        setContext(context);
        // All methods here and in the outer adapter move this one cursor, so each read must follow
        // its own moveToPosition.
        setCursorAdapter(new CursorAdapterEx(context, cursor, 0) {

            final int VIEW_TYPE_HEADER = 1;
            final int VIEW_TYPE_CONTENT = 0;

            // Parses the row at the given position; a null Category falls back to the content type
            // (0), and only header rows give 1.
            public int getItemViewTypeAlt(int position) {
                getCursor().moveToPosition(position);
                Category category = Category.fromCursor(getCursor());
                return category != null ? (category.isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT) : VIEW_TYPE_CONTENT;
            }

            // Left empty because onBindViewHolder binds through CategoryViewHolder.bindItem, so
            // the bindView call it makes has no effect.
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                // empty
            }

            @Override
            public View newView(Context context, Cursor cursor, ViewGroup view) {

                // A fresh cursor sits before the first row (position -1), which has no type;
                // moving to the first row gives getPosition a valid index.
                if (cursor.isBeforeFirst()) {
                    cursor.moveToFirst();
                }

                // The layout follows the row the cursor currently points at, not a viewType
                // argument.
                switch (getItemViewTypeAlt(cursor.getPosition())) {
                    case VIEW_TYPE_HEADER:
                        return LayoutInflater.from(view.getContext()).inflate(R.layout.view_material_category_header, view, false);
                    default:
                        return LayoutInflater.from(view.getContext()).inflate(R.layout.view_material_category, view, false);
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public CursorAdapterEx getCursorAdapter() {
        return cursorAdapter;
    }

    @Override
    public int getItemCount() {
        return getCursorAdapter().getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getCursorAdapter().getItemViewTypeAlt(position);
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCursorAdapter(CursorAdapterEx cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @AMainThread
    public void swapCursor(Cursor cursor) {
        // notifyDataSetChanged is needed because the CursorAdapter's own observers do not reach
        // the RecyclerView.
        getCursorAdapter().swapCursor(cursor);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder view, int position) {

        // Moves the shared cursor first, since fromCursor reads whatever row it is on.
        getCursorAdapter().getCursor().moveToPosition(position);
        Category category = Category.fromCursor(getCursorAdapter().getCursor());

        View itemView = view.itemView;
        view.bindItem(category);

        // Converts the inflated view's params into SuperSLim params so section fields can be set.
        LayoutManager.LayoutParams lparams = LayoutManager.LayoutParams.from(itemView.getLayoutParams());

        if (category.isHeader()) {
            // header display flags
            lparams.headerDisplay = LayoutManager.LayoutParams.HEADER_STICKY | LayoutManager.LayoutParams.HEADER_ALIGN_START;
            // An overlay header that is not inline wraps its content; every other header spans the
            // full width.
            if (!lparams.isHeaderInline() && lparams.isHeaderOverlay()) {
                lparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Disabling auto margins stops the layout manager from computing header margins from
            // the section content.
            lparams.headerEndMarginIsAuto = false;
            lparams.headerStartMarginIsAuto = false;
        }

        // Every row, header or content, uses the linear section manager and records its section's
        // first position, which ties it to its header.
        lparams.setSlm(LinearSLM.ID);
        lparams.setFirstPosition(category.getSectionFirstPosition());

        itemView.setLayoutParams(lparams);

        getCursorAdapter().bindView(itemView, getContext(), getCursorAdapter().getCursor());
    }

    /**
     * Shared by all item views; they hold the last ACTION_DOWN point in the parent's coordinates
     * and are read by the click listener.
     */
    private int lastTouchedViewXCoord = 0;
    private int lastTouchedViewYCoord = 0;

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View itemView = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), view);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {

                Object tag = itemView.getTag();

                if (tag instanceof Category) {
                    Category category = (Category) tag;

                    if (category != null) {
                        OnViewClickListener onViewClickListener = getOnViewClickListener();
                        if (onViewClickListener != null) {
                            // Passes -1 in place of an adapter position.
                            onViewClickListener.onViewClick(-1, category, lastTouchedViewXCoord, lastTouchedViewYCoord);
                        }
                    }
                }
            }
        });

        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN is recorded; returning false leaves the event unconsumed so the
                // click listener still fires.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchedViewXCoord = (int) event.getX();
                        lastTouchedViewYCoord = (int) event.getY();

                        // getX and getY are relative to the touched view; adding its hit rect's
                        // top-left corner converts them to parent coordinates, so a touch at (10,
                        // 5) in a row whose hit rect starts at (0, 200) is stored as (10, 205).
                        Rect hitRect = new Rect();
                        v.getHitRect(hitRect);
                        int viewXCoord = hitRect.left;
                        int viewYCoord = hitRect.top;

                        lastTouchedViewXCoord += viewXCoord;
                        lastTouchedViewYCoord += viewYCoord;

                        break;
                }

                return false;
            }
        });

        return new CategoryViewHolder(itemView);
    }

    /**
     * Adds a position-based view-type hook so the type decision sits beside newView; this adapter
     * only uses the flags constructor.
     */
    private static abstract class CursorAdapterEx extends CursorAdapter {

        public CursorAdapterEx(Context context, Cursor c) {
            super(context, c);
        }

        public CursorAdapterEx(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
        }

        public CursorAdapterEx(Context context, Cursor c, int flags) {
            super(context, c, flags);
        }

        public abstract int getItemViewTypeAlt(int position);
    }
}
