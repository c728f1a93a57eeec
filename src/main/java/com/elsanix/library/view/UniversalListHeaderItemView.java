/*
 * Shows the header row of a universal list: a vertically centred RelativeLayout around one text
 * view. onInit sets the gravity, onInitViews colours the text with textColor once textView is
 * bound, and setData fills the row from an item. setTextColor can later replace that colour.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

/**
 * The header row of a universal list: its text, id and tag come from the item.
 */
public class UniversalListHeaderItemView extends RelativeLayout {

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    @AThemeColor(vvalue = R.attr.themeBreadcrumbsFontColor)
    private int textColor;

    public UniversalListHeaderItemView(Context context) {
        super(context);
    }

    public UniversalListHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalListHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    protected void onInitViews() {
        getTextView().setTextColor(getTextColor());
    }

    public void setData(UniversalListItem item) {
        if (item != null) {
            setId(item.getId());
            // Items flagged as HTML have their text converted to styled text, and others are shown
            // as they are. A null item leaves the row unchanged.
            getTextView().setText(item.isHtml() ? HtmlHelper.fromHtml(item.getText()) : item.getText());
            setTag(item);
        }
    }

    /**
     * This changes only the text view's colour; the textColor field keeps its value.
     */
    public void setTextColor(int textColor) {
        getTextView().setTextColor(textColor);
    }
}
