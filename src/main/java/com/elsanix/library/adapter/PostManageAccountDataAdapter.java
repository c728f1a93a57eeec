/*
 * Feeds a RecyclerView with a list of posted listings, optionally framed by a header row at
 * position 0 and a footer row at the last position. Whether those extra rows exist, and how they
 * are created and bound, is handed to a PostManageAccountAdapterListener; without one, only
 * listing rows are shown. Listing rows are inflated here and bound from PostedListingData: the
 * date, a title whose numeric character references are made parseable as HTML, an area and
 * category line, and an optional background colour. Clicks on a row are reported to the
 * OnViewClickListener together with the last touch-down point. setData replaces the content and
 * refreshes the list; setListener does not refresh it.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.TemplateAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostedListingData;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.RegexHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

public final class PostManageAccountDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        OnViewClickListenerParent<PostedListingData>, TemplateAdapter {

    private static final String TAG = PostManageAccountDataAdapter.class.getSimpleName();
    private static final Spanned EMPTY_SPANNED_STRING = new SpannedString("");

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; ITEM is also the default type.
     */
    private static final int ITEM = 0;
    private static final int HEADER = 1;
    private static final int FOOTER = 2;

    /**
     * Matches "&#" and four or more decimal digits, or "&#x" and four or more hex digits. The ";"
     * is not part of the match, so binding appends one after each match.
     */
    private static final String TITLE_SIGN_PATTERN = "(&#(?:x[a-fA-F0-9]{4,}|[0-9]{4,}))";

    private Context context;

    private OnViewClickListener<PostedListingData> viewListener;

    /**
     * Written by the row touch listener on ACTION_DOWN and read by the row click listener. The
     * point is in the parent's coordinates, and one pair is shared by all rows, so it always holds
     * the most recent touch-down on any row.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;

    /**
     * May be null; every reader treats null data, or a null listings array, as zero listings.
     */
    private PostManageAccountData data;

    private PostManageAccountAdapterListener listener;

    public PostManageAccountDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Turns an adapter position into an index into the listings array by subtracting one when a
     * header occupies position 0; the footer comes after all listings, so it needs no shift. With
     * a header, adapter position 1 maps to listing 0.
     */
    private int calculateItemPosition(int itemPosition) {
        int position = itemPosition;
        if (hasHeader()) {
            position--;
        }
        return position;
    }

    private Context getContext() {
        return context;
    }

    private PostManageAccountData getData() {
        return data;
    }

    /**
     * Returns null when there is no data, no listings array, or the position is not below the
     * array length.
     */
    private PostedListingData getItem(int position) {
        PostedListingData item = null;
        PostManageAccountData data = getData();
        PostedListingData[] postedListings = data != null ? data.getPostedListings() : null;
        if (postedListings != null && position < postedListings.length) {
            item = postedListings[position];
        }
        return item;
    }

    /**
     * Collapses ";;" to ";" before HTML parsing. A reference that already ended in ";" gets a
     * second one from the sign replacement, e.g. "&#1234;" becomes "&#1234;;" and then "&#1234;"
     * again.
     */
    private Spanned spanTitle(String title) {
        Spanned spanned;
        if (!TextUtils.isEmpty(title)) {
            spanned = HtmlHelper.fromHtml(title.replaceAll(";;", ";"));
        } else {
            spanned = EMPTY_SPANNED_STRING;
        }
        return spanned;
    }

    @Override
    public int getItemCount() {
        // Counts the header and footer rows plus the listings; for example, header, footer and 3
        // listings give 5.
        int itemCount = 0;
        if (hasHeader()) {
            itemCount++;
        }
        if (hasFooter()) {
            itemCount++;
        }
        PostManageAccountData data = getData();
        PostedListingData[] postedListings = data != null ? data.getPostedListings() : null;
        if (postedListings != null) {
            itemCount += postedListings.length;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position itself, so it is not tied to a listing and changes when
        // rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first. With a count of 5 and both extra rows, position 0 is
        // HEADER, position 4 is FOOTER, and positions 1 to 3 are ITEM.
        int itemViewType = ITEM;
        int itemCount = getItemCount();
        if (hasHeader() && position == 0) {
            itemViewType = HEADER;
        } else if (hasFooter() && position == itemCount - 1) {
            itemViewType = FOOTER;
        }
        return itemViewType;
    }

    public PostManageAccountAdapterListener getListener() {
        return listener;
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return viewListener;
    }

    @Override
    public boolean hasFooter() {
        // Both hasFooter and hasHeader ask the listener on every call and default to false without
        // one; the count, the view types and the position mapping all depend on these answers.
        boolean hasFooter = false;
        PostManageAccountAdapterListener listener = getListener();
        if (listener != null) {
            hasFooter = listener.hasFooter();
        }
        return hasFooter;
    }

    @Override
    public boolean hasHeader() {
        boolean hasHeader = false;
        PostManageAccountAdapterListener listener = getListener();
        if (listener != null) {
            hasHeader = listener.hasHeader();
        }
        return hasHeader;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case HEADER: {
                PostManageAccountAdapterListener listener = getListener();
                if (listener != null) {
                    // The header and footer are bound with the unadjusted adapter position and the
                    // whole data object.
                    listener.bindHeaderViewHolder(holder, position, getData());
                }
                break;
            }
            case FOOTER: {
                PostManageAccountAdapterListener listener = getListener();
                if (listener != null) {
                    listener.bindFooterViewHolder(holder, position, getData());
                }
                break;
            }
            case ITEM: {
                // Only ItemViewHolder rows are bound. If the listing at this position is null, the
                // row keeps whatever it showed before.
                if (holder instanceof ItemViewHolder) {
                    final PostedListingData item = getItem(calculateItemPosition(position));
                    if (item != null) {
                        ItemViewHolder itemHolder = (ItemViewHolder)holder;
                        // The click listener recovers the listing from this tag at click time, so
                        // a recycled row reports the listing it currently shows.
                        itemHolder.itemView.setTag(item);
                        itemHolder.date.setText(item.getPostedDate());

                        final String title = item.getPostingTitle();
                        // Titles with no match go straight to spanTitle. A match gets a ";"
                        // appended, so "&#x2605" becomes "&#x2605;".
                        if (RegexHelper.regexFind(title, TITLE_SIGN_PATTERN)) {
                            final String sign;
                            sign = RegexHelper.regexReplace(title, TITLE_SIGN_PATTERN, "$1;");
                            itemHolder.title.setText(spanTitle(sign));
                        } else {
                            itemHolder.title.setText(spanTitle(title));
                        }

                        final String area = item.getArea();
                        final String category = item.getCategory();
                        // The location line needs both values. Otherwise it is cleared, so a
                        // recycled row does not keep the previous listing's text.
                        if (area != null && category != null) {
                            itemHolder.location.setText(String.format(context.getString(R.string.view_posting_location),
                                    area, category));
                        } else {
                            itemHolder.location.setText("");
                        }
                        // A recycled row drops the colour of the listing it showed before.
                        holder.itemView.setBackground(null);
                        final PostAccountColorData colorData = item.getColorData();
                        if (colorData != null) {
                            String colorName = colorData.getColorName();
                            if (!TextUtils.isEmpty(colorName)) {
                                // Color.parseColor throws IllegalArgumentException on an unknown
                                // colour string. The row is then left without a colour, and the
                                // error is logged only in debug builds.
                                try {
                                    holder.itemView.setBackgroundColor(Color.parseColor(colorName));
                                } catch (IllegalArgumentException e) {
                                    if (VelvetroApplication.DEBUG) {
                                        Logger.e(TAG, null, e);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a footer request when no listener is set.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case FOOTER: {
                PostManageAccountAdapterListener listener = getListener();
                if (listener != null) {
                    holder = listener.createFooterViewHolder(parent, viewType);
                }
                break;
            }
            case HEADER: {
                PostManageAccountAdapterListener listener = getListener();
                if (listener != null) {
                    holder = listener.createHeaderViewHolder(parent, viewType);
                    break;
                }
                // without a listener the header position gets an item view
            }
            case ITEM: {
                View view = null;
                Context adapterContext = getContext();
                if (adapterContext != null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(adapterContext);
                    // attachToRoot is false because RecyclerView attaches the row view itself.
                    view = layoutInflater.inflate(R.layout.view_listing, parent, false);
                }
                final View viewFinal = view;
                // Set once per created view, not per bind. The position argument is passed as -1,
                // and the listing comes from the view's tag.
                viewFinal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        if (tag instanceof PostedListingData) {
                            PostedListingData item = (PostedListingData)tag;
                            if (item != null) {
                                OnViewClickListener<PostedListingData> listener = getOnViewClickListener();
                                if (listener != null) {
                                    listener.onViewClick(-1, item, lastTouchedViewXCoord, lastTouchedViewYCoord);
                                }
                            }
                        }
                    }
                });
                // Records only ACTION_DOWN and returns false, so the event still reaches the click
                // listener set above.
                viewFinal.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN: {
                                lastTouchedViewXCoord = (int)event.getX();
                                lastTouchedViewYCoord = (int)event.getY();
                                Rect rect = new Rect();
                                v.getHitRect(rect);
                                // Adding the hit rect's top-left corner moves the point from the
                                // row's own coordinates into the parent's. A touch at (10, 20) in
                                // a row whose hit rect starts at (0, 300) is stored as (10, 320).
                                lastTouchedViewXCoord += rect.left;
                                lastTouchedViewYCoord += rect.top;
                                break;
                            }
                        }
                        return false;
                    }
                });
                holder = new ItemViewHolder(viewFinal);
                break;
            }
        }
        return holder;
    }

    public void setData(PostManageAccountData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the header or footer rows change only on the next refresh, such as a
     * setData call.
     */
    public void setListener(PostManageAccountAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener<PostedListingData> viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Owns the optional header and footer rows: it creates and binds them, and answers whether
     * they exist.
     */
    public interface PostManageAccountAdapterListener {
        void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data);
        void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data);
        RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);
        RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType);
        boolean hasHeader();
        boolean hasFooter();
    }

    /**
     * Caches the three text views of a listing row; they stay null when the item view is null.
     */
    private static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public TextView title;
        public TextView location;

        public ItemViewHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                date = (TextView)itemView.findViewById(R.id.posted_listing_date);
                title = (TextView)itemView.findViewById(R.id.posted_listing_title);
                location = (TextView)itemView.findViewById(R.id.posted_listing_location);
            }
        }
    }
}
