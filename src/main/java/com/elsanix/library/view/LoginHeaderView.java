/*
 * LinearLayout for the login header. Its constructors leave the orientation unset, and onInit
 * switches it to vertical.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LoginHeaderView extends LinearLayout {

    public LoginHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoginHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginHeaderView(Context context) {
        super(context);
    }

    /**
     * Until this is called, LinearLayout's default horizontal orientation applies.
     */
    protected void onInit() {
        setOrientation(VERTICAL);
    }
}
