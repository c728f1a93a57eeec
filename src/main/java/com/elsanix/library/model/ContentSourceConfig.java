/*
 * Gathers the app's data-source choice and its URL settings behind one object. Most URL accessors
 * fetch the current UrlPatterns from a content-provider helper and return one of its getters,
 * giving null when the query yields nothing; a few also pick a result by the zone that
 * HidewayZoneHelper reports. The database wrapper is chosen by Contract.DB_SOURCE, while the
 * helper and search-filter fields are injected beans that the generated subclass fills in. Nothing
 * is cached: each URL accessor runs the patterns query again.
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.db.BackpageDbHelper;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.db.DbHelper;
import com.elsanix.library.db.impls.sqlite.SQLiteDbWrapper;
import com.elsanix.library.db.interfaces.DbWrapper;
import com.elsanix.library.model.sqlite.room.MainDatabase;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;

import org.androidannotations.annotations.Bean;

public class ContentSourceConfig {

    private static final String TAG = ContentSourceConfig.class.getSimpleName();

    /**
     * Returned by urlLoginFormat only when patterns exist and the zone matches neither switch
     * case; the next three constants play the same role for urlLogout, urlPostingsFormat and
     * urlDraftsFormat, except that urlLogout uses its constant whenever the fetched value is null
     * or empty.
     */
    private static final String LOGIN_URL_FALLBACK_TEMPLATE = "https://accounts.craigslist.org/login";

    private static final String LOGOUT_URL_FALLBACK_TEMPLATE = "https://accounts.craigslist.org/logout";

    private static final String POSTINGS_URL_FALLBACK_TEMPLATE = "https://accounts.craigslist.org/login/home";

    private static final String DRAFTS_URL_FALLBACK_TEMPLATE = "https://accounts.craigslist.org/login/home?show_tab=drafts";

    /**
     * Single-method callback, so a getter reference such as
     * UrlPatterns::getCCConstantURLSafetyTips can be handed to fetchConfigValue.
     */
    public interface CallableWithArgs<V, A> {
        V call(A arg);
    }

    /**
     * Shared null guard for the one-line accessors: it queries the patterns and returns null when
     * there are none; otherwise it applies the given getter and passes that getter's result,
     * possibly null, through unchanged.
     */
    private String fetchConfigValue(final CallableWithArgs<String, UrlPatterns> function) {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? function.call(urlPatterns) : null;
    }

    @Bean
    protected DbHelper dbHelper;

    @Bean
    protected BackpageDbHelper backpageDbHelper;

    @Bean
    protected SearchFiltersConfig searchFiltersConfig;

    /**
     * Wraps whatever MainDatabase.getDatabase returns for the application instance in a new
     * SQLiteDbWrapper on every call, with T inferred from the caller.
     */
    private <T> DbWrapper<T> roomDbWrapper() {
        final MainDatabase db = MainDatabase.Companion.getDatabase(CraigslistApplication_.getInstance());
        return new SQLiteDbWrapper<>(db);
    }

    private UrlPatterns urlPatterns() {
        return ContentProvidersHelper.urlpatterns().query();
    }

    /**
     * Synchronized on this instance, so concurrent callers build their wrappers one at a time.
     * ROOM is the only supported source; any other value throws a RuntimeException instead of
     * returning null.
     */
    public synchronized <T> DbWrapper<T> getDb() {
        switch (Contract.DB_SOURCE) {
            case ROOM:
                return roomDbWrapper();
            default:
                throw new RuntimeException("Unsupported database source");
        }
    }

    /**
     * The first zone case gets dbHelper; the second case and any other zone fall through to the
     * other helper, so a result is always one of the two fields.
     */
    public BaseDbHelper getDbHelper() {
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return dbHelper;
            case BACKPAGE:
            default:
                return backpageDbHelper;
        }
    }

    public SearchFiltersConfig getSearchFiltersConfig() {
        return searchFiltersConfig;
    }

    /**
     * Returns a string resource id, not text: the first zone case maps to one page resource, and
     * every other zone maps to the second.
     */
    public int postPageId() {
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return R.string.page_my_accounts;
            case BACKPAGE:
            default:
                return R.string.page_post_external_web;
        }
    }

    /**
     * Yields the same value as urlProhibitedItems, but with an inline null check instead of
     * fetchConfigValue; recallsUrl likewise matches urlProductRecalls.
     */
    public String prohibitedItemsUrl() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLProhibitedItems() : null;
    }

    public String recallsUrl() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLProductRecalls() : null;
    }

    public String urlAvoidingScams() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLAvoidingScams);
    }

    public String urlChangeLogin() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLChangeLogin);
    }

    public String urlChangePassword() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLChangePassword);
    }

    public String urlCountSearch() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLFormatCountSearch() : null;
    }

    public String urlDeactivateAccount() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLDeactivateAccount);
    }

    /**
     * Once patterns exist there are three outcomes: the pattern's drafts value for the first zone
     * case, an empty string for the second, and DRAFTS_URL_FALLBACK_TEMPLATE for any other zone.
     * Null here means no patterns were found, which is a different result from the empty string.
     */
    public String urlDraftsFormat() {
        final UrlPatterns urlPatterns = urlPatterns();
        if (null == urlPatterns) {
            return null;
        }
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return urlPatterns.getCCConstantURLManageAccountDrafts();
            case BACKPAGE:
                return "";
        }
        return DRAFTS_URL_FALLBACK_TEMPLATE;
    }

    /**
     * This accessor and the ones after it, up to urlEbaySearchHost, each forward a single
     * UrlPatterns getter through fetchConfigValue, so they return null when no patterns exist.
     */
    public String urlEbayFormatCategoryQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatCategoryQueryItem);
    }

    public String urlEbayFormatFilterMaxPriceQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatFilterMaxPriceQueryItem);
    }

    public String urlEbayFormatFilterMinPriceQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatFilterMinPriceQueryItem);
    }

    public String urlEbayFormatItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatItem);
    }

    public String urlEbayFormatItemIDQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatItemIDQueryItem);
    }

    public String urlEbayFormatItems() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatItems);
    }

    public String urlEbayFormatKeywordsQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatKeywordsQueryItem);
    }

    public String urlEbayFormatKeywordsTitlesOnlyQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatKeywordsTitlesOnlyQueryItem);
    }

    public String urlEbayFormatLocalSearchQueryItem() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatLocalSearchQueryItem);
    }

    public String urlEbayFormatSearch() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayFormatSearch);
    }

    public String urlEbayItemHost() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbayItemHost);
    }

    public String urlEbaySearchHost() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLEbaySearchHost);
    }

    /**
     * Makes the same three-way choice as urlDraftsFormat, using the login getter and
     * LOGIN_URL_FALLBACK_TEMPLATE.
     */
    public String urlLoginFormat() {
        final UrlPatterns urlPatterns = urlPatterns();
        if (null == urlPatterns) {
            return null;
        }
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return urlPatterns.getCCConstantURLLogin();
            case BACKPAGE:
                return "";
        }
        return LOGIN_URL_FALLBACK_TEMPLATE;
    }

    /**
     * Unlike the other URL accessors, this one never returns null: when no patterns exist,
     * fetchConfigValue gives null, TextUtils.isEmpty treats that like an empty string, and
     * LOGOUT_URL_FALLBACK_TEMPLATE is returned instead.
     */
    public String urlLogout() {
        final String ccConstantURLLogout = fetchConfigValue(UrlPatterns::getCCConstantURLLogout);
        return TextUtils.isEmpty(ccConstantURLLogout) ? LOGOUT_URL_FALLBACK_TEMPLATE : ccConstantURLLogout;
    }

    /**
     * Makes the same three-way choice as urlDraftsFormat, using the postings getter and
     * POSTINGS_URL_FALLBACK_TEMPLATE.
     */
    public String urlPostingsFormat() {
        final UrlPatterns urlPatterns = urlPatterns();
        if (null == urlPatterns) {
            return null;
        }
        switch (HidewayZoneHelper.get()) {
            case CRAIGSLIST:
                return urlPatterns.getCCConstantURLManageAccountPostings();
            case BACKPAGE:
                return "";
        }
        return POSTINGS_URL_FALLBACK_TEMPLATE;
    }

    public String urlProductRecalls() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLProductRecalls);
    }

    public String urlProhibitedItems() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLProhibitedItems);
    }

    public String urlResetPasswordFormat() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLForgotPassword() : null;
    }

    public String urlSafetyTips() {
        return fetchConfigValue(UrlPatterns::getCCConstantURLSafetyTips);
    }

    public String urlSearchFormat() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLFormatSearch() : null;
    }

    public String urlSearchSuggestions() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLFormatSuggestion() : null;
    }

    public String urlSignUpFormat() {
        final UrlPatterns urlPatterns = urlPatterns();
        return null != urlPatterns ? urlPatterns.getCCConstantURLCreateAccount() : null;
    }
}
