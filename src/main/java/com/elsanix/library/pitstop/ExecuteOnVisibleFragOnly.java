/*
 * Pit stop that runs the callback right away for any source that is not a Fragment. For a
 * Fragment, it runs the callback only when the view exists and part of it is visible on screen.
 */
package com.elsanix.library.pitstop;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

@APitStopTarget(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
public class ExecuteOnVisibleFragOnly extends BasePitStop {
    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray objectsArray) {
        super.takeControl(id, context, source, callback, objectsArray);

        if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    Rect scrollBounds = new Rect();

                    view.getHitRect(scrollBounds);

                    // getLocalVisibleRect overwrites scrollBounds and returns false when no part
                    // of the view is visible, such as a fragment scrolled fully off screen, so the
                    // callback is skipped.
                    if (view.getLocalVisibleRect(scrollBounds)) {
                        callback.run();
                    }
                }
            }
        } else {
            callback.run();
        }
    }
}
