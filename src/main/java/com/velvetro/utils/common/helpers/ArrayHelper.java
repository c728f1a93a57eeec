package com.velvetro.utils.common.helpers;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ArrayHelper {

    public static boolean isArrayEmpty(Object[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * The items of a followed by those of b, in a new array of type cls; a null array counts as
     * empty.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] mergeArrays(T[] a, T[] b, Class<T> cls) {
        int la = a != null ? a.length : 0;
        int lb = b != null ? b.length : 0;
        T[] result = (T[]) Array.newInstance(cls, la + lb);
        if (la > 0) System.arraycopy(a, 0, result, 0, la);
        if (lb > 0) System.arraycopy(b, 0, result, la, lb);
        return result;
    }

    /**
     * The items without nulls, sorted by comparator, with only one of each group of items that
     * compare equal. Null stays null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] optimizeArray(T[] arr, Class<T> cls, Comparator<? super T> comparator) {
        if (arr == null) {
            return null;
        }
        List<T> items = new ArrayList<>();
        for (T item : arr) {
            if (item != null) items.add(item);
        }
        T[] sorted = items.toArray((T[]) Array.newInstance(cls, items.size()));
        Arrays.sort(sorted, comparator);
        List<T> unique = new ArrayList<>();
        for (T item : sorted) {
            if (unique.isEmpty() || comparator.compare(unique.get(unique.size() - 1), item) != 0) {
                unique.add(item);
            }
        }
        return unique.toArray((T[]) Array.newInstance(cls, unique.size()));
    }
}
