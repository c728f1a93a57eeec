package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.elsanix.library.R
import com.google.android.material.tabs.TabLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

/**
 * The main categories page: the search toolbar, the tabs of the top categories and the pager of
 * their sub-category pages. mainFontColor goes to the toolbar. The root keeps no view state (the
 * pager's pages keep their own) and, when the page leaves, tells that the page animation ended.
 */
class CategoriesFragmentLayout(private val mainFontColor: Int) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return relativeLayoutExStateless {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                relativeLayout {
                    id = R.id.ads_toolbars_holder
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

                    CategoriesToolbarLayout(R.id.fragment_material_categories_toolbar_holder,
                            mainFontColor = mainFontColor).createView(AnkoContext.createDelegate(this))
                }

                ankoView({ TabLayout(it) }, theme = R.style.MaterialThemeOverlay_ActionBar_WhiteText) {
                    id = R.id.tabs
                    tabMode = TabLayout.MODE_SCROLLABLE
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                        below(R.id.ads_toolbars_holder)
                    }
                }

                ankoView({ ViewPager(it) }, theme = 0) {
                    id = R.id.material_categories_pager
                    layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                        below(R.id.tabs)
                    }
                }
            }
        }
    }
}
