/*
 * Shows one UniversalListItem as a swipeable row that has a separate front view. A subclass calls
 * onInit during construction and onInitViews after binding front and textView. onInitViews paints
 * front with the theme background color and textView with the theme text color. setData fills in
 * the text, parsing it as HTML when the item says so, clears compound drawables and stores the
 * item as the tag. setDividerEnabled sets or clears the background of the row itself, not of
 * front.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

public class UniversalSwipeableListItemView
        extends RelativeLayout
        implements ViewWithDivider {

    @AThemeColor(vvalue = R.attr.themeBgColor)
    private int bgColor;

    /**
     * This child receives the background color, which leaves the row's own background free for the
     * divider.
     */
    protected View front;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;

    public UniversalSwipeableListItemView(Context context) {
        super(context);
    }

    public UniversalSwipeableListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalSwipeableListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Reads of the color fields are intercepted by ThemesAspect to supply theme colors
    private int getBgColor() {
        return bgColor;
    }

    private int getTextColor() {
        return textColor;
    }

    protected View getFront() {
        return front;
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Both front and textView must already be bound, or this throws a NullPointerException.
     */
    protected void onInitViews() {
        getFront().setBackgroundColor(getBgColor());
        getTextView().setTextColor(getTextColor());
    }

    public void setData(UniversalListItem universalListItem) {
        // A null item leaves the row's previous content in place.
        if (universalListItem == null) {
            return;
        }

        setId(universalListItem.getId());

        getTextView().setText(universalListItem.isHtml() ? HtmlHelper.fromHtml(universalListItem.getText()) : universalListItem.getText());

        // Each case, default included, clears the compound drawables, so a recycled row keeps no
        // icons from an earlier item.
        switch (universalListItem.getUniversalListItemType()) {
            case ITEM:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            case ITEM_WITH_ARROW:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            case SWIPEABLE_ITEM:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            case SWIPEABLE_ITEM_WITH_ARROW:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            case HTML_ITEM:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            default:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;
        }

        // Lets code holding the row get the bound item back through getTag().
        setTag(universalListItem);
    }

    @Override
    public void setDividerEnabled(boolean isDividerEnabled) {
        if (isDividerEnabled) {
            setBackgroundResource(R.drawable.ic_background_divider);
        } else {
            Compatibility.setBackgroundForView(this, null);
        }
    }

}
