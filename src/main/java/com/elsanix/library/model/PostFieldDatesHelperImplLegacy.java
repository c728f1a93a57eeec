/*
 * Reads and writes a start date held as child fields of a PostFieldData, matched
 * case-insensitively by the names eventStartDay, eventStartMonth and eventStartYear. The getters
 * parse a field's value and fall back to today's day, 1-based month or year. The time methods
 * combine the three parts, or each field's min or max bound, into epoch milliseconds through a
 * Calendar. The constructor writes each resolved value back, so afterwards every matching field
 * holds either its first positive value or today's part.
 */
package com.elsanix.library.model;

import com.elsanix.library.interfaces.PostFieldDatesHelper;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PostFieldDatesHelperImplLegacy implements PostFieldDatesHelper {

	/**
	 * Cached "now" used for every default; it is created on first use and never refreshed, so the
	 * defaults stay fixed for the life of this object.
	 */
	private Calendar calendarDefaults;
	private PostFieldData data;

	/**
	 * Each set call stores its getter's result back into the fields. The three names are distinct,
	 * so the order of the calls does not change what is written.
	 */
	public PostFieldDatesHelperImplLegacy(PostFieldData data) {
		super();
		this.data = data;
		setYear(getYear());
		setMonth(getMonth());
		setDay(getDay());
	}

	/**
	 * Returns the matches in the order of data's own fields, or an empty list when data or its
	 * field array is null. A name given twice in names adds the same field twice.
	 */
	private List<PostFieldData> findPostFields(String... names) {

		PostFieldData data = getData();

		List<PostFieldData> list = new ArrayList<PostFieldData>();

		if (data != null) {
			PostFieldData[] val = data.getFields();
			if (val != null) {
				for (PostFieldData v : val) {
					if (v != null) {
						for (String name : names) {
							if (StringAnalyzer.equalIgnoreCase(name, v.getName())) {
								list.add(v);
							}
						}
					}
				}
			}
		}

		return list;
	}

	private Calendar getCalendarDefaults() {
		if (calendarDefaults == null) {
			// Calendar.getInstance already holds the current time; setTime(new Date()) sets it
			// again explicitly.
			calendarDefaults = Calendar.getInstance();
			calendarDefaults.setTime(new Date());
		}
		return calendarDefaults;
	}

	private PostFieldData getData() {
		return data;
	}

	private int getDefaultDay() {
		return getCalendarDefaults().get(Calendar.DAY_OF_MONTH);
	}

	private int getDefaultMonth() {
		// Calendar.MONTH is 0-based, so adding 1 gives 1..12; for example, index 0 yields 1.
		return getCalendarDefaults().get(Calendar.MONTH) + 1;
	}

	private int getDefaultYear() {
		return getCalendarDefaults().get(Calendar.YEAR);
	}

	/**
	 * When several fields share a name, the last one read wins. A parsed part of 0 falls back to
	 * today's part, while negative values are kept. Example: day "15", month "3" and no year field
	 * give today's year, month index 2 and day 15.
	 */
	public long getCurTime() {
		List<PostFieldData> list = findPostFields("eventStartDay", "eventStartMonth", "eventStartYear");
		int dayI = 0, monthI = 0, yearI = 0;
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartDay", v.getName())) {
						dayI = SimpleTypeParser.tryParseInt(v.getValue());
					} else if (StringAnalyzer.equalIgnoreCase("eventStartMonth", v.getName())) {
						monthI = SimpleTypeParser.tryParseInt(v.getValue());
					} else if (StringAnalyzer.equalIgnoreCase("eventStartYear", v.getName())) {
						yearI = SimpleTypeParser.tryParseInt(v.getValue());
					}
				}
			}
		}
		// Only year, month and day are set, so the hours, minutes, seconds and milliseconds keep
		// the current clock time. Calendar is lenient by default, so day 31 in month 2 rolls over
		// into the next month.
		Calendar dpDate = Calendar.getInstance();
		if (dayI == 0) {
			dayI = getDefaultDay();
		}
		if (monthI == 0) {
			monthI = getDefaultMonth();
		}
		if (yearI == 0) {
			yearI = getDefaultYear();
		}

		// The predecrement turns the 1-based month into Calendar's 0-based index.
		dpDate.set(yearI, --monthI, dayI);
		return dpDate.getTimeInMillis();
	}

	@Override
	public int getDay() {
		List<PostFieldData> list = findPostFields("eventStartDay");
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartDay", v.getName())) {
						int val = SimpleTypeParser.tryParseInt(v.getValue());
						if (val > 0)
							return val;
					}
				}
			}
		}

		return getDefaultDay();
	}

	@Override
	public long getMaxTime() {
		List<PostFieldData> list = findPostFields("eventStartDay", "eventStartMonth", "eventStartYear");
		int dayI = 0, monthI = 0, yearI = 0;
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartDay", v.getName())) {
						dayI = v.getMax();
					} else if (StringAnalyzer.equalIgnoreCase("eventStartMonth", v.getName())) {
						monthI = v.getMax();
					} else if (StringAnalyzer.equalIgnoreCase("eventStartYear", v.getName())) {
						yearI = v.getMax();
					}
				}
			}
		}
		Calendar dpDate = Calendar.getInstance();
		if (dayI == 0) {
			dayI = getDefaultDay();
		}
		if (monthI == 0) {
			monthI = getDefaultMonth();
		}
		if (yearI == 0) {
			yearI = getDefaultYear();
		}

		dpDate.set(yearI, --monthI, dayI);
		return dpDate.getTimeInMillis();
	}

	@Override
	public long getMinTime() {
		List<PostFieldData> list = findPostFields("eventStartDay", "eventStartMonth", "eventStartYear");
		int dayI = 0, monthI = 0, yearI = 0;
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartDay", v.getName())) {
						dayI = v.getMin();
					} else if (StringAnalyzer.equalIgnoreCase("eventStartMonth", v.getName())) {
						monthI = v.getMin();
					} else if (StringAnalyzer.equalIgnoreCase("eventStartYear", v.getName())) {
						yearI = v.getMin();
					}
				}
			}
		}
		Calendar dpDate = Calendar.getInstance();
		if (dayI == 0) {
			dayI = getDefaultDay();
		}
		if (monthI == 0) {
			monthI = getDefaultMonth();
		}
		if (yearI == 0) {
			yearI = getDefaultYear();
		}

		dpDate.set(yearI, --monthI, dayI);
		return dpDate.getTimeInMillis();
	}

	@Override
	public int getMonth() {
		List<PostFieldData> list = findPostFields("eventStartMonth");
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartMonth", v.getName())) {
						int val = SimpleTypeParser.tryParseInt(v.getValue());
						if (val > 0)
							return val;
					}
				}
			}
		}

		return getDefaultMonth();
	}

	@Override
	public int getYear() {
		List<PostFieldData> list = findPostFields("eventStartYear");
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartYear", v.getName())) {
						int val = SimpleTypeParser.tryParseInt(v.getValue());
						if (val > 0)
							return val;
					}
				}
			}
		}

		return getDefaultYear();
	}

	@Override
	public void setDay(int day) {
		List<PostFieldData> list = findPostFields("eventStartDay");
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartDay", v.getName())) {
						v.setValue(String.valueOf(day));
					}
				}
			}
		}
	}

	@Override
	public void setMonth(int month) {
		List<PostFieldData> list = findPostFields("eventStartMonth");
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartMonth", v.getName())) {
						v.setValue(String.valueOf(month));
					}
				}
			}
		}
	}

	@Override
	public void setYear(int year) {
		List<PostFieldData> list = findPostFields("eventStartYear");
		if (list != null) {
			for (PostFieldData v : list) {
				if (v != null) {
					if (StringAnalyzer.equalIgnoreCase("eventStartYear", v.getName())) {
						v.setValue(String.valueOf(year));
					}
				}
			}
		}
	}
	
	@Override
	public String toString() {
        try {
            return StringDateFormatter.dateToString(new Date(getCurTime()), "yyyy-MM-dd");
        } catch (Exception e) {
			return super.toString();
		}
    }

}
