package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: an article of the help center's list.
 */
public class ArticleItem implements HelpItem {
}
