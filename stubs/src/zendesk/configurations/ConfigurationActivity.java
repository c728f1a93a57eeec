package zendesk.configurations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the plain screen that each SDK screen
 * of the stand-in is. It lists the configurations the app gave, one a line.
 */
public abstract class ConfigurationActivity extends Activity {

    private static final String EXTRA_CONFIGURATIONS = "zendesk_configurations";

    public static void show(Context context, Class<? extends ConfigurationActivity> screen, Configuration main,
            Configuration... more) {
        ArrayList<Configuration> configurations = new ArrayList<>();
        configurations.add(main);
        if (more != null) {
            configurations.addAll(Arrays.asList(more));
        }
        Intent intent = new Intent(context, screen).putExtra(EXTRA_CONFIGURATIONS, configurations);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public List<Configuration> getConfigurations() {
        List<Configuration> configurations = (List<Configuration>) getIntent().getSerializableExtra(EXTRA_CONFIGURATIONS);
        return configurations != null ? configurations : new ArrayList<Configuration>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getClass().getSimpleName());
        TextView text = new TextView(this);
        text.setText(TextUtils.join("\n", getConfigurations()));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
