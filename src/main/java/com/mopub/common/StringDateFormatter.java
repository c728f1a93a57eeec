package com.mopub.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats dates for the ad tracking calls.
 */
public final class StringDateFormatter {

    private StringDateFormatter() {
    }

    /**
     * @param utc true to write the date in UTC, false for the device's time zone
     */
    public static String dateToString(Date date, String pattern, boolean utc) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (utc) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format.format(date);
    }
}
