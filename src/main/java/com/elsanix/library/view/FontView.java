/*
 * A bare View that only carries a Typeface, exposed through getFontTypeface. Nothing here assigns
 * the @ACustomFont field, so the getter returns null unless the annotation's handling fills it.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class FontView extends View {

    @ACustomFont(vvalue = R.string.font_helvetica_neue_medium) private Typeface fontTypeface;

    public FontView(Context context) {
        super(context);
    }

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Typeface getFontTypeface(){
        return fontTypeface;
    }
}
