/*
 * Holds the views of one header row in a RecyclerView so binding code can reach them without
 * searching again. The header holds the filter spinners with their containers, the separator
 * views, the tab bar, the postings history label and flow layout, the empty-state text and the
 * search view. Every lookup happens once, in the constructor.
 */
package com.elsanix.library.view.extra;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.navigation.UserActionBarView;
import com.wefika.flowlayout.FlowLayout;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field stays null when its id is absent from the inflated layout, so binding code has to
     * check a field before using it.
     */
    public View topGrayLineView;
    public View postCategoriesSpinnerContainer;
    public View postMonthsSpinnerContainer;
    public View postDaysSpinnerContainer;
    public View bottomGrayLineView;
    public View bottomGrayView;
    public Spinner categoriesSpinner;
    public Spinner monthsSpinner;
    public Spinner daysSpinner;
    public UserActionBarView postActivesTabs;
    public TextView postingsHistoryLabel;
    public TextView emptyView;
    public FlowLayout postingsHistory;
    public SearchViewEx searchPostingsView;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        if (itemView != null) {
            topGrayLineView = itemView.findViewById(R.id.top_gray_line_view);
            postCategoriesSpinnerContainer = itemView.findViewById(R.id.post_categories_spinner_container);
            postMonthsSpinnerContainer = itemView.findViewById(R.id.post_months_spinner_container);
            postDaysSpinnerContainer = itemView.findViewById(R.id.post_days_spinner_container);
            bottomGrayLineView = itemView.findViewById(R.id.bottom_gray_line_view);
            bottomGrayView = itemView.findViewById(R.id.bottom_gray_view);
            // These casts assume each id belongs to a view of the stated type; any other view type
            // under that id throws ClassCastException while the holder is being built.
            categoriesSpinner = (Spinner) itemView.findViewById(R.id.post_categories_spinner);
            monthsSpinner = (Spinner) itemView.findViewById(R.id.post_months_spinner);
            daysSpinner = (Spinner) itemView.findViewById(R.id.post_days_spinner);
            postActivesTabs = (UserActionBarView) itemView.findViewById(R.id.post_actives_tabs);
            postingsHistoryLabel = (TextView) itemView.findViewById(R.id.postings_history_label);
            emptyView = (TextView) itemView.findViewById(R.id.empty);
            postingsHistory = (FlowLayout) itemView.findViewById(R.id.postings_history);
            searchPostingsView = (SearchViewEx) itemView.findViewById(R.id.search_postings);
        }
    }
}
