package zendesk.support.requestlist;

import android.content.Context;

import zendesk.configurations.Configuration;
import zendesk.configurations.ConfigurationActivity;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the request list screen's settings.
 */
public class RequestListConfiguration implements Configuration {

    @Override
    public String toString() {
        return "My requests";
    }

    public static class Builder {

        public Configuration config() {
            return new RequestListConfiguration();
        }

        public void show(Context context, Configuration... configurations) {
            ConfigurationActivity.show(context, RequestListActivity.class, config(), configurations);
        }
    }
}
