package com.velvetro.utils.common.helpers.string;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StringDateFormatter {

    /**
     * Formats in the default time zone.
     */
    public static String dateToString(Date date, String simpleDateFormat) {
        return dateToString(date, simpleDateFormat, false);
    }

    /**
     * @param date                date in String
     * @param simpleDateFormat    SimpleDateFormat pattern
     * @return parsed date, or the current date if parsing fails
     */
    public static Date stringToDate(String date, String simpleDateFormat) {
        try {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // threads. Locale.US keeps month names and digits independent of the device locale.
            SimpleDateFormat simpleDateFormatter = new SimpleDateFormat(simpleDateFormat, Locale.US);
            // Parsing always uses the default time zone.
            if (!TextUtils.isEmpty(date)) {
                return simpleDateFormatter.parse(date);
            }
        } catch (IllegalArgumentException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(ContentValues.TAG, null, e);
            }
        } catch (NullPointerException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(ContentValues.TAG, null, e);
            }
        } catch (ParseException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(ContentValues.TAG, null, e);
            }
        }
        // Empty input and every failure return the current time, so callers cannot tell a failure
        // from a real "now".
        return new Date();
    }

    /**
     * @param date               date to format
     * @param simpleDateFormat   SimpleDateFormat pattern
     * @param useUtc             UTC time or the default time zone
     * @return date formatted with the SimpleDateFormat pattern, or null on failure
     */
    public static String dateToString(Date date, String simpleDateFormat, boolean useUtc) {
        try {
            // A null date or a bad pattern is caught below and gives null.
            SimpleDateFormat simpleDateFormatter = new SimpleDateFormat(simpleDateFormat, Locale.US);

            if (useUtc) {
                simpleDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            return simpleDateFormatter.format(date);
        } catch (IllegalArgumentException e) {
            if (PIUtilCore.DEBUG) {
                Log.e(ContentValues.TAG, null, e);
            }
        } catch (NullPointerException e) {
            if (PIUtilCore.DEBUG) {
                Log.e(ContentValues.TAG, null, e);
            }
        }
        return null;
    }
}
