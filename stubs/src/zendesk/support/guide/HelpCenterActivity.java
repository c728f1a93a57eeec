package zendesk.support.guide;

import zendesk.configurations.ConfigurationActivity;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the help center (FAQ) screen, a plain
 * page that lists its configuration and those of the screens it leads to.
 */
public class HelpCenterActivity extends ConfigurationActivity {

    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }
}
