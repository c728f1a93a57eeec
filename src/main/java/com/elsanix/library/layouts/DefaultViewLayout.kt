/*
 * Builds, in code rather than XML, the views for one ad list item: a hidden one-line label, then a
 * card holding a fixed-height ConstraintLayout with an image on the left, a title, location, time
 * and price beside it, and favorite and share icons at the bottom right. Every view gets a
 * resource id and starts with placeholder text or an icon, so code that fills the item must find
 * the views by those ids. Both top-level views go straight into the ViewGroup behind the given
 * AnkoContext.
 */
package com.elsanix.library.layouts

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.elsanix.library.R
import com.elsanix.library.view.CardViewComp
import com.elsanix.library.view.ImageViewWithSpinner
import com.elsanix.library.view.PatchedTextView_
import com.velvetro.utils.common.device.Compatibility

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent

class DefaultViewLayout {
    /**
     * The result is the card, because the with block returns its last expression, not the label.
     * Anko's plain AnkoContext accepts only one root view and throws on a second, so callers must
     * pass a delegate such as AnkoContext.createDelegate(parent), which adds both views to that
     * parent.
     */
    fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            // The label is added as a sibling before the card. It starts GONE and needs
            // LinearLayout params, so it lays out as intended only in a LinearLayout parent.
            ankoView({ PatchedTextView_.build(it, null, R.style.RobotoTextViewStyle) }, 0) {
                id = R.id.ad_extra_label
                layoutParams =
                    LinearLayout.LayoutParams(matchParent, wrapContent)
                visibility = View.GONE
                setPadding(
                    dimen(R.dimen.view_ad_item_horizontal_margin),
                    dimen(R.dimen.view_ad_item_image_top_margin),
                    dimen(R.dimen.view_ad_item_horizontal_margin),
                    dimen(R.dimen.view_ad_item_image_top_margin)
                )
                // Single line with an end ellipsis keeps the label one row tall however long its
                // text is.
                singleLine = true
                ellipsize = TextUtils.TruncateAt.END
                // Each text view starts with R.string.common_empty as placeholder text until its
                // real value is set.
                setText(R.string.common_empty)
                typeface = sansSerifTypeface
            }

            // The card fills its parent, with margins of 8dp at the sides and 4dp at the top and
            // bottom.
            ankoView(::CardViewComp, 0) {
                layoutParams = ViewGroup.MarginLayoutParams(
                    matchParent,
                    matchParent
                ).apply {
                    // MarginLayoutParams has no useCompatPadding, so this assignment goes to the
                    // enclosing card and runs only when Compatibility.lessThenN24() returns true.
                    if (Compatibility.lessThenN24()) {
                        useCompatPadding = true
                    }
                    setMargins(
                        dip(8),
                        dip(4),
                        dip(8),
                        dip(4)
                    )
                }

                // The fixed height view_ad_item_height_small sets the size of the item, and the
                // children below place themselves against this parent and against each other.
                constraintLayout {
                    id = R.id.ad_parent_view
                    layoutParams = ConstraintLayout.LayoutParams(
                        matchParent,
                        dimen(R.dimen.view_ad_item_height_small)
                    )

                    // The image is pinned to the parent's top and bottom with equal margins, so
                    // its fixed height sits centred vertically at the left edge.
                    ankoView(::ImageViewWithSpinner, 0) {
                        id = R.id.ad_image
                        lparams(
                            dimen(R.dimen.view_ad_item_image_width),
                            dimen(R.dimen.view_ad_item_image_height)
                        ) {
                            val dimenMin =
                                dimen(R.dimen.view_ad_item_common_margin)
                            topMargin = dimenMin
                            leftMargin = dimenMin
                            bottomMargin = dimenMin
                            // PARENT_ID pins the image to the parent's top, left and bottom edges.
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            scaleTypeAfter = ImageView.ScaleType.CENTER_CROP
                        }
                    }

                    // A width of 0 means match constraints, so the title stretches from the
                    // image's right edge to the parent's right edge. Long titles wrap up to 4
                    // lines and then end with an ellipsis.
                    ankoView({ PatchedTextView_.build(it, null, R.style.RobotoTextViewMediumStyle) }, 0) {
                        id = R.id.ad_title
                        lparams(
                            0,
                            wrapContent
                        ) {
                            leftMargin = dimen(R.dimen.view_ad_item_horizontal_margin)
                            rightMargin = dimen(R.dimen.view_ad_item_common_margin)
                            leftToRight = R.id.ad_image
                            topToTop = R.id.ad_image
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        maxLines = 4
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.common_empty)
                        typeface = sansSerifMediumTypeface
                    }

                    // The location spans from the image to the time view, and it sits vertically
                    // between the title and the price. It points at ad_time and price before they
                    // are added, which works because ConstraintLayout resolves these ids when it
                    // lays out its children.
                    ankoView({ PatchedTextView_.build(it, null, R.style.RobotoTextViewStyle) }, 0) {
                        id = R.id.ad_location
                        lparams(
                            0,
                            wrapContent
                        ) {
                            leftToRight = R.id.ad_image
                            rightToLeft = R.id.ad_time
                            topToBottom = R.id.ad_title
                            bottomToTop = R.id.price
                            // Bias 0 pushes the location to the top of its gap, right under the
                            // title, rather than centring it above the price.
                            verticalBias = 0f
                            topMargin = dimen(R.dimen.view_ad_location_margin)
                            leftMargin = dimen(R.dimen.view_ad_item_horizontal_margin)
                            rightMargin = dimen(R.dimen.view_ad_item_horizontal_margin)
                        }
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setText(R.string.common_empty)
                        typeface = sansSerifTypeface
                    }

                    // The time is 30dp tall and aligned to the right edge under the title. The
                    // location's right constraint depends on the time's measured width.
                    ankoView({ PatchedTextView_.build(it, null, R.style.RobotoTextViewStyle) }, 0) {
                        id = R.id.ad_time
                        lparams(
                            wrapContent,
                            dip(30)
                        ) {
                            topToBottom = R.id.ad_title
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            topMargin = dimen(R.dimen.view_ad_location_margin)
                            rightMargin = dimen(R.dimen.view_ad_item_common_margin)
                        }
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.RIGHT
                        setText(R.string.common_empty)
                        typeface = sansSerifTypeface
                    }

                    // The price sits at the bottom next to the image, and it is capped at 189dp
                    // wide so a long value ends with an ellipsis.
                    ankoView({ PatchedTextView_.build(it, null, R.style.RobotoTextViewMediumStyle) }, 0) {
                        id = R.id.price
                        lparams(
                            wrapContent,
                            wrapContent
                        ) {
                            leftToRight = R.id.ad_image
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            leftMargin = dimen(R.dimen.view_ad_item_horizontal_margin)
                            bottomMargin = dimen(R.dimen.view_ad_item_common_margin)
                        }
                        maxWidth = dip(189)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        textSizeDimen = R.dimen.view_material_ad_txt_size_3
                        setText(R.string.common_empty)
                        typeface = sansSerifMediumTypeface
                    }

                    // The favorite icon is 30dp square and placed in the bottom-right corner.
                    imageView {
                        id = R.id.ad_inline_favorite
                        scaleType = ImageView.ScaleType.CENTER
                        contentDescription =
                            context.getString(R.string.content_description_ad_favorite)
                        imageResource = R.drawable.ic_material_favorites_ab_small_default
                    }.lparams(
                        dip(30),
                        dip(30)
                    ) {
                        topToBottom = R.id.ad_time
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        // With the icon constrained between ad_time and the parent's bottom, bias
                        // 1 pushes it to the bottom of that span.
                        verticalBias = 1f
                        topMargin = dimen(R.dimen.view_ad_location_margin)
                        bottomMargin = dimen(R.dimen.view_ad_item_button_margin)
                        rightMargin = dimen(R.dimen.view_ad_item_button_margin)
                    }

                    // The share icon is 40x30dp and sits just left of the favorite icon. It uses
                    // the same vertical constraints and bias, so the two icons line up on one row.
                    imageView {
                        id = R.id.ad_inline_share
                        scaleType = ImageView.ScaleType.CENTER
                        contentDescription =
                            context.getString(R.string.content_description_ad_share)
                        imageResource = R.drawable.ic_material_share_ab_default_light
                    }.lparams(
                        dip(40),
                        dip(30)
                    ) {
                        topToBottom = R.id.ad_time
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        verticalBias = 1f
                        rightToLeft = R.id.ad_inline_favorite
                        topMargin = dimen(R.dimen.view_ad_location_margin)
                        bottomMargin = dimen(R.dimen.view_ad_item_button_margin)
                        rightMargin = dimen(R.dimen.view_ad_item_button_margin)
                    }
                }
            }
        }
    }
}
