package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty, unclickable row that spaces the groups of a universal list apart.
 */
public class UniversalListGapItemView extends View {

    private static final int GAP_HEIGHT_DP = 16;

    public UniversalListGapItemView(Context context) {
        super(context);
    }

    public UniversalListGapItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onInit() {
        setEnabled(false);
        setMinimumHeight((int) (GAP_HEIGHT_DP * getResources().getDisplayMetrics().density));
    }
}
