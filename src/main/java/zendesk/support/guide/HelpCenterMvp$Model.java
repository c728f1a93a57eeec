package zendesk.support.guide;

import com.zendesk.service.e;

import java.util.List;

import zendesk.support.HelpCenterSettings;
import zendesk.support.SearchArticle;

public interface HelpCenterMvp$Model {
    void getSettings(e<HelpCenterSettings> callBack);

    /**
     * Returns nothing, so matching articles reach the caller only through the callback.
     */
    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] locales, e<List<SearchArticle>> callback);
}
