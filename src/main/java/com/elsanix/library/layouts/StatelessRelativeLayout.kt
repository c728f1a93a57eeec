/*
 * Offers two lparams extensions, usable only inside this class's scope, so children declared in a
 * DSL block of this layout get RelativeLayout.LayoutParams. One of them takes a block for rules
 * and margins. Both default to wrap content and return the view so calls can be chained.
 */
package com.elsanix.library.layouts

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.elsanix.library.view.extra.RelativeLayoutEx
import com.velvetro.utils.common.helpers.Logger

// Skips saving the view hierarchy state of this layout and its children
open class StatelessRelativeLayout(ctx: Context) : RelativeLayoutEx(ctx)  {
    /**
     * init runs on the new params before they are assigned, so rules and margins are already set
     * when the view receives them.
     */
    fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            init: RelativeLayout.LayoutParams.() -> Unit
    ): T {
        val params = RelativeLayout.LayoutParams(width, height)
        params.init()
        this.layoutParams = params
        return this
    }

    override fun saveHierarchyState(container: SparseArray<Parcelable>) {
        Logger.d("StatelessRelativeLayout", "Skip state saving")
    }

    fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): T {
        this.layoutParams = RelativeLayout.LayoutParams(width, height)
        return this
    }

}
