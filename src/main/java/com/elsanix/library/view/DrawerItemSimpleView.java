package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.model.DrawerItem;

/**
 * A row of the settings list: the item's icon and text.
 */
public class DrawerItemSimpleView extends LinearLayout {

    protected TextView textView;

    public DrawerItemSimpleView(Context context) {
        super(context);
    }

    public DrawerItemSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerItemSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The item's colour and gravity apply only when it gives them.
     */
    public void setData(DrawerItem item) {
        textView.setText(item.getText());
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        if (item.getTextColor() != null) {
            textView.setTextColor(item.getTextColor());
        }
        if (item.getTextGravity() != null) {
            textView.setGravity(item.getTextGravity());
        }
    }
}
