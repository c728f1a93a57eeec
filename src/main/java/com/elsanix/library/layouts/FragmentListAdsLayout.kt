/*
 * Builds the ads list screen as a full-size RelativeLayout with two parts. A toolbar holder at the
 * top is filled by CategoriesToolbarLayout, and a list area from FragmentListLayout is placed
 * below that holder. The font colour passed to the constructor goes to the toolbar layout.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.elsanix.library.R

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class FragmentListAdsLayout(private val mainFontColor: Int) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            relativeLayout {
                lparams(matchParent, matchParent)

                relativeLayout {
                    id = R.id.ads_toolbars_holder
                    lparams(matchParent, wrapContent)

                    // createDelegate(this) makes the toolbar layout add its views straight into
                    // this holder rather than under a new root.
                    CategoriesToolbarLayout(
                            holderId = R.id.fragment_material_ads_toolbar_holder,
                            mainFontColor = mainFontColor
                    ).also { layout ->
                        AnkoContext.createDelegate(this).also { layout.createView(it) }
                    }
                }

                // The layout params are built here and handed to FragmentListLayout, so the list's
                // placement below the toolbar is decided by this screen.
                FragmentListLayout(
                        vid = R.id.fragment_material_ads_list_holder,
                        pid = R.id.progress_bottom,
                        lp = RelativeLayout.LayoutParams(
                                matchParent,
                                matchParent
                        ).apply {
                            addRule(RelativeLayout.BELOW, R.id.ads_toolbars_holder)
                            // alignWithParent makes RelativeLayout fall back to the parent's edge
                            // when the toolbar holder is GONE, so the list moves up to the top
                            // instead of keeping a gap.
                            alignWithParent = true
                        }
                ).also { layout ->
                    AnkoContext.createDelegate(this).also { layout.createView(it) }
                }
            }
        }
    }
}
