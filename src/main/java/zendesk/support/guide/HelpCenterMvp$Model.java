/*
 * Asynchronous data contract for help center settings and article search; each result arrives
 * through a callback instead of a return value.
 */
package zendesk.support.guide;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.HelpCenterSettings;
import zendesk.support.SearchArticle;

public interface HelpCenterMvp$Model {
    void getSettings(ZendeskCallback<HelpCenterSettings> callBack);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] locales, ZendeskCallback<List<SearchArticle>> callback);
}
