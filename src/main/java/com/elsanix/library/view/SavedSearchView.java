/*
 * Shows one saved search as a list row. setData writes the search name, and, when there is a
 * category, adds it on a second line in a secondary color. It also sets accessibility descriptions
 * and, for one content source, a badge with a count. Tapping the edit button opens a popup menu
 * whose items send the bound search to delete, edit or filter requests. Those request methods and
 * dismissPopup() are empty bodies annotated with @ANotify. onInit and onInitViews are hooks that
 * expect itemHeight and the text and button views to be assigned already.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.Search;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public class SavedSearchView extends RelativeLayout {

    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int listItemFontColor;

    @AThemeColor(vvalue = R.attr.themeSecondFontColor)
    private int secondFontColor;

    protected View editSearchButton;

    protected TextView text;

    protected TextView badge;

    Search search;

    protected int itemHeight;

    PopupMenu popup;

    public SavedSearchView(Context context) {
        super(context);
    }

    public SavedSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SavedSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Bodies of the @ANotify methods are supplied by the notifications aspect.
    @ANotify(vvalue = R.string.receiver_popup_listener)
    public void dismissPopup() {}

    /**
     * The argument is not read; this overload closes the current popup if one has been shown.
     */
    public void dismissPopup(Object dummy) {
        if (popup != null) {
            popup.dismiss();
        }
    }

    protected TextView getText() {
        return text;
    }

    protected View getEditSearchButton() {
        return editSearchButton;
    }

    protected TextView getBadge() {
        return badge;
    }

    @ANotify(vvalue = R.string.receiver_saved_searches_page)
    protected void deleteSavedSearch(Search search) {}

    @ANotify(vvalue = R.string.receiver_saved_searches_page)
    protected void editSearch(Search search) {}

    @ANotify(vvalue = R.string.receiver_saved_searches_page)
    protected void editFilters(Search search) { }

    protected void onInit() {
        // AbsListView params give the row a height of exactly itemHeight inside a list, and the
        // minimum height keeps it from shrinking below that.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        setMinimumHeight(itemHeight);
    }

    private int getBgColor() {
        return bgColor;
    }

    private int getListItemFontColor() {
        return listItemFontColor;
    }

    protected void onInitViews() {
        getText().setTextColor(getListItemFontColor());
        getText().setBackgroundColor(getBgColor());
        getEditSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the notified dismissal before the popup field is overwritten by the next
                // line.
                dismissPopup();
                popup = new PopupMenu(getContext(), v);
                popup.getMenuInflater().inflate(R.menu.view_edit_saved_search_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        // search is read when the item is clicked, so the menu acts on whatever
                        // setData bound last and does nothing if that was null. Returning true
                        // marks the click as handled in every case.
                        if (search != null) {
                            if (id == R.id.delete_ss_action) {
                                deleteSavedSearch(search);
                            } else if (id == R.id.edit_ss_action) {
                                editSearch(search);
                            } else if (id == R.id.filters_ss_action) {
                                editFilters(search);
                            }
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    public Search getSearch() {
        return search;
    }

    /**
     * A null search is stored, but the text, badge and descriptions already on screen are left
     * unchanged, because every update is inside the null check.
     */
    public void setData(Search search) {
        this.search = search;
        if (search != null) {
            String name = search.getName();
            String categoryName = search.getCategoryName();
            if (!TextUtils.isEmpty(categoryName)) {
                String text = name + "\n" + categoryName;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                int firstLineLength = name.length();
                // The span end is exclusive and counts the newline. Example: name "Cars" and
                // category "Ohio" give the text "Cars\nOhio" of length 9, so the span covers
                // indices 4 to 9, which is the newline plus the category.
                int secondLineLength = categoryName.length() + firstLineLength + 1;
                if (firstLineLength >= 0 && secondLineLength >= 0 && secondLineLength <= spannableStringBuilder.length()) {
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(secondFontColor);
                    spannableStringBuilder.setSpan(blueSpan, firstLineLength, secondLineLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                getText().setText(spannableStringBuilder);
            } else {
                getText().setText(name);
            }

            // The description is built from a formatted string resource with the search name as
            // its argument.
            getEditSearchButton().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_search_menu_button_for, name));

            // The badge is shown only for the CRAIGSLIST source; for any other source it is GONE
            // and takes no space in the layout.
            if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                ViewHelper.setViewsVisibility(VISIBLE, getBadge());

                // A positive count shows the number and marks the badge enabled and activated. A
                // count of 0 or below clears the text and description, deactivates the badge, and
                // enables it only when getAgentId() is above 0. For example, count 0 with agent id
                // 7 gives a blank badge that is enabled but not activated.
                if (search.getBadgeValue() > 0) {
                    getBadge().setText(String.valueOf(search.getBadgeValue()));
                    getBadge().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_searches_new, name, search.getBadgeValue()));
                    getBadge().setEnabled(true);
                    getBadge().setActivated(true);
                } else {
                    getBadge().setText(null);
                    getBadge().setContentDescription(null);
                    getBadge().setActivated(false);
                    if (search.getAgentId() > 0) {
                        getBadge().setEnabled(true);
                    } else {
                        getBadge().setEnabled(false);
                    }
                }

            } else {
                ViewHelper.setViewsVisibility(GONE, getBadge());
            }
        }
    }
}
