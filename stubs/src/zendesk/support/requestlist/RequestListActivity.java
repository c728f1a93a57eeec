package zendesk.support.requestlist;

import zendesk.configurations.ConfigurationActivity;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the list of the user's support
 * requests ("my requests"), a plain page that lists its configuration and that of a new request.
 */
public class RequestListActivity extends ConfigurationActivity {

    public static RequestListConfiguration.Builder builder() {
        return new RequestListConfiguration.Builder();
    }
}
