/*
 * Builds the ad details tree in one pass with the Anko DSL and returns its CoordinatorLayout root,
 * with hasPreview as the only input. The class keeps no view references, so children are reached
 * after building by the ids set here. The body sits in a nested scroll view tied to the app bar by
 * its scrolling behaviour. The expired view and two progress bars come after the body as
 * coordinator siblings, so they are drawn over it. Most optional blocks start GONE.
 */
package com.elsanix.library.layouts

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.elsanix.library.R
import com.google.android.material.appbar.AppBarLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The ad details page: the app bar (the collapsing header with the images pager when the ad has a
 * preview, else a plain toolbar) over a scrolling body with the title, dates, place, attributes,
 * description, map, the contact block, "more ads by this poster" and the safety links; the
 * expired-ad view and the spinners sit over the body.
 */
class AdFragmentLayout(private val hasPreview: Boolean) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return coordinatorLayoutEx {
                id = R.id.ad_details_root
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                themedAppBarLayoutEx_ {
                    layoutParams = CoordinatorLayout.LayoutParams(matchParent, wrapContent)
                    if (hasPreview) {
                        // createDelegate(this) gives a context whose views are added to this app
                        // bar, so the chosen header builds straight into it. hasPreview is fixed,
                        // so only one of the two headers is ever built per instance.
                        CollapsingToolbarWithImages().createView(AnkoContext.createDelegate(this))
                    } else {
                        ToolbarWithoutImages().createView(AnkoContext.createDelegate(this))
                    }
                }

                nestedScrollViewEx {
                    id = R.id.nested_scrollable_container
                    layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent).apply {
                        // ScrollingViewBehavior places the body below the app bar and lets
                        // scrolling in the body collapse the app bar. Without it the body would
                        // start at the top, under the app bar.
                        behavior = AppBarLayout.ScrollingViewBehavior()
                    }

                    linearLayout {
                        orientation = LinearLayout.VERTICAL
                        // NestedScrollView is a FrameLayout, so its child takes FrameLayout
                        // params; a wrap-content height lets the column grow past the viewport and
                        // scroll.
                        layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                        padding = dimen(R.dimen.view_ad_item_common_margin)

                        styledPatchedTextView(style = R.style.RobotoTextViewMediumStyle) {
                            id = R.id.ad_title
                            // A float textSize is read in sp, so the title is 20sp.
                            textSize = 20f
                        }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.ad_posted }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.ad_updated }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.location }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.distance }

                        divider(R.id.divider1)

                        // This container is built with no children; anything shown in it has to be
                        // added later through its id.
                        linearLayout {
                            id = R.id.attribute_title
                            orientation = LinearLayout.VERTICAL
                        }
                        linearLayout {
                            id = R.id.attributes_columns
                            orientation = LinearLayout.HORIZONTAL
                            linearLayout {
                                id = R.id.attributes_column_1
                                orientation = LinearLayout.VERTICAL
                                // Width 0 with weight 1 in both columns splits the row's width
                                // evenly; for example, a 320px row gives each column 160px.
                                layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                            }
                            linearLayout {
                                id = R.id.attributes_column_2
                                orientation = LinearLayout.VERTICAL
                                layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                            }
                        }

                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) {
                            id = R.id.description
                            // Adds the dimension's pixel value to every line with a multiplier of
                            // 1, so the spacing grows by a fixed amount and does not scale with
                            // the text size.
                            setLineSpacing(dimen(R.dimen.view_ad_txt_line_spacing).toFloat(), 1f)
                        }

                        divider(R.id.divider2)

                        frameLayout {
                            id = R.id.map_container
                            layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.toolbar_header_height))
                            // theme = 0 makes ankoView skip the theme wrapper, so the spinner uses
                            // the context's own theme.
                            ankoView({ ProgressBar(it) }, theme = 0) {
                                id = R.id.progress_map
                                visibility = View.GONE
                                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent, Gravity.CENTER)
                            }
                        }

                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.contact_owner_name }
                        styledButtonEx_(text = R.string.common_contact_owner, style = R.style.RobotoTextViewMediumStyle) {
                            id = R.id.contact_owner
                        }
                        ankoView({ ProgressBar(it) }, theme = 0) {
                            id = R.id.contact_owner_progress
                            visibility = View.GONE
                        }
                        materialFixedSizeAdapterView_ {
                            id = R.id.contact_owner_fixed_size_adapter_view
                            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        }

                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.original }

                        divider(R.id.divider5)
                        styledButtonEx_(text = R.string.fragment_ad_more_owner_ads, style = R.style.RobotoTextViewMediumStyle) {
                            id = R.id.more_owner_ad
                            visibility = View.GONE
                        }

                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.safety_tips_link }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.prohibited_items_link }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.product_recalls_link }
                        styledPatchedTextView(style = R.style.RobotoTextViewStyle) { id = R.id.avoiding_scams_link }
                    }
                }

                // Added after the scroll view and sized to the whole coordinator, so once made
                // visible it covers the body.
                adExpiredView_ {
                    id = R.id.ad_details_expired
                    visibility = View.GONE
                    layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)
                }

                // progress_body is the one progress bar here with no visibility set, so it shows
                // from the start.
                ankoView({ ProgressBar(it, null, android.R.attr.progressBarStyleLarge) }, theme = 0) {
                    id = R.id.progress_body
                    layoutParams = CoordinatorLayout.LayoutParams(wrapContent, wrapContent).apply {
                        gravity = Gravity.CENTER
                    }
                }

                // An indeterminate horizontal bar, pinned to the bottom edge through the
                // coordinator gravity.
                ankoView({ ProgressBar(it, null, android.R.attr.progressBarStyleHorizontal) }, theme = 0) {
                    id = R.id.ad_details_progress
                    isIndeterminate = true
                    visibility = View.GONE
                    layoutParams = CoordinatorLayout.LayoutParams(matchParent, wrapContent).apply {
                        gravity = Gravity.BOTTOM
                    }
                }
            }
        }
    }

    /**
     * Adds a 1dp line in the primary colour with 8dp above and below. dip scales by screen
     * density, so at density 2 this gives a 2px line with 16px margins. The LinearLayout params
     * fit the vertical column, where every call here adds it.
     */
    private fun ViewGroup.divider(dividerId: Int) {
        view {
            id = dividerId
            setBackgroundResource(R.color.color_primary)
            layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                topMargin = dip(8)
                bottomMargin = dip(8)
            }
        }
    }
}
