/*
 * A centered, full-width text row that shows an Ad's title in the theme's secondary list-item
 * color with the RobotoTextViewMediumStyle appearance. It implements AdView, but only getData and
 * setData do anything. onInitViews applies the styling, and FeaturedFooterView_ runs it after
 * inflation; these constructors do not.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

public class FeaturedFooterView extends AppCompatTextView implements AdView {

    private Ad ad;
    /**
     * Theme color that onInitViews applies as the text color.
     */
    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    public FeaturedFooterView(Context context) {
        super(context);
    }

    public FeaturedFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInitViews() {
        setGravity(Gravity.CENTER);
        setTextColor(listItemSecondFontColor);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int padding = ResourcesManager.getInstance(getContext()).dpiToPixels(8.0F);
        // There is no side padding, and the top gets half the base value by integer division: a
        // base of 17 gives 8 on top and 17 on the bottom.
        setPadding(0, padding/2, 0, padding);
        setTextAppearance(getContext(), R.style.RobotoTextViewMediumStyle);
    }

    @Override
    public Ad getData() {
        return ad;
    }

    @Override
    public void setData(Ad ad) {
        // A null ad is kept, but the old text is not cleared.
        this.ad = ad;
        if (ad != null) {
            setText(ad.getTitle());
        }
    }


    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setFavorite(boolean isFavorite) {

    }

    @Override
    public void cancel() {

    }
}
