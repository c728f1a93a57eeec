/*
 * A text view that shows an Ad's title in the theme's ad price color with
 * RobotoTextViewMediumStyle applied. Unlike the footer views, onInitViews sets neither gravity nor
 * layout params, so those come from the parent or from XML. The styling runs only when
 * FeaturedHeaderView_ calls onInitViews after inflation.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

public class FeaturedHeaderView extends AppCompatTextView implements AdView {

    private Ad ad;
    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;

    public FeaturedHeaderView(Context context) {
        super(context);
    }

    public FeaturedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInitViews() {
        setTextColor(themeAdPriceFontColor);
        int padding = ResourcesManager.getInstance(getContext()).dpiToPixels(8.0F);
        // The left and top get the base value, the right gets none and the bottom gets half: with
        // 16 the padding is 16, 16, 0, 8.
        setPadding(padding, padding, 0, padding/2);
        setTextAppearance(getContext(), R.style.RobotoTextViewMediumStyle);
    }

    @Override
    public Ad getData() {
        return ad;
    }

    @Override
    public void setData(Ad ad) {
        // A null argument stores null and leaves the shown title as it was.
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
