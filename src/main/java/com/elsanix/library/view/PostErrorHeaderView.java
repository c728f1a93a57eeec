package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The line above a posting form that shows the error the site gave for it.
 */
public class PostErrorHeaderView extends TextView {

    public PostErrorHeaderView(Context context) {
        super(context);
    }

    public PostErrorHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostErrorHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
