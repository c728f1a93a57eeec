/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: the context that the app's code-built layouts
 * (com.elsanix.library.layouts) add their views to. createDelegate hands every view added to it on to the owner.
 */
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T

    companion object {
        fun <T : ViewGroup> createDelegate(owner: T): AnkoContext<T> = DelegatingAnkoContext(owner)
    }
}

private class DelegatingAnkoContext<T : ViewGroup>(override val owner: T) : AnkoContext<T> {
    override val ctx: Context
        get() = owner.context

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (params == null) owner.addView(view) else owner.addView(view, params)
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) = owner.updateViewLayout(view, params)

    override fun removeView(view: View) = owner.removeView(view)
}
