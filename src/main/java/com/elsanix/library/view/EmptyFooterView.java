/*
 * A full-width, centered text row for a RecyclerView that shows an Ad's title. It implements
 * AdView so it can sit among other ad rows, but only getData and setData have any effect. The
 * constructors do not call onInitViews, which holds the layout setup; EmptyFooterView_ calls it
 * once the view finishes inflating.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.velvetro.utils.common.managers.ResourcesManager;

public class EmptyFooterView extends AppCompatTextView implements AdView {

    private Ad ad;

    public EmptyFooterView(Context context) {
        super(context);
    }

    public EmptyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInitViews() {
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int padding = ResourcesManager.getInstance(getContext()).dpiToPixels(8.0F);
        // The top padding is three times the others: if ResourcesManager returns 16 for 8.0F, the
        // padding is 16, 48, 16, 16.
        setPadding(padding, padding * 3, padding, padding);
    }

    @Override
    public Ad getData() {
        return ad;
    }

    @Override
    public void setData(Ad ad) {
        // A null ad is stored, but the previously shown title stays on screen.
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
