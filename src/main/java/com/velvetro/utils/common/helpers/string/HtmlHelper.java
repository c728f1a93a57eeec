/*
 * Converts HTML text to Spanned, picking the framework overload by API level, and escapes plain
 * strings for HTML output.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import com.velvetro.utils.common.device.Compatibility;

/**
 * Містить Android-deprecated методи
 */
public class HtmlHelper {
    /**
     * Replace deprecated method with better
     */
    public static Spanned fromHtml(String text) {
        // Null or "" gives an empty SpannedString, so callers never receive null.
        if (TextUtils.isEmpty(text)) {
            return new SpannedString("");
        }

        if (Compatibility.atLeastN24()) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Кодирует html тег безопасно
     *
     * @param string для кодирования
     */
    public static String safeHtmlEncode(String string) {
        // TextUtils.htmlEncode turns characters such as < > & and quotes into entities; null
        // becomes "" instead of throwing.
        return string == null ? "" : TextUtils.htmlEncode(string);
    }
}
