/*
 * Provides Anko layout-DSL builders on ViewManager for the library's own views, along with shared
 * typefaces, a drawable loader and a container that drops its children. Each builder hands
 * ankoView a factory that builds the view from the parent's context, plus a theme and an init
 * block. Anko wraps the context in the theme when it is non-zero, builds the view, runs init and
 * then adds the view to the parent. The text builders apply their text (and the styled ones their
 * typeface) inside the block passed to ankoView, after the caller's init has run. So those values
 * win over anything init sets.
 */
package com.elsanix.library.layouts

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.elsanix.library.R
import com.elsanix.library.view.AdExpiredView
import com.elsanix.library.view.AdExpiredView_
import com.elsanix.library.view.AppBarLayoutEx
import com.elsanix.library.view.AppBarLayoutEx_
import com.elsanix.library.view.BridgeTextView
import com.elsanix.library.view.ButtonEx
import com.elsanix.library.view.ButtonEx_
import com.elsanix.library.view.CardViewComp
import com.elsanix.library.view.CollapsingToolbarLayoutEx
import com.elsanix.library.view.CollapsingToolbarLayoutEx_
import com.elsanix.library.view.ContextRelatedToolbar
import com.elsanix.library.view.ImageViewWithSpinner
import com.elsanix.library.view.PatchedTextView
import com.elsanix.library.view.PatchedTextViewWithLocationsHint
import com.elsanix.library.view.PatchedTextViewWithLocationsHint_
import com.elsanix.library.view.PatchedTextView_
import com.elsanix.library.view.SearchViewExWithLocationsHint
import com.elsanix.library.view.SearchViewExWithLocationsHint_
import com.elsanix.library.view.ToolbarEx
import com.elsanix.library.view.ToolbarEx_
import com.elsanix.library.view.ads.mopub.MoPubView
import com.elsanix.library.view.ads.mopub.MoPubView_
import com.elsanix.library.view.extra.CoordinatorLayoutEx
import com.elsanix.library.view.extra.NestedScrollViewEx
import com.elsanix.library.view.extra.OverScreenLayout
import com.elsanix.library.view.extra.OverScreenLayout_
import com.elsanix.library.view.extra.RelativeLayoutEx
import com.elsanix.library.view.extra.SwipeRefreshLayoutEx
import com.elsanix.library.view.material.EmptyRecyclerView
import com.elsanix.library.view.material.MaterialFixedSizeAdapterView
import com.elsanix.library.view.material.MaterialFixedSizeAdapterView_
import com.elsanix.library.view.navigation.UserActionBarView
import com.elsanix.library.view.navigation.UserActionBarView_
import com.velvetro.utils.common.device.Compatibility
import org.jetbrains.anko.custom.ankoView

/**
 * Created once when the file's class loads and shared by every styled builder. Each builder
 * assigns one of them only when its style argument equals one of two Roboto style ids.
 */
val sansSerifTypeface: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)
val sansSerifMediumTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

/**
 * Uses Context.getDrawable on API 21+ and the deprecated Resources.getDrawable below that. The
 * returned drawable has bounds equal to its intrinsic size, so it can go straight to
 * setCompoundDrawables, which does not set bounds itself. Example: a 24x24 icon gets bounds (0, 0,
 * 24, 24). A null result skips setBounds and is returned as null.
 */
val drawable: (Context, Int) -> Drawable? = {
    context, resId ->
    val drawable: Drawable? = if (Compatibility.atLeastLollipop21()) {
        context.getDrawable(resId)
    } else {
        @Suppress("DEPRECATION")
        context.resources.getDrawable(resId)
    }

    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    drawable
}

// A container that silently discards every child added to it.
fun createVoidViewGroup(context: Context): ViewGroup {
    // All five addView overloads have empty bodies, and both addViewInLayout overloads return
    // false, which tells callers the child was not added. Because ViewGroup implements
    // ViewManager, a builder called on this container still constructs and initialises its view
    // and returns it, but leaves it without a parent.
    return object: FrameLayout(context) {
        override fun addView(child: View) {

        }

        override fun addView(child: View, index: Int) {

        }

        override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {

        }

        override fun addView(child: View, params: ViewGroup.LayoutParams) {

        }

        override fun addView(child: View, width: Int, height: Int) {

        }

        override fun addViewInLayout(child: View, index: Int, params: ViewGroup.LayoutParams): Boolean {
            return false
        }

        override fun addViewInLayout(child: View, index: Int, params: ViewGroup.LayoutParams, preventRequestLayout: Boolean): Boolean {
            return false
        }
    }
}

/**
 * A theme of 0 makes Anko use the parent's context unchanged. themedToolbarEx_ below has no
 * default, so callers must always pass a theme.
 */
inline fun ViewManager.adExpiredView_(theme: Int = 0, init: AdExpiredView.() -> Unit) : AdExpiredView {
    return ankoView({ AdExpiredView_.build(it) }, theme, init)
}

inline fun ViewManager.themedToolbarEx_(theme: Int, init: ToolbarEx.() -> Unit): ToolbarEx {
    return ankoView({ ToolbarEx_.build(it) }, theme, init)
}

inline fun ViewManager.themedAppBarLayoutEx_(theme: Int = 0, init: AppBarLayoutEx.() -> Unit): AppBarLayoutEx {
    return ankoView({ AppBarLayoutEx_.build(it) }, theme, init)
}

inline fun ViewManager.themedContextRelatedToolbar(theme: Int = 0, init: ContextRelatedToolbar.() -> Unit): ContextRelatedToolbar {
    return ankoView({ ContextRelatedToolbar(it) }, theme, init)
}

inline fun ViewManager.collapsingToolbarLayoutEx_(theme: Int = 0, init: CollapsingToolbarLayoutEx.() -> Unit): CollapsingToolbarLayoutEx {
    return ankoView({ CollapsingToolbarLayoutEx_.build(it) }, theme, init)
}

inline fun ViewManager.coordinatorLayoutEx(init: CoordinatorLayoutEx.() -> Unit = {}) : CoordinatorLayoutEx {
    return ankoView({ CoordinatorLayoutEx(it) }, theme = 0, init = init)
}

inline fun ViewManager.swipeRefreshLayoutEx(init: SwipeRefreshLayoutEx.() -> Unit = {}) : SwipeRefreshLayoutEx {
    return ankoView({ SwipeRefreshLayoutEx(it) }, theme = 0, init = init)
}

inline fun ViewManager.relativeLayoutEx(init: RelativeLayoutEx.() -> Unit = {}) : RelativeLayoutEx {
    return ankoView({ RelativeLayoutEx(it) }, theme = 0, init = init)
}

/**
 * The style id goes to the generated build method as its third argument. The text resource is set
 * after init, so a setText inside init is overwritten; the default is R.string.common_empty.
 * Example: with style == R.style.RobotoTextViewMediumStyle the view ends up with
 * sansSerifMediumTypeface. With any style other than the two Roboto ones, the typeface is left as
 * the view produced it.
 */
inline fun ViewManager.styledPatchedTextView(@StringRes text: Int = R.string.common_empty, @StyleRes style: Int, init: PatchedTextView.() -> Unit) : PatchedTextView {
    return ankoView({ PatchedTextView_.build(it, null, style) }, theme = 0, init = {
        init.invoke(this)
        setText(text)

        if(style == R.style.RobotoTextViewMediumStyle){
            typeface = sansSerifMediumTypeface

        } else if(style == R.style.RobotoTextViewStyle){
            typeface = sansSerifTypeface

        }
    })
}

/**
 * Same flow as styledPatchedTextView: init first, then text, then a typeface chosen only for the
 * two Roboto style ids.
 */
inline fun ViewManager.styledButtonEx_(@StringRes text: Int = R.string.common_empty, @StyleRes style: Int, init: ButtonEx.() -> Unit) : ButtonEx {
    return ankoView({ ButtonEx_.build(it, null, style) }, theme = 0, init = {
        init.invoke(this)
        setText(text)

        if(style == R.style.RobotoTextViewMediumStyle){
            typeface = sansSerifMediumTypeface

        } else if(style == R.style.RobotoTextViewStyle){
            typeface = sansSerifTypeface

        }
    })
}

inline fun ViewManager.searchViewExWithLocationsHint(init: SearchViewExWithLocationsHint.() -> Unit = {}) : SearchViewExWithLocationsHint {
    return ankoView({
        // The attributes come from an XML resource and not from a layout, so the search view gets
        // a default attribute set even when built in code.
        val attributes : XmlResourceParser = it.resources.getXml(R.xml.view_search_default_attrs)

        try {
            // next() moves the parser off START_DOCUMENT and nextTag() onto the root start tag,
            // where Xml.asAttributeSet reads that element's attributes. A failure here is only
            // printed, and the view is still built from wherever the parser stopped.
            attributes.next()
            attributes.nextTag()
        }catch (e: Exception){
            e.printStackTrace()

        }

        try {
            // The attribute set is backed by the live parser, so it is read only during
            // construction. The finally block closes the parser after build returns or throws.
            SearchViewExWithLocationsHint_.build(it, Xml.asAttributeSet(attributes))
        } finally {
            attributes.close()
        }
    }, theme = 0, init = init)
}

/**
 * The style value is passed as the third ProgressBar constructor argument. Unlike most builders
 * here, init has no default and the return type is inferred from ankoView.
 */
inline fun ViewManager.styledProgressBar(@StyleRes style: Int, init: ProgressBar.() -> Unit) = ankoView({ ProgressBar(it, null, style) }, theme = 0, init = init)

/**
 * The adapter view's type parameter is fixed to RecyclerView.ViewHolder, so init sees that exact
 * generic type.
 */
inline fun ViewManager.materialFixedSizeAdapterView_(init:  MaterialFixedSizeAdapterView<RecyclerView.ViewHolder>.() -> Unit = {}): MaterialFixedSizeAdapterView<RecyclerView.ViewHolder> {
    return ankoView({ MaterialFixedSizeAdapterView_.build<RecyclerView.ViewHolder>(it) }, theme = 0, init = init)
}

inline fun ViewManager.moPubView(init:  MoPubView.() -> Unit = {}): MoPubView {
    return ankoView({ MoPubView_.build(it) }, theme = 0, init = init)
}

/**
 * Like styledPatchedTextView but with no style or typeface handling. The text resource is still
 * set after init, so it overrides text set there.
 */
inline fun ViewManager.patchedTextView_(@StringRes text: Int = R.string.common_empty, init: PatchedTextView.() -> Unit = {}) : PatchedTextView {
    return ankoView({ PatchedTextView_.build(it) }, theme = 0, init = {
        init.invoke(this)
        setText(text)

    })
}

inline fun ViewManager.patchedTextViewWithLocationsHint(init: PatchedTextViewWithLocationsHint.() -> Unit = {}) : PatchedTextViewWithLocationsHint {
    return ankoView({ PatchedTextViewWithLocationsHint_.build(it) }, theme = 0, init = init)
}

inline fun ViewManager.emptyRecyclerView(init: EmptyRecyclerView.() -> Unit = {}) : EmptyRecyclerView {
    return ankoView({ EmptyRecyclerView(it) }, theme = 0, init = init)
}

inline fun ViewManager.bridgeTextView(init: BridgeTextView.() -> Unit = {}) : BridgeTextView {
    return ankoView({ BridgeTextView(it) }, theme = 0, init = init)
}

inline fun ViewManager.userActionBarView(init: UserActionBarView.() -> Unit = {}) : UserActionBarView {
    return ankoView({ UserActionBarView_.build(it) }, theme = 0, init = init)
}

inline fun ViewManager.imageViewWithSpinner(init: ImageViewWithSpinner.() -> Unit = {}) : ImageViewWithSpinner {
    return ankoView({ ImageViewWithSpinner(it) }, theme = 0, init = init)
}

inline fun ViewManager.overScreenLayout(init: OverScreenLayout.() -> Unit = {}) : OverScreenLayout {
    return ankoView({ OverScreenLayout_.build(it) }, theme = 0, init = init)
}

inline fun ViewManager.cardViewComp(init: CardViewComp.() -> Unit = {}) : CardViewComp {
    return ankoView({ CardViewComp(it) }, theme = 0, init = init)
}

/**
 * Unlike the other builders, StatelessRelativeLayout is not imported, so it comes from this
 * package.
 */
inline fun ViewManager.relativeLayoutExStateless(init: StatelessRelativeLayout.() -> Unit = {}) : StatelessRelativeLayout {
    return ankoView({ StatelessRelativeLayout(it) }, theme = 0, init = init)
}

inline fun ViewManager.nestedScrollViewEx(init: NestedScrollViewEx.() -> Unit = {}) : NestedScrollViewEx {
    return ankoView({ NestedScrollViewEx(it) }, theme = 0, init = init)
}
