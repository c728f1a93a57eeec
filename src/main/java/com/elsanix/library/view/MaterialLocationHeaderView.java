/*
 * Text view that shows a list section header from a LocationHeader, with its gravity, caps, text
 * and the accent color. Extending PatchedTextView gives these setters its plain-text fallbacks.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.utils.common.managers.ResourcesManager;

public class MaterialLocationHeaderView extends PatchedTextView {

    public void setData(LocationHeader headerData) {
        // A null header leaves the view unchanged.
        if (headerData != null) {
            setGravity(headerData.getGravity());
            setAllCaps(headerData.isUppercase());
            setText(headerData.getText());
            setTextColor(ResourcesManager.getInstance().getColor(R.color.colorAccent));
        }
    }

    /**
     * Empty hook that MaterialLocationHeaderView_ calls once the view finishes inflating.
     */
    protected void onInitViews() {
    }

    public MaterialLocationHeaderView(Context context) {
        super(context);
    }

    public MaterialLocationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialLocationHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
