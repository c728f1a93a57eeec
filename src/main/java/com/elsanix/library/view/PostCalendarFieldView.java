/*
 * Builds a two-column date field in code and binds it to a PostFieldData through a
 * PostFieldDatesHelperImpl. onInit creates and adds the name label and the date button.
 * onInitViews, run later by PostCalendarFieldView_, wires the button to a DatePickerDialog.
 * setData fills the label and the button and replaces the helper that the dialog reads and writes.
 */
package com.elsanix.library.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.interfaces.PostFieldDatesHelper;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldDatesHelperImpl;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

/**
 * A date field: its name beside a button that shows the field's date and opens a date picker
 * limited to the field's range. The chosen date is written into the field's value.
 */
public class PostCalendarFieldView extends LinearLayout implements PostFieldView {

    protected TextView text;

    protected Button date;

    /**
     * Stays null until setData runs, so clicks before then do nothing.
     */
    private PostFieldDatesHelper dates;

    public PostCalendarFieldView(Context context) {
        super(context);
    }

    public PostCalendarFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCalendarFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setOrientation(HORIZONTAL);
        text = new TextView(getContext());
        date = new Button(getContext());
        // A zero width with equal weights of 1 splits the row in half between the name and the
        // button.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(date, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    protected void onInitViews() {
        date.setOnClickListener(view -> {
            if (dates == null) {
                return;
            }
            // The picker opens at the helper's current date; the listener passes the month to
            // setMonth exactly as DatePickerDialog reports it, zero-based.
            DatePickerDialog dialog = new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                dates.setYear(year);
                dates.setMonth(month);
                dates.setDay(day);
                date.setText(dates.toString());
            }, dates.getYear(), dates.getMonth(), dates.getDay());
            // Both bounds are epoch milliseconds from the helper; the picker offers no dates
            // outside them.
            dialog.getDatePicker().setMinDate(dates.getMinTime());
            dialog.getDatePicker().setMaxDate(dates.getMaxTime());
            dialog.show();
        });
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The View constructor may set a content description from XML attributes before onInit has
        // created the button, so date can be null here.
        if (date != null) {
            date.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setData(PostFieldData data) {
        // The display name is shown with each word capitalised.
        text.setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        // Each call builds a fresh helper, so a view that is bound again edits only the new field.
        dates = new PostFieldDatesHelperImpl(data);
        date.setText(dates.toString());
    }
}
