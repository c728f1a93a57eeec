/*
 * Adapts a cursor-backed ReplyTemplatesAdapter to a RecyclerView: item count, view creation and
 * binding are all delegated to the wrapped cursor adapter, whose one cursor is moved to each row
 * before binding. Cursor data changes reach RecyclerView through a DataSetObserver proxy that is
 * put on the cursor adapter whenever a RecyclerView observer registers. Each created view records
 * where its last press landed, and a later click on a ReplyTemplateView passes that point, with
 * the view's template, to the click listener. Data arrives through swapCursor.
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

import com.elsanix.library.adapter.ReplyTemplatesAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.model.material.ReplyTemplateViewHolder;
import com.elsanix.library.view.ReplyTemplateView;
import com.velvetro.aspects.annotations.AMainThread;

public class MaterialReplyTemplatesAdapter extends RecyclerView.Adapter<ReplyTemplateViewHolder> implements
        OnViewClickListenerParent<ReplyTemplate> {

    /**
     * Last ACTION_DOWN point in parent coordinates, written by the touch listener of whichever
     * view was pressed and read by the click listener; all views this adapter creates share it.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;

    private Context context;
    private ReplyTemplatesAdapter cursorAdapter;
    private OnViewClickListener onViewClickListener;
    /**
     * The one proxy now registered on the cursor adapter, or null when none is.
     */
    private MaterialReplyTemplatesAdapter.AdapterDataObserverProxy internalDataSetObserver;

    public MaterialReplyTemplatesAdapter(Context context, Cursor c) {
        setContext(context);
        // The cursor adapter starts with no cursor; rows appear only after swapCursor supplies
        // one.
        setCursorAdapter(new ReplyTemplatesAdapter(context, null, false));
    }

    public Context getContext() {
        return context;
    }

    public ReplyTemplatesAdapter getCursorAdapter() {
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
        // Only one proxy is kept: the previous one is unregistered first so the cursor adapter
        // never holds two, which means cursor changes are forwarded only to the observer
        // registered last.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
        }
        internalDataSetObserver = new MaterialReplyTemplatesAdapter.AdapterDataObserverProxy(observer);
        getCursorAdapter().registerDataSetObserver(internalDataSetObserver);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCursorAdapter(ReplyTemplatesAdapter cursorAdapter) {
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
        // The proxy is removed whatever observer is passed, since at most one is held.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
            internalDataSetObserver = null;
        }
    }

    @Override
    public void onBindViewHolder(ReplyTemplateViewHolder holder, int position) {
        Cursor cursor = getCursorAdapter().getCursor();
        // bindView reads the cursor's current row, so the shared cursor is moved to the requested
        // position first.
        cursor.moveToPosition(position);
        getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
    }

    @Override
    public ReplyTemplateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), viewGroup);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof ReplyTemplateView) {
                    OnViewClickListener onViewClickListener = getOnViewClickListener();
                    if (onViewClickListener != null) {
                        // -1 is passed in place of an adapter position.
                        onViewClickListener.onViewClick(-1, ((ReplyTemplateView)view).getReplyTemplate(), lastTouchedViewXCoord, lastTouchedViewYCoord);
                    }
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Coordinates are taken only on ACTION_DOWN, which comes before the click; the hit
                // rect holds the view's bounds in its parent, so adding its left and top converts
                // them, e.g. a press at (10, 5) in a view whose hit rect starts at (0, 120) stores
                // (10, 125).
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
                // Returning false leaves the event unconsumed so the click listener still fires.
                return false;
            }
        });
        return new ReplyTemplateViewHolder(view);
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
                // AdapterDataObserver has no invalidation callback, so an invalidated cursor is
                // reported as a full change.
                observer.onChanged();
            }
        }
    }
}
