/*
 * Builds a category screen in one RelativeLayout: a holder with the categories toolbar at the top,
 * a hidden save-search button below it, and a full FragmentListLayout below the button. Each lower
 * piece uses below with alignWithParent. While the button is GONE, the list's rule therefore falls
 * back to the parent and the list starts at the parent's top. mainFontColor only reaches the
 * toolbar.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.elsanix.library.R
import com.elsanix.library.view.ButtonEx_
import com.velvetro.utils.common.device.Compatibility
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.attr
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.wrapContent

class SubSubCategoriesFragmentLayout (private val mainFontColor: Int) {
    fun createView(ui: AnkoContext<ViewGroup>): View  {
        with(ui) {
            return relativeLayout {

                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                // Ads toolbars holder
                relativeLayout {
                    id = R.id.ads_toolbars_holder
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

                    // createDelegate(this) adds the toolbar as a child of the holder rather than
                    // of the outer layout.
                    CategoriesToolbarLayout(R.id.fragment_material_ads_toolbar_holder,
                        mainFontColor = mainFontColor
                        ).createView(AnkoContext.createDelegate(this))
                }

                ankoView({ ButtonEx_.build(it, null, R.style.RobotoTextViewMediumStyle) }, theme = 0) {
                    id = R.id.material_save_search
                    visibility = View.GONE

                    if (Compatibility.atLeastM23()) {
                        foreground = drawable(context, context.attr(R.attr.selectableItemBackground).resourceId)
                    }

                    backgroundResource = R.drawable.ic_material_save_search_button_border
                    textColorResource = R.color.colorAccent
                    setText(R.string.activity_main_save_search_button_text)
                    typeface = sansSerifMediumTypeface
                }.lparams(matchParent, dip(36)) {
                    below(R.id.ads_toolbars_holder)
                    alignWithParent = true

                    leftMargin = dip(16)
                    rightMargin = dip(16)
                    topMargin = dip(10)
                    bottomMargin = dip(2)
                }

                // Passing lp replaces FragmentListLayout's fill-parent default, so its whole tree
                // sits below this button.
                FragmentListLayout(lp = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                    below(R.id.material_save_search)
                    alignWithParent = true
                }).createView(AnkoContext.createDelegate(this))
            }
        }
    }
}
