/*
 * Helpers for String arrays: turning an array into text, testing whether it is empty, and a
 * membership lookup that passes the array through optimizeArray with a BubbleStringComparator and
 * then binary-searches the result.
 */
package com.velvetro.utils.common.helpers;

import android.text.TextUtils;

import com.velvetro.utils.model.BubbleStringComparator;

import java.util.Arrays;

public class StringArrayHelper extends ArrayHelper {

    /**
     * Elements are joined with ", " inside brackets, and a null element prints as "null". Example:
     * {"a", null} gives "[a, null]"; a null or zero-length array gives "[]".
     */
    public static String arrayToString(String[] arr) {
        if (arr == null || arr.length == 0) {
            return "[]";
        }

        StringBuilder str = new StringBuilder();

        str.append("[");

        int i = 0;
        for (String val : arr) {
            str.append(val);

            if (i < arr.length - 1) {
                str.append(", ");
            }

            i++;
        }

        str.append("]");

        return str.toString();
    }

    public static int findItemAtArray(String[] arr, String item) {
        arr = optimizeArray(arr);
        if (arr == null || arr.length == 0 || TextUtils.isEmpty(item)) {
            return -1;
        }

        // The index refers to the array returned by optimizeArray, not to the caller's array; a
        // negative value means the item was not found.
        return Arrays.binarySearch(arr, item);
    }

    /**
     * True for null, for zero length, or when every element is null or empty.
     */
    public static boolean isArrayEmpty(String[] arr) {
        boolean isArrayEmpty = true;
        if(arr == null) {
            return isArrayEmpty;
        }

        for (String item : arr) {
            if (!TextUtils.isEmpty(item)) {
                isArrayEmpty = false;
                break;
            }
        }
        
        return isArrayEmpty;
    }

    public static String[] optimizeArray(String[] arr) {
        return optimizeArray(arr, String.class, new BubbleStringComparator());
    }

    public static boolean stringArrayHasItem(String[] arr, String item) {
        return arr != null && arr.length != 0 && !TextUtils.isEmpty(item)
                && findItemAtArray(arr, item) >= 0;
    }
}
