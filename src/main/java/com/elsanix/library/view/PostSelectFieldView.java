/*
 * Shows one select field as a row: a label with the field's display name, capitalized word by
 * word, beside a spinner whose options come from the field through PostOptionsAdapter. onInit
 * builds the two children, then onInitViews attaches the adapter and the selection listener, and
 * setData may run only after both. The field's option array is the shared state: setData reads its
 * selected flags to place the spinner, and the user's picks write them back.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsanix.library.adapter.PostOptionsAdapter;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldOptionData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

/**
 * A select field: its name beside a spinner of its options. The chosen option is marked selected in
 * the field, and every other one unmarked.
 */
public class PostSelectFieldView extends LinearLayout implements PostFieldView {

    protected TextView text;

    protected Spinner spinner;

    private PostOptionsAdapter adapter;

    private PostFieldData data;

    public PostSelectFieldView(Context context) {
        super(context);
    }

    public PostSelectFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostSelectFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setOrientation(HORIZONTAL);
        text = new TextView(getContext());
        spinner = new Spinner(getContext());
        // Both children take width 0 with weight 1, so each gets half the row whatever its text
        // length.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    protected void onInitViews() {
        adapter = new PostOptionsAdapter(getContext());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // data is null until setData has run, so an early callback changes nothing.
                // Positions map to array indexes one for one: picking position 2 of 4 options
                // leaves the flags false, false, true, false.
                PostFieldOptionData[] options = data != null ? data.getOptions() : null;
                if (options != null) {
                    for (int i = 0; i < options.length; i++) {
                        options[i].setSelected(i == position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The View constructor can call this from layout attributes before onInit has made the
        // spinner. The description goes to the spinner, not to the row.
        if (spinner != null) {
            spinner.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setData(PostFieldData data) {
        // data must not be null, and onInitViews must already have created adapter.
        this.data = data;
        text.setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        adapter.setPostFieldData(data);
        adapter.notifyDataSetChanged();
        PostFieldOptionData[] options = data.getOptions();
        // If several options are flagged, the last one wins, because each match calls setSelection
        // again. If none is flagged, the spinner keeps its position. Moving the spinner can fire
        // onItemSelected, which then rewrites the flags.
        if (options != null) {
            for (int i = 0; i < options.length; i++) {
                if (options[i].isSelected()) {
                    spinner.setSelection(i);
                }
            }
        }
    }
}
