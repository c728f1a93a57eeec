package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: an entry of the help center's list.
 */
public interface HelpItem {
}
