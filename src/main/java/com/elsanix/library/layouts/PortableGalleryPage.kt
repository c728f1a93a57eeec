/*
 * Builds one gallery page: a full-size container announced with a fixed image description. It
 * holds an image view as wide as the page and as tall as the toolbar header height dimension.
 */
package com.elsanix.library.layouts

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.elsanix.library.R
import com.elsanix.library.view.ImageViewWithSpinner
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class PortableGalleryPage() {
    fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return relativeLayout {

                id = R.id.container
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                contentDescription = context.getString(R.string.content_description_ad_image)

                ankoView({ ImageViewWithSpinner(it) }, theme = 0) {
                    id = R.id.image
                    // The image is hidden from accessibility so only the container's description
                    // is spoken.
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }.lparams(matchParent, dimen(R.dimen.toolbar_header_height))
            }
        }
    }
}
