/*
 * Supplies the values that MaterialPostFieldSetView needs before its onInit runs. Each constructor
 * calls init, which reads selectFieldHeight from a dimension resource and fetches the
 * WindowManager. Only then does it call onInit, which measures the display through wm. No layout
 * is inflated for this view. onFinishInflate only notifies this instance's notifier, and only
 * once. The build factories call onFinishInflate for instances created in code.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialPostFieldSetView_ extends MaterialPostFieldSetView
    implements HasViews {

 private boolean alreadyInflated = false ;

 private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public MaterialPostFieldSetView_(Context context) {
        super(context);
        init();
    }

    public MaterialPostFieldSetView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static MaterialPostFieldSetView build(Context context, AttributeSet attrs) {
        MaterialPostFieldSetView_ instance = new MaterialPostFieldSetView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // getDimension returns a pixel value as a float, and addSelectView truncates it to int.
        selectFieldHeight = getContext().getResources().getDimension(R.dimen.view_material_favorite_location_item_height);
        wm=(WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Must come after the wm assignment, because onInit calls wm.getDefaultDisplay.
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        // Only the first call sends a notification; later calls just run the super method.
        if (!alreadyInflated) {
            alreadyInflated = true;
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static MaterialPostFieldSetView build(Context context) {
        MaterialPostFieldSetView_ instance = new MaterialPostFieldSetView_(context);
        instance.onFinishInflate();
        return instance;
    }

}
