package zendesk.support.guide;

import com.zendesk.service.e;

import java.util.List;

import zendesk.support.ArticleItem;
import zendesk.support.HelpItem;
import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticlesForSection(SectionItem sectionItem, String[] locales, e<List<ArticleItem>> callback);

    /**
     * Yields HelpItem, not ArticleItem like getArticlesForSection; results arrive only through the
     * callback.
     */
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] locales, e<List<HelpItem>> callback);
}
