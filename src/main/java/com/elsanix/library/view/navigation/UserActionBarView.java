/*
 * A horizontal bar of UserActionBarItemView items with optional thin top and bottom lines,
 * tracking one selected position. onInitViews builds the vertical frame (top line, horizontal item
 * holder, bottom line). It must run before addItem, removeItem, removeAllItems or setTabsMode,
 * because they use those views. Items are kept both in mItems and in the holder, and every item's
 * click goes through one shared ButtonActionHandler. That handler ignores clicks while a fragment
 * transition or bar animation flag is set; otherwise it updates the selection and calls the
 * OnActionListener with the Bundle last stored for the item's type.
 */
package com.elsanix.library.view.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;
import java.util.HashMap;

public class UserActionBarView extends LinearLayout {

    /**
     * Callback for a user click on an item: position is the item's index in mItems, or -1 when the
     * clicked view is not in the list, and args is the Bundle stored for the item's type, possibly
     * null.
     */
    public interface OnActionListener {
        /**
         *
         * @param v wrapped view by tag
         * @param position
         * @param args
         */
        void itemSelected(UserActionBarItemView v, int position, Bundle args);
    }

    /**
     * Items in the order they were added; mCurrentPage, getItem(int) and the listener position all
     * index into this list. When addItem is given a position, the view is inserted at that
     * position in the holder but is still appended here, so the two orders can differ.
     */
    private final ArrayList<UserActionBarItemView> mItems = new ArrayList<UserActionBarItemView>();

    private OnActionListener mActionListener;
    /**
     * One handler instance is attached to every added item.
     */
    private final ButtonActionHandler mActionHandler = new ButtonActionHandler();

    private LinearLayout mItemsHolder;
    private View mTopLine;
    private View mBottomLine;

    /**
     * Index into mItems of the selected item; it is never range-checked, so an out-of-range value
     * leaves no item selected.
     */
    private int mCurrentPage;
    /**
     * Read only through isActionBarAnimating, which treats null as false and otherwise casts the
     * value to Boolean.
     */
    @AFieldAccessor(vvalue = R.string.field_actionbar_animating)
    private Object actionBarAnimating;

    // args passed to the listener on item click, by item type
    private final HashMap<String, Bundle> argsMap = new HashMap<String, Bundle>();

    public UserActionBarView(Context context) {
        super(context);
    }

    public UserActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Default selection color taken from the resources manager; it reaches an item only when
     * highlightSelectedItem runs.
     */
    private int selectionColor = ResourcesManager.getInstance().getColor(R.color.user_ab_selector_color);

    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable bottomBarDrawable;

    /**
     * While true, the click handler drops clicks.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;
    /**
     *
     * @return true while fragments transition is in progress
     */
    private boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress;
    }

    private boolean isActionBarAnimating() {
        return actionBarAnimating != null ? (Boolean) actionBarAnimating : false;
    }

    private Drawable getBottomBarDrawable() {
        // A drawable given to setBottomBarDrawable takes precedence over the theme drawable. It is
        // read only in themingItem, so a change affects items added afterwards, not items already
        // present.
        return bottomBarDrawableAlt != null ? bottomBarDrawableAlt : bottomBarDrawable;
    }

    private Drawable bottomBarDrawableAlt;

    public void setBottomBarDrawable(Drawable drawable) {
        bottomBarDrawableAlt = drawable;
    }

    /**
     * Walks mItems with a counter, selecting the item whose index equals mCurrentPage (and giving
     * it the current selection color) while deselecting all others, then returns that item or
     * null. For example, with three items and mCurrentPage 1 the middle item is selected; with
     * mCurrentPage 3 or -1 no item is selected and null is returned.
     */
    private UserActionBarItemView highlightSelectedItem() {
        int i = 0;
        UserActionBarItemView item = null;
        for (UserActionBarItemView v : mItems) {
            if (i == mCurrentPage) {
                item = v;
                item.setSelectionColor(getSelectionColor());
                item.setSelected(true);
            } else {
                v.setSelected(false);
            }
            i++;
        }

        return item;
    }

    private void themingItem(UserActionBarItemView item) {
        if (item != null) {
            Compatibility.setBackgroundForView(item, getBottomBarDrawable());
        }
    }

    /**
     * Returns the item's index in mItems, or -1 for a null item, an empty list or an item that is
     * not in the list.
     */
    private int getItemPosition(UserActionBarItemView item) {
        int ret = -1;
        if (item != null && mItems != null && mItems.size() != 0) {
            ret = mItems.indexOf(item);
        }

        return ret;
    }

    public int getCurrentItem() {
        return mCurrentPage;
    }

    public UserActionBarItemView getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    /**
     * Returns the first item whose type matches. TextUtils.equals treats two nulls as equal, so a
     * null type matches an item whose type is null.
     */
    public UserActionBarItemView getItem(String type) {
        UserActionBarItemView ret = null;
        for (UserActionBarItemView v : mItems) {
            if (v != null) {
                if (TextUtils.equals(v.getType(), type)) {
                    ret = v;
                    break;
                }
            }
        }

        return ret;
    }

    public boolean hasItems() {
        return mItems != null && mItems.size() > 0;
    }

    public UserActionBarItemView addItem(UserActionBarItemView item) {
        return addItem(item, -1);
    }

    /**
     * Adds tab view to tabs container
     * @param item
     * @param position
     */
    public UserActionBarItemView addItem(UserActionBarItemView item, int position) {
        if (item == null) {
            return null;
        }

        // Theming and view mode are applied even to an item that is already present, so adding it
        // again refreshes them without adding it twice.
        themingItem(item);

        // The mode in force at the time of adding decides text or icon; a later setTabsMode call
        // does not change items already added.
        if (isTabsMode()) { // soft mode
            item.setViewMode(UserActionBarItemView.ViewModeType.TEXT);
        } else {
            item.setViewMode(UserActionBarItemView.ViewModeType.ICON);
        }
        item.setViewContentAligment(UserActionBarItemView.ViewContentAligmentType.CENTER);

        if (!mItems.contains(item)) {
            mItems.add(item);
            // Re-applies the selection so that the new item is selected if its index equals
            // mCurrentPage.
            highlightSelectedItem();

            item.setOnClickListener(mActionHandler);
            // Equal weights make the items share the holder's width.
            LayoutParams parms = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, 1);

            // A negative position appends the view; a non-negative position must not exceed the
            // holder's child count, or addView throws.
            if (position >= 0) {
                mItemsHolder.addView(item, position, parms);
            } else {
                mItemsHolder.addView(item, parms);
            }
        }

        return item;
    }

    public boolean hasItem(String type) {
        boolean ret = false;
        for (UserActionBarItemView v : mItems) {
            if (v != null) {
                if (TextUtils.equals(v.getType(), type)) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Builds the child views. It must run once before any item or mode method, since those methods
     * use mItemsHolder and the two lines.
     */
    protected void onInitViews() {
        setOrientation(LinearLayout.VERTICAL);

        int lineWidth;
        mTopLine = new View(getContext());
        mTopLine.setVisibility(View.GONE);
        // The top line uses the resource color directly, not the current value of selectionColor.
        mTopLine.setBackgroundColor(getResources().getColor(R.color.user_ab_selector_color));
        lineWidth = getResources().getDimensionPixelSize(R.dimen.user_ab_top_line_width);
        addView(mTopLine,
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    lineWidth));

        mItemsHolder = new LinearLayout(getContext());
        mItemsHolder.setOrientation(LinearLayout.HORIZONTAL);
        addView(mItemsHolder,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

        mBottomLine = new View(getContext());
        mBottomLine.setVisibility(View.GONE);
        mBottomLine.setBackgroundColor(Color.rgb(90, 90, 90));
        lineWidth = getResources().getDimensionPixelSize(R.dimen.user_ab_bottom_line_width);
        addView(mBottomLine,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        lineWidth));
    }

    /**
     * This setter and the ones below apply only to items currently in the bar; items added later
     * keep their own settings.
     */
    public void setTextOrientation(int textOrientation) {
        if (mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextOrientation(textOrientation);
                }
            }
        }
    }

    public void setTextSize(float textSize) {
        if (mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextSize(textSize);
                }
            }
        }
    }

    public void setTextSize(int unit, float size) {
        if (mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextSize(unit, size);
                }
            }
        }
    }

    public void setTextColor(int color) {
        if (mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextColor(color);
                }
            }
        }
    }

    public void setSelectedTextColor(int selTextColor) {
        for (UserActionBarItemView item : mItems) {
            if (item != null) {
                item.setSelectedTextColor(selTextColor);
            }
        }
    }

    /**
     * Proceeds touch events from items by self
     */
    private class ButtonActionHandler implements OnClickListener {

        /**
         * Resolves the clicked view to an item. A UserActionBarItemView stored as the view's tag
         * wins over the view itself, so a view tagged with an item reports that item; any other
         * view gives null.
         */
        private UserActionBarItemView getWrappedView(View v) {
            UserActionBarItemView ret = null;
            if (v instanceof UserActionBarItemView || v.getTag() instanceof UserActionBarItemView) {
                ret = v.getTag() instanceof UserActionBarItemView ? (UserActionBarItemView) v.getTag() : (UserActionBarItemView) v;
            }

            return ret;
        }

        @Override
        public void onClick(View v) {
            UserActionBarItemView wrappedView = getWrappedView(v);

            // Clicks are dropped when no listener is set or when either busy flag is on.
            if (wrappedView != null && mActionListener != null
                    && isFragmentTransitionInProgress() == false
                    && isActionBarAnimating() == false) {
                // Args are read before setCurrentItem(position), which stores null for this type.
                // So a Bundle stored by setCurrentItem(type, false, args) reaches the listener on
                // the next click only, and later clicks get null. If the item is not in mItems,
                // position is -1, args stays null and every item is deselected.
                int position = getItemPosition(wrappedView);
                UserActionBarItemView item = UserActionBarView.this.getItem(position);
                Bundle args = null;
                if (item != null) {
                    args = UserActionBarView.this.argsMap.get(item.getType());
                }
                setCurrentItem(position);
                mActionListener.itemSelected(wrappedView, position, args);
            }
        }
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(int selectionColor) {
        this.selectionColor = selectionColor;
    }

    /**
     * @return true when tabs mode is set
     */
    public boolean isTabsMode() {
        return mIsTabsMode;
    }

    private boolean mIsTabsMode;

    /**
     * Requires onInitViews to have run. Only the visibility of the lines changes here; item view
     * modes are set when the items are added.
     */
    public void setTabsMode(boolean isTabsMode) {
        setSoftTabsMode(isTabsMode);

        if (isTabsMode) {
            mTopLine.setVisibility(View.VISIBLE);
            mBottomLine.setVisibility(View.VISIBLE);
        } else {
            mTopLine.setVisibility(View.GONE);
            mBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the holder and the list but leaves mCurrentPage and the stored args unchanged.
     */
    public void removeAllItems() {
        if (mItems != null && mItems.size() != 0) {
            mItemsHolder.removeAllViews();
            mItems.clear();
        }
    }

    /**
     * Removes tab from container (i.e. icon + label)
     * @param item: tab to remove
     * @return index of just removed tab
     */
    public int removeItem(UserActionBarItemView item) {
        // Returns the removed index or -1. mCurrentPage is not adjusted, so later highlighting
        // counts positions in the shortened list.
        int ret = -1;
        if (mItems.contains(item)) {
            ret = mItems.indexOf(item);
            mItemsHolder.removeView(item);
            mItems.remove(item);
        }

        return ret;
    }

    public void setOnActionListener(OnActionListener listener) {
        mActionListener = listener;
    }

    /**
     * {@link #setCurrentItem(String)}
     * @param position defines position
     */
    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }


    public void setCurrentItem(String type) {
        setCurrentItem(type, false);
    }

    /**
     * {@link #setCurrentItem(int, boolean)}
     * @param type
     */
    public void setCurrentItem(String type, boolean performClick) {
        setCurrentItem(type, performClick, null);
    }

    /**
     * Sets current item by its type and updates selected state of all items
     * @param type: defines item by its type
     * @param performClick: flag that defines if perform click must be generated
     * @param args: optional parameter, if do not need should be set to null
     */
    public void setCurrentItem(String type, boolean performClick, Bundle args) {
        // Marks every item whose type matches as selected and all others as deselected. With
        // duplicate types, mCurrentPage ends at the last match and each match is clicked. When
        // nothing matches, mCurrentPage is unchanged but every item is deselected. Args are stored
        // before performClick, so the click handler passes them to the listener.
        for (UserActionBarItemView v : mItems) {
            if (v != null) {

                if (TextUtils.equals(v.getType(), type)) {
                    mCurrentPage = mItems.indexOf(v);
                    v.setSelected(true);
                    argsMap.put(v.getType(), args);

                    if (performClick) {
                        v.performClick();
                    }
                } else {
                    v.setSelected(false);
                }
            }
        }
    }

    /**
     * Sets current item by position and highlights it
     * @param position: defines position of selected item
     */
    public void setCurrentItem(int position, boolean performClick) {
        setCurrentItem(position, performClick, null);
    }

    public void setCurrentItem(int position, boolean performClick, Bundle args) {
        // The position is stored unchecked; highlightSelectedItem returns null when it is out of
        // range, so nothing is stored or clicked.
        mCurrentPage = position;
       UserActionBarItemView item = highlightSelectedItem();

        if (item != null) {
            argsMap.put(item.getType(), args);

            if (performClick) {
                item.performClick();
            }
        }
    }

    /**
     * Sets tabs mode without changing the lines visibility
     * @param isTabsMode
     */
    public void setSoftTabsMode(boolean isTabsMode) {
        // Only affects the view mode chosen for items added later.
        mIsTabsMode = isTabsMode;
    }

    /**
     * Overrides the mode that addItem chose, for current items only.
     */
    public void setViewsMode(UserActionBarItemView.ViewModeType viewMode) {
        if (mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setViewMode(viewMode);
                }
            }
        }
    }

}
