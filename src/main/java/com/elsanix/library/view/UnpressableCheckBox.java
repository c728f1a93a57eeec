package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box inside a clickable row: the row's pressed state does not pass to it, so only its
 * checked state shows.
 */
public class UnpressableCheckBox extends AppCompatCheckBox {

    public UnpressableCheckBox(Context context) {
        super(context);
    }

    public UnpressableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        // the row shows the press
    }
}
