package zendesk.support.request;

import zendesk.configurations.Configuration;
import zendesk.configurations.ConfigurationActivity;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the screen of one support request (a
 * new one, or the one of a given id), a plain page that lists its configuration.
 */
public class RequestActivity extends ConfigurationActivity {

    private static String shownRequestId;

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    /**
     * The request id of the request screen in front, if any.
     */
    public static String getShownRequestId() {
        return shownRequestId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Configuration configuration : getConfigurations()) {
            if (configuration instanceof RequestConfiguration) {
                shownRequestId = ((RequestConfiguration) configuration).getRequestId();
            }
        }
    }

    @Override
    protected void onPause() {
        shownRequestId = null;
        super.onPause();
    }
}
