/*
 * Builds the main content screen in code. A root RelativeLayout stacks a toolbar holder, a loading
 * area, the activity content frame, an ad banner holder and a hidden debug label. The loading area
 * and the content frame share the same bounds, between the toolbar holder and the banner holder.
 * The frame is added later and gets elevation on API 21+, so it draws over the progress view.
 * Elevation and the int focusable setter are applied only behind Compatibility checks because they
 * need API 21 and API 26.
 */
package com.elsanix.library.layouts

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.elsanix.library.R
import com.elsanix.library.view.ContextRelatedToolbar
import com.elsanix.library.view.ads.mopub.MoPubView_
import com.velvetro.utils.common.device.Compatibility

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sp
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ContentPanelLayout{
    fun createView(ui:AnkoContext<out ViewGroup>): View{
        return with(ui){
            relativeLayout{
				id=R.id.side_panel_layout_content_panel
                layoutParams=RelativeLayout.LayoutParams(matchParent,matchParent)
                linearLayout{
					id=R.id.compatible_toolbar_holder
                    layoutParams=LinearLayout.LayoutParams(matchParent,wrapContent)
                    // The holder has a solid color_primary background, and its 4dp elevation on
                    // API 21+ casts a shadow onto the content below.
                    backgroundColorResource=R.color.color_primary
                    orientation=LinearLayout.VERTICAL
                    if(Compatibility.atLeastLollipop21()){
						elevation=dip(4).toFloat()
                    }
                    // The toolbar starts GONE, so the wrap_content holder measures to zero height
                    // until the toolbar is made visible.
                    ankoView({ContextRelatedToolbar(it)},theme=R.style.MaterialThemeOverlay_ActionBar_WhiteText){
                        id=R.id.compatible_toolbar
                        visibility=View.GONE
                        if(Compatibility.atLeastOreoN26()){
							focusable=View.FOCUSABLE
                        }
                        isFocusableInTouchMode=true
                        minimumHeight=dimen(R.dimen.toolbar_height)
                        contentInsetStartWithNavigation=0
                        popupTheme=R.style.MaterialThemeOverlay_ActionBar_Popup
                    }.lparams(width=matchParent,height=dimen(R.dimen.toolbar_height)){
						leftMargin=dimen(R.dimen.categories_toolbar_left_margin_ex)
                        topMargin=dimen(R.dimen.categories_toolbar_top_margin_ex)
                        rightMargin=dimen(R.dimen.categories_toolbar_right_margin_ex)
                        bottomMargin=dimen(R.dimen.categories_toolbar_bottom_margin_ex)
                    }
                }
                relativeLayout{
                    // With alignWithParent set, the BELOW and ABOVE rules fall back to the
                    // parent's edges when the anchor view is GONE.
                    layoutParams=RelativeLayout.LayoutParams(matchParent,matchParent).apply{
						addRule(RelativeLayout.BELOW,R.id.compatible_toolbar_holder)
                        addRule(RelativeLayout.ABOVE,R.id.adsbanner_holder)
                        alignWithParent=true
                    }
                    // The centered params are handed to Progress. createDelegate wraps this
                    // RelativeLayout, so whatever Progress builds is added as this layout's child.
                    Progress(lp=RelativeLayout.LayoutParams(wrapContent,wrapContent).apply{
						addRule(RelativeLayout.CENTER_IN_PARENT)
                    }).createView(AnkoContext.createDelegate(this))
                }
                // The frame has the same bounds as the loading container above. Because it is
                // declared later and has 2dp elevation, its content covers the progress view.
                frameLayout{
					id=R.id.activity_frame
                    if(Compatibility.atLeastLollipop21()){
						elevation=dip(2).toFloat()
                    }
                }.lparams(width=matchParent,height=matchParent){
					addRule(RelativeLayout.BELOW,R.id.compatible_toolbar_holder)
                    addRule(RelativeLayout.ABOVE,R.id.adsbanner_holder)
                    alignWithParent=true
                }
                linearLayout{
					id=R.id.adsbanner_holder
                    orientation=LinearLayout.VERTICAL
                    // The banner's layout height starts at mopub_height, and the min and max
                    // setters receive mopub_height and mopub_max_height.
                    ankoView({MoPubView_.build(it)},theme=0){
						id=R.id.adsbanner
                        layoutParams=LinearLayout.LayoutParams(matchParent,dimen(R.dimen.mopub_height))
                        setMinHeight(dimen(R.dimen.mopub_height))
                        setMaxHeight(dimen(R.dimen.mopub_max_height))
                    }
                }.lparams(width=matchParent,height=wrapContent)
                // The label is hidden by default. On API 21+, its 100dp elevation lifts it above
                // the frame and the toolbar holder.
                textView{
					id=R.id.adsbanner_debug_info
                    if(Compatibility.atLeastLollipop21()){
						elevation=dip(100).toFloat()
                    }
                    // The textSize setter reads 9f as sp, and the label sits in a 12dp strip just
                    // above the banner holder.
                    textSize=9f
                    visibility=View.GONE
                    backgroundColor=Color.WHITE
                    textColor=Color.BLACK
                }.lparams(width=wrapContent,height=dip(12)){
					addRule(RelativeLayout.ABOVE,R.id.adsbanner_holder)
                    alignWithParent=true
                }
            }
        }
    }
}
