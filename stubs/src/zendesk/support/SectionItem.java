package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: a section of the help center's list.
 */
public class SectionItem implements HelpItem {
}
