/*
 * Maps any non-null captcha to a new empty Captcha, copying none of its fields; null maps to null.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.Captcha;

public final class CaptchaCompat {

    public static Captcha migrate(com.brisatia.android.craig.library.model.Captcha source) {
        if (source == null) return null;
        return new Captcha();
    }

}
