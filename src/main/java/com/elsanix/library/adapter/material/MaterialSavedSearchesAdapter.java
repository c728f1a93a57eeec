/*
 * Lets a RecyclerView show saved searches held by a SavedSearchesAdapter cursor adapter, which
 * counts rows, builds each view and binds it after the shared cursor is moved to the row. A
 * DataSetObserver proxy, placed on the cursor adapter whenever a RecyclerView observer registers,
 * turns cursor change and invalidation events into RecyclerView change notifications. Every
 * created view notes where its last press landed, so a click on a SavedSearchView can hand that
 * point and the view's Search to the click listener. Rows come from cursors passed to swapCursor.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.adapter.SavedSearchesAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.material.SearchViewHolder;
import com.elsanix.library.view.SavedSearchView;
import com.velvetro.aspects.annotations.AMainThread;

public final class MaterialSavedSearchesAdapter extends RecyclerView.Adapter<SearchViewHolder> implements
        OnViewClickListenerParent<Search> {

    /**
     * Point of the most recent ACTION_DOWN on any view from this adapter, in the parent's
     * coordinates; the touch listener writes it and the click listener reads it.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;

    private Context context;
    private SavedSearchesAdapter cursorAdapter;
    private OnViewClickListener onViewClickListener;
    /**
     * The proxy now registered on the cursor adapter, or null after unregistering.
     */
    private MaterialSavedSearchesAdapter.AdapterDataObserverProxy internalDataSetObserver;

    public MaterialSavedSearchesAdapter(Context context, Cursor c) {
        setContext(context);
        // No cursor is given here, so the list stays empty until swapCursor is called.
        setCursorAdapter(new SavedSearchesAdapter(context, null, false));
    }

    public Context getContext() {
        return context;
    }

    public SavedSearchesAdapter getCursorAdapter() {
        return cursorAdapter;
    }

    @Override
    public int getItemCount() {
        return getCursorAdapter().getCount();
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // A previous proxy is removed before the new one is added, so at most one is registered
        // and cursor changes go only to the observer that registered last.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
        }
        internalDataSetObserver = new MaterialSavedSearchesAdapter.AdapterDataObserverProxy(observer);
        getCursorAdapter().registerDataSetObserver(internalDataSetObserver);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCursorAdapter(SavedSearchesAdapter cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @AMainThread
    public void swapCursor(Cursor cursor) {
        getCursorAdapter().swapCursor(cursor);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // Whatever observer is passed, the single held proxy is dropped.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
            internalDataSetObserver = null;
        }
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        Cursor cursor = getCursorAdapter().getCursor();
        // The cursor is shared by all rows and bindView reads its current row, so it is positioned
        // before each bind.
        cursor.moveToPosition(position);
        getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), viewGroup);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof SavedSearchView) {
                    OnViewClickListener onViewClickListener = getOnViewClickListener();
                    if (onViewClickListener != null) {
                        // No adapter position is given; -1 is sent instead.
                        onViewClickListener.onViewClick(-1, ((SavedSearchView)view).getSearch(), lastTouchedViewXCoord, lastTouchedViewYCoord);
                    }
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the press is recorded, since it precedes the click; getHitRect yields the
                // view's bounds in its parent, and adding left and top shifts the local point, so
                // a press at (20, 8) on a view whose rect starts at (0, 300) is stored as (20,
                // 308).
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchedViewXCoord = (int) event.getX();
                    lastTouchedViewYCoord = (int) event.getY();
                    Rect rect = new Rect();
                    view.getHitRect(rect);
                    int left = rect.left;
                    int top = rect.top;
                    lastTouchedViewXCoord += left;
                    lastTouchedViewYCoord += top;
                }
                // The touch is not consumed, so normal click handling still runs.
                return false;
            }
        });
        return new SearchViewHolder(view);
    }

    private static final class AdapterDataObserverProxy extends DataSetObserver {

        private final RecyclerView.AdapterDataObserver observer;

        public AdapterDataObserverProxy(RecyclerView.AdapterDataObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            if (observer != null) {
                observer.onChanged();
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            if (observer != null) {
                // Invalidation is forwarded as onChanged because AdapterDataObserver has no
                // matching callback.
                observer.onChanged();
            }
        }
    }
}
