/*
 * Gives a date-picking view of a PostFieldData whose value string holds a date in the field's
 * format. Getters parse value on each call and fall back to today's date when value is missing or
 * unparseable. Setters change one calendar part and write the whole date back into value. Parsing
 * also moves the shared calendar to the parsed date, so a setter adjusts the date last read.
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import com.elsanix.library.interfaces.PostFieldDatesHelper;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PostFieldDatesHelperImpl implements PostFieldDatesHelper {

	private PostFieldData data;

	/**
	 * calendar is the working date that setters edit and setValue formats. calendarDefaults is
	 * today's date, captured once on first use and then kept.
	 */
	private Calendar calendar, calendarDefaults;

	public PostFieldDatesHelperImpl(PostFieldData data) {
		this.data = data;
		// Parsing and rewriting each part puts value into the field's format, or fills an empty
		// value with today's date when a format is set.
		setYear(getYear());
		setMonth(getMonth());
		setDay(getDay());
	}

	private Calendar calendar() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		return calendar;
	}

	private Calendar getCalendarDefaults() {
		if (calendarDefaults == null) {
			calendarDefaults = Calendar.getInstance();
			calendarDefaults.setTime(new Date());
		}
		return calendarDefaults;
	}

	private int getDefaultDay() {
		return getCalendarDefaults().get(Calendar.DAY_OF_MONTH);
	}

	private int getDefaultMonth() {
		return getCalendarDefaults().get(Calendar.MONTH);
	}

	private int getDefaultYear() {
		return getCalendarDefaults().get(Calendar.YEAR);
	}

	private void setValue() {
		if (data == null) {
			return;
		}
		String format = data.getFormat();
		// Without a format nothing is written, so setters change only the calendar.
		if (!TextUtils.isEmpty(format)) {
			String dateStr = StringDateFormatter.dateToString(calendar().getTime(), format);
			data.setValue(dateStr);
		}
	}

	private Date valueToDate() {
		String value, format;
		if (data != null
				&& (value = data.getValue()) != null
				&& (format = data.getFormat()) != null
				&& !TextUtils.isEmpty(value) && !TextUtils.isEmpty(format)) {
			try {
				// Parsing uses Locale.US, so month and day names are read as English on any device
				// locale. A bad pattern or bad text yields null, and callers then use today's
				// parts.
				SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
				return sdf.parse(value);
			} catch (IllegalArgumentException e) {
			} catch (NullPointerException e) {
			} catch (ParseException e) {
			}
		}
		return null;
	}

	private Calendar wrapDateWithCalendar(Date date) {
		calendar().setTime(date);
		return calendar();
	}

	public long getCurTime() {
		int day = getDay();
		int month = getMonth();
		int year = getYear();
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, day);
		return cal.getTimeInMillis();
	}

	@Override
	public int getDay() {
		Date date = valueToDate();
		int day;
		if (date != null) {
			day = wrapDateWithCalendar(date).get(Calendar.DAY_OF_MONTH);
		} else {
			day = getDefaultDay();
		}
		return day;
	}

	@Override
	public long getMaxTime() {
		int defDay = getDefaultDay();
		// Calendar's lenient set rolls month overflow into the year, so month 10 plus max 4 gives
		// 14, which lands in March of next year. The time of day stays the current one, because
		// only year, month and day are set.
		int defMonth = getDefaultMonth() + (data != null ? data.getMax() : 0);
		int defYear = getDefaultYear();
		Calendar cal = Calendar.getInstance();
		cal.set(defYear, defMonth, defDay);
		return cal.getTimeInMillis();
	}

	@Override
	public long getMinTime() {
		int defDay = getDefaultDay() + 0;
		// Subtracting min can go below zero and rolls back: month 2 (March) minus 6 gives -4,
		// which is September of the previous year.
		int defMonth = getDefaultMonth() - (data != null ? data.getMin() : 0);
		int defYear = getDefaultYear();
		Calendar cal = Calendar.getInstance();
		cal.set(defYear, defMonth, defDay);
		return cal.getTimeInMillis();
	}

	@Override
	public int getMonth() {
		Date date = valueToDate();
		int mon;
		if (date != null) {
			mon = wrapDateWithCalendar(date).get(Calendar.MONTH);
		} else {
			mon = getDefaultMonth();
		}
		return mon;
	}

	@Override
	public int getYear() {
		Date date = valueToDate();
		int year;
		if (date != null) {
			year = wrapDateWithCalendar(date).get(Calendar.YEAR);
		} else {
			year = getDefaultYear();
		}
		return year;
	}

	@Override
	public void setDay(int day) {
		if (data != null) {
			calendar().set(Calendar.DAY_OF_MONTH, day);
			setValue();
		}
	}

	@Override
	public void setMonth(int month) {
		if (data != null) {
			calendar().set(Calendar.MONTH, month);
			setValue();
		}
	}

	@Override
	public void setYear(int year) {
		if (data != null) {
			calendar().set(Calendar.YEAR, year);
			setValue();
		}
	}

	@Override
	public String toString() {
		try {
			// Any failure, such as null data, falls back to Object's default text.
			return StringDateFormatter.dateToString(new Date(getCurTime()), data.getFormat());
		} catch (Exception e) {
		}
		return super.toString();
	}

}
