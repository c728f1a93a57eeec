package com.velvetro.utils.model;

import java.util.Comparator;

/**
 * Natural order of strings, as Arrays.binarySearch expects it.
 */
public class BubbleStringComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
