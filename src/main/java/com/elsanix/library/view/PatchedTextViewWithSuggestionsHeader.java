/*
 * Styles a text view as a section header when its text matches one of two stored labels, compared
 * ignoring case. setText chooses the style on every call. Matching text is tinted with the accent
 * color, centered vertically and given no left margin. Any other text sits at the bottom with a 16
 * dp left margin. The labels are set by PatchedTextViewWithSuggestionsHeader_; onInit and
 * onInitViews do nothing here.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.ResourcesManager;

public class PatchedTextViewWithSuggestionsHeader extends PatchedTextView {

    protected String closest;
    protected String suggestions;

    public PatchedTextViewWithSuggestionsHeader(Context context) {
        super(context);
    }

    public PatchedTextViewWithSuggestionsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private void iconRelatedMargin() {
        // Converts 16 dp to pixels for the current screen density.
        relatedMargin(ResourcesManager.getInstance(getContext()).dpiToPixels(16.0F));
    }

    private void noIconRelatedMargin() {
        relatedMargin(0);
    }

    /**
     * The margin only changes when the layout params support margins; null or plain params leave
     * it untouched.
     */
    private void relatedMargin(int margin) {
        ViewGroup.LayoutParams params = getLayoutParams();

        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margingLayoutParams = (ViewGroup.MarginLayoutParams) params;
            margingLayoutParams.leftMargin = margin;
            setLayoutParams(margingLayoutParams);
        }
    }

    protected boolean isSuggestionsText(String text) {
        return StringAnalyzer.equalIgnoreCase(suggestions, text)
                || StringAnalyzer.equalIgnoreCase(closest, text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A null text becomes the string "null" for this comparison.
        if (isSuggestionsText(String.valueOf(text))) {
            SpannableString spannableText = new SpannableString(text);
            ResourcesManager resourcesManager = ResourcesManager.getInstance();
            // Falls back to a fixed color when no ResourcesManager instance exists.
            int mainColor = null != resourcesManager ? resourcesManager.getColor(R.color.colorAccent) : Color.parseColor("#496cf9");
            // The span covers the whole text, from 0 to its length.
            spannableText.setSpan(new ForegroundColorSpan(mainColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Margin and gravity are set before the text, so both branches update layout and
            // content together.
            noIconRelatedMargin();
            setGravity(Gravity.CENTER_VERTICAL);

            super.setText(spannableText, type);
        } else {
            iconRelatedMargin();
            setGravity(Gravity.BOTTOM);
            super.setText(text, type);
        }
    }

    @Override
    protected void onInit() {
    }

    protected void onInitViews() {
    }

}
