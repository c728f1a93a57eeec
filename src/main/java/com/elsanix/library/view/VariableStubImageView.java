/*
 * An ImageView that shows a placeholder when it is given a null image. Each of the four image
 * setters first resets the scale type to FIT_CENTER. It then either passes a non-null image on to
 * ImageView or calls assignStub, which stretches the placeholder with FIT_XY. The placeholder is
 * chosen from XML attributes read in the constructors: sizeType 0 selects stubSmall, 1 selects
 * stubLarge, and any other value shows no image.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elsanix.library.R;

public class VariableStubImageView extends ImageView {

    private int sizeType;
    private Drawable stubSmall;
    private Drawable stubLarge;

    /**
     * Reads no attributes, so sizeType stays 0 and stubSmall stays null, and a null image then
     * clears the view.
     */
    public VariableStubImageView(Context context) {
        super(context);
    }

    public VariableStubImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributesValues(context, attrs);
    }

    public VariableStubImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributesValues(context, attrs);
    }

    public VariableStubImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        applyAttributesValues(context, attrs);
    }

    private void applyAttributesValues(Context context, AttributeSet attrs) {
        // Passing 0 for both default style and default resource means values come only from the
        // given attributes and the current theme. A missing sizeType reads as 0, and a missing
        // stub reads as null.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VariableStubImageView, 0, 0);

        try {
            sizeType = typedArray.getInt(R.styleable.VariableStubImageView_sizeType, 0);
            stubSmall = typedArray.getDrawable(R.styleable.VariableStubImageView_stubSmall);
            stubLarge = typedArray.getDrawable(R.styleable.VariableStubImageView_stubLarge);
        } catch (Exception e) {
            throw e;
        } finally {
            typedArray.recycle();
        }
    }

    private boolean isNull(Object object) {
        return object == null;
    }

    private void assignStub() {
        setScaleType(ScaleType.FIT_XY);

        // Calls ImageView's setter directly, because the override here would reset the scale type
        // and, with a null stub, call assignStub again without end. Example: with sizeType 1,
        // setImageBitmap(null) sets FIT_CENTER, then FIT_XY, and shows stubLarge.
        super.setImageDrawable(
                sizeType == 0 ?
                        stubSmall :
                        sizeType == 1 ?
                                stubLarge :
                                null);
    }

    private void revertScaleType() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        revertScaleType();

        if (!isNull(bm)) {
            super.setImageBitmap(bm);
        } else {
            assignStub();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        revertScaleType();

        if (!isNull(drawable)) {
            super.setImageDrawable(drawable);
        } else {
            assignStub();
        }
    }

    @Override
    public void setImageIcon(Icon icon) {
        revertScaleType();

        if (!isNull(icon)) {
            super.setImageIcon(icon);
        } else {
            assignStub();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        revertScaleType();

        if (!isNull(uri)) {
            super.setImageURI(uri);
        } else {
            assignStub();
        }
    }

}
