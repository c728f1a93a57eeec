/*
 * Extracts the scheme-specific part of a URI string, but only when the text starts with the given
 * scheme.
 */
package com.velvetro.utils.common.helpers.string;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class StringSpanHelper {

    /**
     * @param scheme схема; символ ':' в конце добавляется, если его нет
     */
    @Nullable
    public static String getContactByScheme(String scheme, String text) {
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(text))
            return null;

        if (!scheme.endsWith(":")) {
            scheme += ":";
        }

        // The prefix check is case-sensitive: ("tel", "tel:123") yields "123", while "TEL:123"
        // yields null.
        if (!text.startsWith(scheme))
            return null;

        Uri uri = Uri.parse(text);
        return uri.getSchemeSpecificPart();
    }
}
