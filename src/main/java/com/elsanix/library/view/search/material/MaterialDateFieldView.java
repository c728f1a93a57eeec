/*
 * A search field that shows a label and a selected date and lets the user pick a new date in a
 * dialog. setData builds a SearchFieldDates window from the target field, parses the first stored
 * value with the proxy's date format, and shows either that date or the window's start; the view
 * hides itself when nothing can be formatted. A tap opens a DatePickerDialog set to the selected
 * date and bounded by the window. Choosing a date stores it, shows it in the target's date format,
 * and saves the formatted string under the field's name. The click handler depends on setData,
 * which sets both the field and the window it reads.
 */
package com.elsanix.library.view.search.material;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@EViewGroup(R.layout.view_material_date_field)
public class MaterialDateFieldView
        extends RelativeLayout
        implements MaterialSearchFieldView {
  private static final String TAG = MaterialDateFieldView.class.getSimpleName();

  @ViewById(R.id.text)
  protected TextView text;

  @ViewById(R.id.date)
  protected TextView date;

  private SearchFieldViewState searchFieldViewState;
  private SearchFieldViewState getSearchFieldViewState() {
    if (searchFieldViewState == null) {
      searchFieldViewState = SearchFieldViewState.build();
    }

    return searchFieldViewState;
  }

  /**
   * Null until setData; each setData call replaces it with a window measured from the current
   * time.
   */
  private SearchFieldDates searchFieldDates;

  @Override
  public void attach(ViewGroup parent) {
    if (parent != null) {
      parent.addView(this);
    }
  }

  /**
   * Returns null when the date is null, no field is set, or the field's date format is empty;
   * setData treats that null as a reason to hide the view.
   */
  private String formatDate(Date date) {
    if (date == null || getSearchFieldViewState().searchField() == null) {
      return null;
    }

    String format = getSearchFieldViewState().searchField().getDateFormat();
    if (!TextUtils.isEmpty(format)) {
      return StringDateFormatter.dateToString(date, format);
    }

    return null;
  }

  protected TextView getDate() {
    return date;
  }

  protected TextView getText() {
    return text;
  }

  public SearchFieldDates getSearchFieldDates() {
    return searchFieldDates;
  }

  @AfterInject
  protected void onInit() {
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        SearchField sf = getSearchFieldViewState().searchField();
        // setData assigns the date window before the field, so a non-null field here means
        // getSearchFieldDates() is set.
        if (sf == null) return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getSearchFieldDates().getSelectedDate());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                  @Override
                  public void onDateSet(DatePicker picker, int year, int month, int day) {
                    Calendar gc = Calendar.getInstance();
                    // Only the date is replaced; the hour, minute and second stay those of the
                    // moment the picker was confirmed. month is zero-based in both DatePicker and
                    // Calendar.
                    gc.set(year, month, day);

                    Date date = gc.getTime();

                    getSearchFieldDates().setSelectedDate(date);

                    String formatted = formatDate(date);
                    getDate().setText(formatted);

                    // The value is saved only for a field with a non-empty name; the displayed
                    // date is updated either way.
                    if (getSearchFieldViewState().searchField() != null && !TextUtils.isEmpty(getSearchFieldViewState().searchField().getName())) {
                      saveSearchFieldValue(
                              getSearchFieldViewState().searchField().getName(),
                              new JSONValue(formatted),
                              false);
                    }
                  }

                  @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
                  public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
                  }
                },
                year,
                month,
                day);

        // A missing bound reads as time 0 from getMinTime or getMaxTime.
        datePickerDialog.getDatePicker().setMinDate(getSearchFieldDates().getMinTime());
        datePickerDialog.getDatePicker().setMaxDate(getSearchFieldDates().getMaxTime());

        datePickerDialog.show();
      }
    });
  }

  @Override
  public void setData(SearchFieldProxy sfp, List<JSONValue> values) {
    if (sfp != null) {
      searchFieldDates = new SearchFieldDates(sfp.getTarget());

      if (!TextUtils.isEmpty(sfp.getDisplayName())) {
        getText().setText(sfp.getDisplayName());
      }

      getSearchFieldViewState().searchField(sfp.getTarget()).selectedValues(values);

      String firstValue = getSearchFieldViewState().firstSelectedValueString();
      String format = sfp.getDateFormat();

      Date firstDate;

      // Parsing uses the proxy's date format, while formatDate below uses the target's. If either
      // the format or the first value is empty, the view starts at the window's minimum date.
      if (!TextUtils.isEmpty(format) && !TextUtils.isEmpty(firstValue)) {
        Date date = StringDateFormatter.stringToDate(firstValue, format);

        // If parsing yields null, getSelectedDate falls back to minDate, so firstDate becomes the
        // window's start.
        getSearchFieldDates().setSelectedDate(date);

        firstDate = getSearchFieldDates().getSelectedDate();
      } else {
        firstDate = getSearchFieldDates().getMinDate();
      }

      String formattedDate = formatDate(firstDate);

      getDate().setText(formattedDate);

      // An empty result, such as a target with no date format, hides the field even though setData
      // otherwise completed.
      if (TextUtils.isEmpty(formattedDate)) {
        setVisibility(GONE);
      }

    } else {
      // A null proxy hides the field and leaves the state and window unset, so later taps return
      // early.
      setVisibility(GONE);
    }
  }

  private static final class SearchFieldDates {
    /**
     * 14 days: 14 × 86,400,000 = 1,209,600,000 ms, which stays within int range even though it is
     * computed in int arithmetic.
     */
    private static final long DEFAULT_WINDOW_MILLIS = 14 * 24 * 60 * 60 * 1000;

    /**
     * Null when the computed time is not positive.
     */
    private final Date minDate;
    private final Date maxDate;

    private Date selectedDate;
    public Date getSelectedDate() {
      return selectedDate == null ? minDate : selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
      this.selectedDate = selectedDate;
    }

    public Date getMaxDate() {
      return maxDate;
    }

    public long getMaxTime() {
      Date maxDate = getMaxDate();
      return maxDate == null ? 0 : maxDate.getTime();
    }

    public Date getMinDate() {
      return minDate;
    }

    public long getMinTime() {
      Date minDate = getMinDate();
      return minDate == null ? 0 : minDate.getTime();
    }

    /**
     * minDate is now plus getDateFrom days, and maxDate is now plus getDateTo days, limited to
     * 1..24, or 14 days when getDateTo is not positive. Example: dateFrom 1 and dateTo 30 give min
     * = now + 86,400,000 ms, days = 24 and max = now + 2,073,600,000 ms. With no field, the window
     * runs 14 days from now.
     */
    public SearchFieldDates(SearchField sf) {
      // selectedDate starts at the current time. getSelectedDate falls back to minDate only after
      // setSelectedDate(null).
      long now = (selectedDate = new Date()).getTime();
      long minTime = now;
      long maxTime;

      if (sf != null) {
        minTime += sf.getDateFrom() * 24 * 60 * 60 * 1000;

        // capped at 24 days so the int product stays in range
        int days = sf.getDateTo() > 0 ? (sf.getDateTo() > 24 ? 24 : sf.getDateTo()) : 14;
        maxTime = now + days * 24 * 60 * 60 * 1000;
      } else {
        maxTime = minTime + DEFAULT_WINDOW_MILLIS;
      }

      // Any non-positive time gives null, and getMinTime and getMaxTime turn that null back into
      // 0.
      minDate = minTime > 0 ? new Date(minTime) : null;
      maxDate = maxTime > 0 ? new Date(maxTime) : null;
    }
  }
  
  // @formatter:off
  @SuppressWarnings("WeakerAccess")
  public MaterialDateFieldView(Context context) { super(context); }
  public MaterialDateFieldView(Context context, AttributeSet attrs) { super(context, attrs); }
  public MaterialDateFieldView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
  // @formatter:on
}
