/*
 * Stand-in for Anko (org.jetbrains.anko.custom), which no registry serves: ankoView builds a view with the context of
 * the view manager it is called on (themed when a theme is given), runs its init block and adds it to that manager.
 */
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.appcompat.view.ContextThemeWrapper
import org.jetbrains.anko.AnkoContext

inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val context = managerContext(this)
    val view = factory(if (theme == 0) context else ContextThemeWrapper(context, theme))
    view.init()
    addToManager(this, view)
    return view
}

@PublishedApi
internal fun managerContext(manager: ViewManager): Context = when (manager) {
    is ViewGroup -> manager.context
    is AnkoContext<*> -> manager.ctx
    else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
}

/** A view keeps the layout params its init block gave it; else it gets the default ones of its parent. */
@PublishedApi
internal fun addToManager(manager: ViewManager, view: View) {
    if (manager is ViewGroup) manager.addView(view) else manager.addView(view, view.layoutParams)
}
