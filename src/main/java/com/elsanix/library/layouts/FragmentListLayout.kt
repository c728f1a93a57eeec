/*
 * Builds a list screen as one Anko view tree. It holds a centered large spinner, a save-search
 * button at the top, a swipe-refresh container with the recycler list placed under that button, a
 * centered column of empty-state views, and a loading strip pinned to the bottom. Almost every
 * child starts GONE, and each has a fixed resource id so other code can find it and show it.
 * Children get RelativeLayout.LayoutParams so their below and centerInParent rules are resolved
 * against their siblings in the root.
 */
package com.elsanix.library.layouts

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.elsanix.library.R
import com.elsanix.library.view.BridgeTextView
import com.elsanix.library.view.ButtonEx_
import com.elsanix.library.view.extra.SwipeRefreshLayoutEx
import com.elsanix.library.view.material.EmptyRecyclerView
import com.velvetro.utils.common.device.Compatibility
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.attr
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.button
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * vid becomes the root id, pid the id of the bottom loading strip, and lp the root's layout
 * params; a null lp means the root fills its parent.
 */
class FragmentListLayout(private val vid: Int = R.id.fragment_list_content,
                         private val pid: Int = R.id.progress_body,
                         private val lp: ViewGroup.LayoutParams? = null) {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return overScreenLayout {
                id = vid
                if (lp == null)
                    layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                else
                    layoutParams = lp

                // theme = 0 makes ankoView use the context as it is, with no theme wrapper; the
                // spinner is built with the platform's large style.
                ankoView({ ProgressBar(it, null, android.R.attr.progressBarStyleLarge) }, theme = 0) {
                    id = R.id.fragment_progress
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent)
                    (layoutParams as RelativeLayout.LayoutParams).centerInParent()
                    visibility = View.GONE
                }

                ankoView({ ButtonEx_.build(it, null, R.style.RobotoTextViewMediumStyle) }, theme = 0) {
                    id = R.id.material_save_search
                    layoutParams = RelativeLayout.LayoutParams(matchParent, dip(36))
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = dip(16)
                        rightMargin = dip(16)
                        topMargin = dip(10)
                        bottomMargin = dip(2)
                    }
                    visibility = View.GONE
                    gravity = Gravity.CENTER
                    // View.foreground exists only from API 23, so older devices get the button
                    // without the theme's selectable background drawn over it.
                    if (Compatibility.atLeastM23()) {
                        foreground = drawable(context, context.attr(R.attr.selectableItemBackground).resourceId)
                    }

                    backgroundResource = R.drawable.ic_material_save_search_button_border
                    textColorResource = R.color.colorAccent
                    setText(R.string.activity_main_save_search_button_text)
                    typeface = sansSerifMediumTypeface
                }

                ankoView({ SwipeRefreshLayoutEx(it) }, theme = 0) {
                    id = R.id.pull_to_refresh_component
                    layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                    (layoutParams as RelativeLayout.LayoutParams).apply {
                        below(R.id.material_save_search)
                        // With alignWithParent, a GONE button counts as missing, so the below rule
                        // falls back to the parent and the list starts at the top edge instead of
                        // leaving a gap.
                        alignWithParent = true
                    }

                    // Pull-to-refresh stays off until other code enables it.
                    isEnabled = false

                    ankoView({ EmptyRecyclerView(it) }, theme = 0) {
                        id = R.id.recycler_list
                        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                        // The int focusable property exists only from API 26;
                        // isFocusableInTouchMode below runs on every version.
                        if (Compatibility.atLeastOreoN26()) {
                            focusable = View.FOCUSABLE
                        }
                        isFocusableInTouchMode = true
                    }
                }

                // This column is added after the refresh container, so it draws over the list when
                // shown.
                linearLayout {
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                    (layoutParams as RelativeLayout.LayoutParams).centerInParent()
                    gravity = Gravity.CENTER
                    orientation = LinearLayout.VERTICAL

                    ankoView({ BridgeTextView(it) }, theme = 0) {
                        id = R.id.empty
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        gravity = Gravity.CENTER
                        padding = dip(10)
                        // Links this text to the button below it for accessibility services.
                        labelFor = R.id.button_ads_list_empty
                    }

                    textView {
                        id = R.id.no_subcategories_found
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                        padding = dip(10)
                        visibility = View.GONE
                        setText(R.string.common_no_data)
                    }

                    button {
                        id = R.id.button_ads_list_empty
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                        (layoutParams as ViewGroup.MarginLayoutParams).margin = dip(16)
                        visibility = View.GONE
                        setText(R.string.view_search_add_location_hint)
                    }
                }

                // createDelegate(this) adds the strip as a child of this root. relativeRoot = true
                // gives it RelativeLayout params aligned to the parent bottom. Because it is added
                // last, it draws over the list.
                ProgressBottomLayout(pid, relativeRoot = true).createView(AnkoContext.createDelegate(this))

            }
        }
    }
}
