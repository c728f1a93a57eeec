/*
 * Asynchronous data contract for loading help content; both methods return nothing and hand their
 * lists to a callback.
 */
package zendesk.support.guide;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.ArticleItem;
import zendesk.support.HelpItem;
import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    /**
     * Takes a whole section item rather than id lists, and yields article items.
     */
    void getArticlesForSection(SectionItem sectionItem, String[] locales, ZendeskCallback<List<ArticleItem>> callback);

    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] locales, ZendeskCallback<List<HelpItem>> callback);
}
