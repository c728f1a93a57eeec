package com.helpshift.support.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the Helpshift SDK's screen (see com.helpshift.Core): a plain page with the title
 * and the lines that Support was given.
 */
public class ParentActivity extends Activity {

    public static final String EXTRA_TITLE = "helpshift_title";
    public static final String EXTRA_LINES = "helpshift_lines";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        TextView text = new TextView(this);
        java.util.ArrayList<String> lines = getIntent().getStringArrayListExtra(EXTRA_LINES);
        text.setText(lines != null ? TextUtils.join("\n", lines) : "");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
