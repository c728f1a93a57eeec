/*
 * Stand-in for Anko (org.jetbrains.anko.appcompat.v7), which no registry serves: the toolbar type that an in-app
 * event receiver takes (a plain AppCompat toolbar), and its themed builder.
 */
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView

open class _Toolbar(ctx: Context) : Toolbar(ctx)

inline fun ViewManager.themedToolbar(theme: Int, init: _Toolbar.() -> Unit): _Toolbar = ankoView({ _Toolbar(it) }, theme, init)
