/*
 * Text view that shows a PostFieldData display name, capitalized word by word and centered
 * vertically. Its minimum height and padding come from protected fields that a subclass fills
 * before it calls onInit.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostRadioItemView extends TextView {
    protected int paddingLeft;

    protected int paddingRight;

    protected int paddingTop;

    protected int paddingBottom;


    protected int minHeight;

    private PostFieldData data;

    public PostRadioItemView(Context context) {
        super(context);
    }

    public PostRadioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostRadioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        setMinHeight(minHeight);
        // Goes through the overridable getters, so a subclass can change the padding without
        // touching the fields.
        setPadding(getLeftPadding(), getTopPadding(), getRightPadding(), getBottomPadding());
    }

    /**
     * Empty hook; PostRadioItemView_ calls it from onViewChanged.
     */
    protected void onInitViews(){
    }

    private PostFieldData getData() {
        return data;
    }

    /**
     * data must not be null, since getDisplayName is called on it without a check.
     */
    public void setData(PostFieldData data) {
        this.data = data;
        setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
    }

    protected int getTopPadding() {
        return paddingTop;
    }

    protected int getRightPadding() {
        return paddingRight;
    }

    protected int getLeftPadding() {
        return paddingLeft;
    }

    protected int getBottomPadding() {
        return paddingBottom;
    }


}
