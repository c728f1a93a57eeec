/*
 * A text view for the search UI's badge that keeps AppCompatTextView's behaviour unchanged; each
 * constructor only forwards to the matching superclass constructor.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SearchBadge extends AppCompatTextView{
    public SearchBadge(Context context) {
        super(context);
    }

    public SearchBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
