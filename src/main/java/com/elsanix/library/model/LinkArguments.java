/*
 * Parses a query string into a list of LinkArgument entries, dropping the ones that are not valid,
 * and joins lists back into query strings with "&".
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.ArrayList;
import java.util.Collections;

public final class LinkArguments extends ArrayList<LinkArgument> {
    public LinkArguments(String queryParams) {
        // Null or empty input gives an empty list.
        if (!TextUtils.isEmpty(queryParams)) {
            String[] values = queryParams.split("&");
            for (String value : values) {
                LinkArgument arg = new LinkArgument(value);
                if (arg.isValid()) {
                    add(arg);
                }
            }
        }
    }

    /**
     * The receiver is printed first and the argument after it. If either side is empty, the other
     * is returned without a separator, and two empty sides give "".
     */
    public String concatWith(LinkArguments mainArgs) {
        String mainStr = mainArgs.toString();
        String reservedStr = toString();

        boolean isReservedStrEmpty = TextUtils.isEmpty(reservedStr);
        boolean isMainStrEmpty = TextUtils.isEmpty(mainStr);

        if (isReservedStrEmpty && isMainStrEmpty) {
            return "";
        }

        if (isReservedStrEmpty) {
            return mainStr;
        }
        if (isMainStrEmpty) {
            return reservedStr;
        }

        return reservedStr + "&" + mainStr;
    }

    public LinkArguments sort() {
        Collections.sort(this);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (LinkArgument arg : this) {
            sb.append(arg.toString() + "&");
        }
        // Appending "&" after every entry and trimming the last one gives an empty string for an
        // empty list.
        return StringTrimmer.trimRight(sb.toString(), "&");
    }
}
