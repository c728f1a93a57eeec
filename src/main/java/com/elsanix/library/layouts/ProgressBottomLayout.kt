/*
 * Builds a fixed-height loading strip: a vertical, centered LinearLayout with a fixed ARGB
 * background that holds one loading text. It starts GONE by default, and callers show it later by
 * id. relativeRoot picks the layout params class for the parent, so the same strip can be pinned
 * to the bottom of a RelativeLayout or stacked in a LinearLayout.
 */
package com.elsanix.library.layouts

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elsanix.library.R
import com.elsanix.library.view.PatchedTextView_
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent

class ProgressBottomLayout(private val vid: Int = -1,
                           private val visibilityFlag: Int = View.GONE,
                           private val relativeRoot: Boolean
) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with (ui) {
            return linearLayout {
                // Only positive ids are applied, so with the default -1 the view's id is left
                // untouched.
                if (vid > 0) {
                    id = vid
                }

                var hight = dimen(R.dimen.progress_bottom_height)

                // Only RelativeLayout params can carry the alignParentBottom rule;
                // FragmentListLayout passes true for this.
                if(relativeRoot) {
                    layoutParams = RelativeLayout.LayoutParams(matchParent, hight).apply {
                        alignParentBottom()
                    }
                } else {
                    layoutParams = LinearLayout.LayoutParams(matchParent, hight)
                }

                // Vertical padding only
                val paddingSize = dip(4)
                setPadding(0, paddingSize, 0, paddingSize)
                // parseColor accepts #RRGGBB or #AARRGGBB; the eight-digit form sets alpha as well
                // as color.
                backgroundColor = Color.parseColor("#CDFFFFFF")
                gravity = Gravity.CENTER
                orientation = LinearLayout.VERTICAL
                visibility = visibilityFlag

                ankoView({ PatchedTextView_.build(it) }, theme = 0) {
                    id = R.id.loading_text
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    textSizeDimen = R.dimen.partial_progress_bottom_txt_size_1
                    textColor = Color.parseColor("#707070")
                    setText(R.string.common_loading)
                }

            }
        }
    }
}
