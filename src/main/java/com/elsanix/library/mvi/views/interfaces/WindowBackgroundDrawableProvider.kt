/*
 * Supplies an optional Drawable for a window background; it may return null.
 */
package com.elsanix.library.mvi.views.interfaces

import android.graphics.drawable.Drawable

interface WindowBackgroundDrawableProvider {
    fun backgroundDrawable(): Drawable?
}
