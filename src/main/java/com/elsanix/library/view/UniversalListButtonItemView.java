package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elsanix.library.model.UniversalListItem;

/**
 * A button row of a universal list: the button shows the item's text, and the row carries the
 * item's id and the item as its tag, as the other rows do.
 */
public class UniversalListButtonItemView extends RelativeLayout {

    protected PatchedTextView button;

    public UniversalListButtonItemView(Context context) {
        super(context);
    }

    public UniversalListButtonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(UniversalListItem item) {
        if (item != null) {
            setId(item.getId());
            button.setText(item.getText());
            setTag(item);
        }
    }
}
