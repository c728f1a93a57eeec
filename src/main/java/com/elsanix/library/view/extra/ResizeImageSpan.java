package com.elsanix.library.view.extra;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image inside the text that is scaled down, keeping its proportions, to the width of the text
 * view when it is wider.
 */
public class ResizeImageSpan extends ImageSpan {

    private final int maxWidth;

    public ResizeImageSpan(Drawable drawable, String source, int maxWidth) {
        super(drawable, source);
        this.maxWidth = maxWidth;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        Rect bounds = drawable.getBounds();
        if (maxWidth > 0 && bounds.width() > maxWidth) {
            int height = bounds.height() * maxWidth / bounds.width();
            drawable.setBounds(0, 0, maxWidth, height);
        }
        return drawable;
    }
}
