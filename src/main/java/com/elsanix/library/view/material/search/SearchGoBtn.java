/*
 * An image view for the search UI's go control that keeps AppCompatImageView's behaviour
 * unchanged; each constructor only forwards to the matching superclass constructor.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SearchGoBtn extends AppCompatImageView {
    public SearchGoBtn(Context context) {
        super(context);
    }

    public SearchGoBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchGoBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
