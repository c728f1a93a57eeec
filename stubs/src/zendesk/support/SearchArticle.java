package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: an article found by a search.
 */
public class SearchArticle {
}
