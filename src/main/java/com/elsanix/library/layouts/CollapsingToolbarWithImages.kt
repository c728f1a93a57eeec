/*
 * Builds a collapsing app-bar header in code. The root is a CollapsingToolbarLayoutEx_, and its
 * first child is a parallax header that holds an image ViewPager, a bottom gradient scrim and an
 * image-count label. A pinned top scrim and a pinned ToolbarEx_ follow it. Children draw in the
 * order they are added, so the top scrim covers the header and the toolbar sits above both. The
 * root gets AppBarLayout params, whose scroll flags control how the whole block scrolls.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.elsanix.library.R
import com.elsanix.library.view.CollapsingToolbarLayoutEx_
import com.elsanix.library.view.PatchedTextView_
import com.elsanix.library.view.ToolbarEx_
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CollapsingToolbarWithImages{
    fun createView(ui:AnkoContext<out ViewGroup>):View{
        return with(ui){
			// With theme=0, ankoView uses the current context and does not wrap it in a theme.
			ankoView({CollapsingToolbarLayoutEx_.build(it)},theme=0){
				id=R.id.collapsing_toolbar
                fitsSystemWindows=true
                setCollapsedTitleTextAppearance(R.style.CollapsedTitleTextAppearance)
                setExpandedTitleTextAppearance(R.style.ExpandedTitleTextAppearance)
                // The collapsing layout draws this color_primary scrim over its content once it
                // has collapsed far enough.
                setContentScrimResource(R.color.color_primary)
                // These three margins place the expanded title 16dp from the bottom and from both
                // side edges. dip scales for density, so 16dp is 32px at density 2.0.
                expandedTitleMarginBottom=dip(16)
                expandedTitleMarginEnd=dip(16)
                expandedTitleMarginStart=dip(16)
                relativeLayout{
					id=R.id.header_content
                    fitsSystemWindows=true
                    // The params must be the CollapsingToolbarLayout subtype because the next line
                    // casts them to set the collapse mode. Plain ViewGroup params would make that
                    // cast throw ClassCastException. Parallax mode moves the header more slowly
                    // than the scroll while it collapses.
                    layoutParams=CollapsingToolbarLayout.LayoutParams(matchParent,dimen(R.dimen.toolbar_header_height))
                    (layoutParams as CollapsingToolbarLayout.LayoutParams).collapseMode=CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
                    // The pager fills the whole header, and the scrim and label added after it
                    // draw over the pages.
                    viewPager{
                        id=R.id.images_pager
                    }.lparams(width=matchParent,height=matchParent)
                    view{
						id=R.id.scrim_bottom
                        backgroundResource=R.drawable.scrim_bottom
                    }.lparams(width=matchParent,height=dimen(R.dimen.sheet_text_scrim_height_bottom)){
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    // The style resource is passed as the third constructor argument, so it sets
                    // the label's base style before the attributes below override it.
                    ankoView({PatchedTextView_.build(it,null,R.style.RobotoTextViewMediumStyle)},theme=0){
						id=R.id.images_count
                        padding=dip(10)
                        textAppearance=R.style.ExpandedTitleTextAppearance
                        setCompoundDrawables(null,null,drawable(context,R.drawable.ic_images_ab_default_dark),null)
                        compoundDrawablePadding=dip(8)
                        setText(R.string.common_empty)
                        typeface=sansSerifMediumTypeface
                    }.lparams(width=wrapContent,height=wrapContent){
						addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        rightMargin=dip(6)
                    }
                }
                view{
					id=R.id.scrim_top
                    // Pin mode keeps this scrim fixed at the top while the header scrolls away
                    // beneath it.
                    layoutParams=CollapsingToolbarLayout.LayoutParams(matchParent,dimen(R.dimen.sheet_text_scrim_height_top))
                    (layoutParams as CollapsingToolbarLayout.LayoutParams).collapseMode=CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                    backgroundResource=R.drawable.scrim_top
                }
                // The white-text overlay theme applies only to the toolbar's context, so its title
                // and icons take those colors.
                ankoView({ToolbarEx_.build(it)},theme=R.style.MaterialThemeOverlay_ActionBar_WhiteText){
					id=R.id.ad_toolbar
                    // The toolbar is pinned inside its own margins, so it stays in place while the
                    // collapsing layout shrinks.
                    layoutParams=CollapsingToolbarLayout.LayoutParams(matchParent,dimen(R.dimen.ad_toolbar_height)).apply{
						leftMargin=dimen(R.dimen.ad_toolbar_left_margin)
                        topMargin=dimen(R.dimen.ad_toolbar_top_margin)
                        rightMargin=dimen(R.dimen.ad_toolbar_right_margin)
                        bottomMargin=dimen(R.dimen.ad_toolbar_bottom_margin)
                        collapseMode=CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                    }
					minimumHeight=dimen(R.dimen.ad_toolbar_height)
                    contentInsetStartWithNavigation=0
                    // end inset stays undefined
                    setContentInsetsRelative(dip(48),Int.MIN_VALUE)
                    popupTheme=R.style.MaterialThemeOverlay_ActionBar_Popup
                }
                // The cast on the next line relies on this assignment. SCROLL lets the block
                // scroll off with the content, and EXIT_UNTIL_COLLAPSED stops it at its minimum
                // height so the pinned toolbar stays visible.
                layoutParams=AppBarLayout.LayoutParams(matchParent,matchParent)
				(layoutParams as AppBarLayout.LayoutParams).scrollFlags=AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
        }
    }
}
