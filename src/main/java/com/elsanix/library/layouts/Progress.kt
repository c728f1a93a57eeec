/*
 * Builds a single large-style ProgressBar with the given id, visibility and layout params. lp has
 * no default, so each caller picks params that suit its parent.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.elsanix.library.R
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView

class Progress(private val vid: Int = R.id.progress,
               private val visibilityFlag: Int = View.GONE,
               private val lp: ViewGroup.LayoutParams) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return ankoView({ ProgressBar(it, null, android.R.attr.progressBarStyleLarge) }, theme = 0) {
                id = vid

                layoutParams = lp

                visibility = visibilityFlag
            }
        }
    }
}
