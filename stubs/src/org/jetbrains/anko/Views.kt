/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: the view factories, layout-params blocks, write-only
 * view properties, dimension helpers and find that the app's code calls. Each builds or sets real views.
 */
package org.jetbrains.anko

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import org.jetbrains.anko.custom.ankoView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    inline fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                                    init: RelativeLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = RelativeLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    inline fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                                    init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    inline fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                                    init: FrameLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): _RelativeLayout = ankoView({ _RelativeLayout(it) }, 0, init)
inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): _LinearLayout = ankoView({ _LinearLayout(it) }, 0, init)
inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): _FrameLayout = ankoView({ _FrameLayout(it) }, 0, init)
inline fun ViewManager.view(init: View.() -> Unit): View = ankoView({ View(it) }, 0, init)
inline fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView({ TextView(it) }, 0, init)
inline fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ Button(it) }, 0, init)
inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView({ ImageView(it) }, 0, init)

fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun View.sp(value: Int): Int = context.sp(value)
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
fun View.dimen(resource: Int): Int = context.dimen(resource)

/** The value of a theme attribute of this context. */
fun Context.attr(attribute: Int): TypedValue {
    val value = TypedValue()
    require(theme.resolveAttribute(attribute, value, true)) { "attribute $attribute is not in the theme" }
    return value
}

/**
 * Reading any property below compiles and throws at run time, unlike Anko, whose getters are
 * deprecated at error level, so a read does not compile.
 */
@PublishedApi
internal fun writeOnly(): Nothing = throw UnsupportedOperationException("a write-only property")

var View.backgroundColor: Int
    get() = writeOnly()
    set(value) = setBackgroundColor(value)
var View.backgroundColorResource: Int
    get() = writeOnly()
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))
var View.backgroundResource: Int
    get() = writeOnly()
    set(value) = setBackgroundResource(value)
var View.padding: Int
    get() = writeOnly()
    set(value) = setPadding(value, value, value, value)
var ViewGroup.MarginLayoutParams.margin: Int
    get() = writeOnly()
    set(value) = setMargins(value, value, value, value)
var TextView.textColor: Int
    get() = writeOnly()
    set(value) = setTextColor(value)
var TextView.textColorResource: Int
    get() = writeOnly()
    set(value) = setTextColor(ContextCompat.getColor(context, value))
var TextView.textSizeDimen: Int
    get() = writeOnly()
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(value))
var TextView.singleLine: Boolean
    get() = writeOnly()
    set(value) = setSingleLine(value)
var TextView.textAppearance: Int
    get() = writeOnly()
    set(value) = TextViewCompat.setTextAppearance(this, value)
var ImageView.imageResource: Int
    get() = writeOnly()
    set(value) = setImageResource(value)

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
