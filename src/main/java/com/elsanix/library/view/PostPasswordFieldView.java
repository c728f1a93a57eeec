/*
 * Password variant of PostTextFieldView. After the base has set up its views, onInitViews switches
 * the edit text to hidden password input. showPassword is the method the show-password receiver
 * calls, and it swaps between hidden and visible password input types.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * A text field whose input is hidden as it is typed; the login form's show-password switch shows it.
 */
@AReceiver(vvalue = R.string.receiver_show_password)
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
        // This runs after super, so the password type replaces whatever input type the base set.
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void showPassword(Object sender, Boolean show) {
        // Both variants keep TYPE_CLASS_TEXT. show is unboxed, so it must not be null.
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }
}
