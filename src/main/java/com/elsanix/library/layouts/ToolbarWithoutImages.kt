/*
 * Builds a themed toolbar inside the Anko context given to createView, with id, height, margins
 * and insets taken from dimension resources, and returns it as the view. Its layout params come
 * from AppBarLayout, and the toolbar opts out of any scrolling behaviour there.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import com.elsanix.library.R
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class ToolbarWithoutImages {
    fun createView(ui: AnkoContext<ViewGroup>) : View{
        return  ui.run{
            themedToolbarEx_(R.style.MaterialThemeOverlay_ActionBar_WhiteText) {
                id = R.id.ad_toolbar
                layoutParams = AppBarLayout.LayoutParams(matchParent, context.dimen(R.dimen.ad_toolbar_height)).apply {
                    leftMargin = context.dimen(R.dimen.ad_toolbar_left_margin)
                    topMargin = context.dimen(R.dimen.ad_toolbar_top_margin)
                    rightMargin = context.dimen(R.dimen.ad_toolbar_right_margin)
                    bottomMargin = context.dimen(R.dimen.ad_toolbar_bottom_margin)
                    // Zero clears every scroll flag, so the toolbar stays fixed while the app
                    // bar's content scrolls.
                    scrollFlags = 0
                }
                minimumHeight = context.dimen(R.dimen.ad_toolbar_height)
                // Keeps the title from being pushed further right when a navigation icon is
                // present.
                contentInsetStartWithNavigation = 0
                // Sets a 48dp start inset; Integer.MIN_VALUE leaves the end inset unset.
                setContentInsetsRelative(context.dip(48), Integer.MIN_VALUE)
                popupTheme = R.style.MaterialThemeOverlay_ActionBar_Popup
            }
        }
    }
}
