/*
 * Stand-in for Anko (org.jetbrains.anko.appcompat.v7), which no registry serves: the toolbar type that an in-app
 * event receiver takes (a plain AppCompat toolbar).
 */
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import androidx.appcompat.widget.Toolbar

open class _Toolbar(ctx: Context) : Toolbar(ctx)
