/*
 * Shows one post-form field as a full-width button whose text is the field's display name with
 * each word capitalized. Subclasses can hook onInit and onInitViews; the latter sets colors,
 * centered gravity, and density-based padding and margins.
 */
package com.elsanix.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.elsanix.library.R
import com.elsanix.library.interfaces.PostFieldView
import com.elsanix.library.model.PostFieldData
import com.velvetro.utils.common.helpers.string.WordCapitalize
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import kotlin.math.roundToInt

open class PostFormButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatButton(context, attrs, defStyleAttr), PostFieldView
{
    protected open fun onInit()
    {

    }

    protected open fun onInitViews()
    {
        // Sizes are given in dp and converted to pixels: at density 2.0 the padding is 16 px, the
        // margin is 8 px above and below, and the minimum height is 32 px.
        val verticalPadding = (8 * resources.displayMetrics.density).roundToInt()
        val verticalMargin = verticalPadding / 2
        textColor = ContextCompat.getColor(context, R.color.view_text_shadow_color)

        minHeight = (16 * resources.displayMetrics.density).roundToInt()
        visibility = View.VISIBLE
        backgroundColor = ContextCompat.getColor(context, R.color.view_divider_color)
        gravity = Gravity.CENTER
        setPadding(0, verticalPadding, 0, verticalPadding)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, verticalMargin, 0, verticalMargin)
        setLayoutParams(layoutParams)
    }

    override fun setData(data: PostFieldData?)
    {
        text = WordCapitalize.capitalizeEveryWord(data?.displayName)
    }
}
