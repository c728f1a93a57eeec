/*
 * Builds a vertical, primary-coloured column whose id the caller supplies, holding a toolbar with
 * the search input and, below it, a card with the locations label. Only the holder id and the
 * label colour vary between uses. The toolbar's size and margins come from dimension resources.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.elsanix.library.R

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.appcompat.v7.themedToolbar
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.wrapContent

/**
 * The search toolbar of the categories and ads pages: a toolbar holding the search field, and
 * under it the card with the areas searched (tapping it opens the favourite locations page).
 * mainFontColor colours the areas label.
 */
class CategoriesToolbarLayout(private val holderId: Int, private val mainFontColor: Int) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return linearLayout {
                // The caller picks the id. For example, CategoriesFragmentLayout passes
                // fragment_material_categories_toolbar_holder, so each page can give its holder
                // its own id.
                id = holderId
                orientation = LinearLayout.VERTICAL
                // the primary colour under the toolbar's white burger, title, search field and icons, as the compatible
                // toolbar's holder has it
                backgroundColorResource = R.color.color_primary
                // RelativeLayout params mean the column expects a RelativeLayout parent, as the
                // holder in CategoriesFragmentLayout is.
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

                themedToolbar(R.style.MaterialThemeOverlay_ActionBar_WhiteText) {
                    id = R.id.categories_toolbar
                    layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.toolbar_height)).apply {
                        leftMargin = dimen(R.dimen.categories_toolbar_left_margin_ex)
                        topMargin = dimen(R.dimen.categories_toolbar_top_margin_ex)
                        rightMargin = dimen(R.dimen.categories_toolbar_right_margin_ex)
                        bottomMargin = dimen(R.dimen.categories_toolbar_bottom_margin_ex)
                    }
                    // Matches the fixed toolbar_height, so the toolbar never measures shorter than
                    // it.
                    minimumHeight = dimen(R.dimen.toolbar_height)
                    // A zero start inset puts the search field right after the navigation icon
                    // instead of at the default keyline.
                    contentInsetStartWithNavigation = 0
                    popupTheme = R.style.MaterialThemeOverlay_ActionBar_Popup

                    searchViewExWithLocationsHint {
                        id = R.id.toolbar_search_input
                        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                    }
                }

                cardViewComp {
                    id = R.id.locations_card
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        leftMargin = dip(8)
                        rightMargin = dip(8)
                        bottomMargin = dip(4)
                    }

                    patchedTextViewWithLocationsHint {
                        id = R.id.locations_label
                        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                        padding = dip(12)
                        // The label colour comes from the constructor. The card's margins keep the
                        // label 8dp in from each side and 4dp above the column's bottom edge.
                        setTextColor(mainFontColor)
                        typeface = sansSerifTypeface
                    }
                }
            }
        }
    }
}
