package com.elsanix.library.interfaces;

/**
 * The date held by a calendar field of a posting form, read and written by day, month (0 to 11) and
 * year, with the range that the field allows.
 */
public interface PostFieldDatesHelper {

    int getDay();

    int getMonth();

    int getYear();

    void setDay(int day);

    void setMonth(int month);

    void setYear(int year);

    long getMinTime();

    long getMaxTime();
}
