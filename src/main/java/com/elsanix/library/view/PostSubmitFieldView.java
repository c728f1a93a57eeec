/*
 * Shows a submit field as a button whose text is the field's display name, capitalized word by
 * word. onInitViews must run before setData so that the button exists. It replaces only the top
 * and bottom padding and keeps the left and right ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

/**
 * A form's submit field, shown as a button labelled with the field's name. PostSubmitFieldView_
 * fills the paddings and binds button before onInitViews.
 */
public class PostSubmitFieldView extends LinearLayout implements PostFieldView {

    protected int paddingTop;

    protected int paddingBottom;

    protected Button button;

    public PostSubmitFieldView(Context context) {
        super(context);
    }

    public PostSubmitFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostSubmitFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInitViews() {
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Calls made before the button is bound, such as from the View constructor, are dropped.
        if (button != null) {
            button.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setData(PostFieldData data) {
        // data must not be null.
        button.setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
    }
}
