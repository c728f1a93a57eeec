/*
 * Makes a back arrow drawable for a toolbar's up button, or null when no toolbar or context is
 * given.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarUpIndicatorProducer {

  public static Drawable backArrow(Toolbar toolbar) {
    return backArrow(toolbar != null ? toolbar.getContext() : null);
  }

  public static Drawable backArrow(Context context) {
    final Drawable upDrawable;
    final DrawerArrowDrawable arrowDrawable;
    if (context != null) {
      arrowDrawable = new DrawerArrowDrawable(context);
      arrowDrawable.setVerticalMirror(true);
      // Progress 1 puts DrawerArrowDrawable fully in its arrow shape rather than the hamburger;
      // vertical mirroring is set just before.
      arrowDrawable.setProgress(1);
      upDrawable = arrowDrawable;
    } else {
      upDrawable = null;
    }
    return upDrawable;
  }
}
