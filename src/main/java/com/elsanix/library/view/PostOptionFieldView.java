/*
 * Shows a single option of a post field as text, with each word of its display name capitalized.
 * onInit centers the text vertically and applies the minimum height and padding held in the
 * protected fields. PostOptionFieldView_ fills those fields from dimension resources before it
 * calls onInit.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elsanix.library.model.PostFieldOptionData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostOptionFieldView extends TextView {

    private PostFieldOptionData data;

    /**
     * These are pixel sizes set by PostOptionFieldView_, and they are 0 if onInit runs before they
     * are assigned.
     */
    protected int minHeight;

    protected int paddingLeft;

    protected int paddingRight;

    protected int paddingTop;

    protected int paddingBottom;

    public PostOptionFieldView(Context context) {
        super(context);
    }

    public PostOptionFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostOptionFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private PostFieldOptionData getData() {
        return data;
    }

    protected int getBottomPadding() {
        return paddingBottom;
    }

    protected int getLeftPadding() {
        return paddingLeft;
    }

    protected int getRightPadding() {
        return paddingRight;
    }

    protected int getTopPadding() {
        return paddingTop;
    }

    /**
     * Runs from PostOptionFieldView_'s constructor once the sizes are loaded.
     */
    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        setMinHeight(minHeight);
        setPadding(getLeftPadding(), getTopPadding(), getRightPadding(), getBottomPadding());
    }

    protected void onInitViews() {

    }

    /**
     * The data must be non-null, because its display name is read at once.
     */
    public void setData(PostFieldOptionData data) {
        this.data = data;
        setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
    }
}
