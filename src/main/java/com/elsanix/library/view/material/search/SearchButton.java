/*
 * An image view for the search UI's button that keeps AppCompatImageView's behaviour unchanged;
 * each constructor only forwards to the matching superclass constructor.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SearchButton extends AppCompatImageView{
    public SearchButton(Context context) {
        super(context);
    }

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
