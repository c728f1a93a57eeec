/*
 * A collapsing toolbar layout that changes the parent's private title flag around its own layout
 * pass. When the size did not change and the title is enabled, it turns the flag off while the
 * parent's onLayout runs and turns it back on afterwards. One helper writes the flag through
 * reflection. If the field cannot be found or written, the flag stays as it was and the pass runs
 * with the title enabled.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Field;

/**
 * Keeps the collapsing title from being laid out again on layout passes without size changes.
 */

public class CollapsingToolbarLayoutEx extends CollapsingToolbarLayout {

    private final static String TAG = CollapsingToolbarLayoutEx.class.getSimpleName();

    public CollapsingToolbarLayoutEx(Context context) {
        super(context);
    }
    // Writes the parent's private collapsing-title flag via reflection.
    private void setCollapsingTitleEnabledFieldState(boolean state) {
        try {
            // getDeclaredField searches only CollapsingToolbarLayout itself, not its superclasses;
            // if no field has this name, the NoSuchFieldException is caught below.
            Field f = CollapsingToolbarLayout.class.getDeclaredField("mCollapsingTitleEnabled");
            f.setAccessible(true);
            f.setBoolean(this, state);
        } catch (NoSuchFieldException e) {
            if (VelvetroApplication.DEBUG) {
                // Failures are logged, with an empty message, only when
                // VelvetroApplication.DEBUG is set; otherwise they are silent.
                Logger.e(TAG, "");
            }
        } catch (IllegalAccessException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "");
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Records whether this pass turned the flag off, so it is restored only in that case.
        boolean needReset = false;

        boolean enabledTitleBeforeLayout = isTitleEnabled();
        // For example, a pass with changed false and the title on sets the flag false, lets
        // super.onLayout run, then writes true back. A pass with changed true runs untouched.
        if(enabledTitleBeforeLayout && !changed) {
            setCollapsingTitleEnabledFieldState(false);

            needReset = true;
        }
        super.onLayout(changed, l, t, r, b);

        if (needReset) {
            // Writes back the value read before layout, which is always true on this path.
            setCollapsingTitleEnabledFieldState(enabledTitleBeforeLayout);
        }

    }

    public CollapsingToolbarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
