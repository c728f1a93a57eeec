/*
 * A horizontal-or-vertical LinearLayout used as the search edit frame with no behaviour of its
 * own. Its four constructors forward to the matching LinearLayout constructors; the four-argument
 * form, with defStyleRes, exists in LinearLayout only from API level 21.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SearchEditFrame extends LinearLayout {
    public SearchEditFrame(Context context) {
        super(context);
    }

    public SearchEditFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchEditFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
