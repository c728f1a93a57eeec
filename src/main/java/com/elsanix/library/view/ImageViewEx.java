/*
 * An AppCompatImageView that meets the SelfLoadingImage contract with empty onLoaded and
 * onCanceled callbacks, so finishing or cancelling a load changes nothing here; subclasses can
 * override either hook.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elsanix.library.net.image.SelfLoadingImage;

public class ImageViewEx extends AppCompatImageView implements SelfLoadingImage {

    public ImageViewEx(Context context){
        super(context);
    }

    public ImageViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onCanceled(Object additionalInfo) {
    }

}
