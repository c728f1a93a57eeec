package com.elsanix.library.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A text field whose input is hidden as it is typed.
 */
public class PostPasswordFieldView extends PostTextFieldView {

    public PostPasswordFieldView(Context context) {
        super(context);
    }

    public PostPasswordFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostPasswordFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
