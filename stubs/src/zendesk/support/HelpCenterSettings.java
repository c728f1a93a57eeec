package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the help center's settings.
 */
public class HelpCenterSettings {
}
