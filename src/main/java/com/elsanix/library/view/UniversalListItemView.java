/*
 * Shows one UniversalListItem as a line of text inside a RelativeLayout. onInit and onInitViews
 * are hooks for a subclass: onInit is called during construction, and onInitViews once textView
 * has been bound, since it dereferences textView. setData fills in the text, clears compound
 * drawables and stores the item as the view tag. setDividerEnabled switches the background between
 * the divider drawable and none.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class UniversalListItemView
        extends RelativeLayout
        implements ViewWithDivider {

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int textColor;

    public UniversalListItemView(Context context) {
        super(context);
    }

    public UniversalListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Reads of this field are intercepted by ThemesAspect to supply the theme color
    private int getTextColor() {
        return textColor;
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * textView must already be bound, or this throws a NullPointerException.
     */
    protected void onInitViews() {
        getTextView().setTextColor(getTextColor());
    }

    /**
     * Same as setData(item, false), so the text is shown without word capitalization.
     */
    public void setData(UniversalListItem universalListItem) {
        setData(universalListItem, false);
    }

    public void setData(UniversalListItem universalListItem, boolean capitalizeWords) {
        // A null item leaves the view showing whatever it held before.
        if (universalListItem == null) {
            return;
        }

        setId(universalListItem.getId());

        // Capitalization is applied to the raw string first, and HTML parsing below then works on
        // that result.
        String text = capitalizeWords ?
                WordCapitalize.capitalizeEveryWord(universalListItem.getText()):
                universalListItem.getText();
        getTextView().setText(universalListItem.isHtml() ? HtmlHelper.fromHtml(text) : text);

        // Every branch, default included, removes the text view's compound drawables, so a reused
        // view does not keep icons from an earlier item.
        switch (universalListItem.getUniversalListItemType()) {
            case ITEM:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            case ITEM_WITH_ARROW:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            case HTML_ITEM:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;

            default:
                getTextView().setCompoundDrawables(null, null, null, null);
                break;
        }

        // Keeps the bound item on the view so that code holding the view can read it back with
        // getTag().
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
