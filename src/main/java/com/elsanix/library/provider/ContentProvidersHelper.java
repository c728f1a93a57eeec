/*
 * Static registry that hands out one proxy object per content area, from accounts and ads through
 * settings and URL patterns. All fifteen proxies are built once, when the class is first
 * initialized, and each accessor simply returns its field. Every caller in the process therefore
 * shares the same instance and any state a proxy keeps. Accessor names are short and need not
 * match the field names.
 */
package com.elsanix.library.provider;

import com.elsanix.library.provider.proxies.AccountsContentProviderProxy;
import com.elsanix.library.provider.proxies.AdsContentProviderProxy;
import com.elsanix.library.provider.proxies.BuildingsContentProviderProxy;
import com.elsanix.library.provider.proxies.CategoriesContentProviderProxy;
import com.elsanix.library.provider.proxies.ConfigContentProviderProxy;
import com.elsanix.library.provider.proxies.FavoriteAdsContentProviderProxy;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.elsanix.library.provider.proxies.KnownAdsContentProviderProxy;
import com.elsanix.library.provider.proxies.LocationsContentProviderProxy;
import com.elsanix.library.provider.proxies.PostingsLocationsMappingsContentProviderProxy;
import com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy;
import com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy;
import com.elsanix.library.provider.proxies.SearchFiltersContentProviderProxy;
import com.elsanix.library.provider.proxies.SettingsContentProviderProxy;
import com.elsanix.library.provider.proxies.UrlPatternsContentProviderProxy;

/**
 * Every proxy is created in the static initializer. An exception from any one proxy constructor
 * therefore fails initialization of the whole class, and every later use ends in
 * NoClassDefFoundError, not just calls to that one accessor.
 */
public final class ContentProvidersHelper {
	/**
	 * The field name is singular while its accessor is categories(), so searching for the accessor
	 * name will not find this field.
	 */
	private static final CategoriesContentProviderProxy CATEGORY_CONTENT_PROVIDER_PROXY = new CategoriesContentProviderProxy();
	private static final LocationsContentProviderProxy LOCATIONS_CONTENT_PROVIDER_PROXY = new LocationsContentProviderProxy();
	private static final FavoriteLocationsContentProviderProxy FAVORITE_LOCATIONS_CONTENT_PROVIDER_PROXY = new FavoriteLocationsContentProviderProxy();
	private static final FavoriteAdsContentProviderProxy FAVORITE_ADS_CONTENT_PROVIDER_PROXY = new FavoriteAdsContentProviderProxy();
	private static final AdsContentProviderProxy ADS_CONTENT_PROVIDER_PROXY = new AdsContentProviderProxy();
	private static final SavedSearchesContentProviderProxy SAVED_SEARCHES_CONTENT_PROVIDER_PROXY = new SavedSearchesContentProviderProxy();
	/**
	 * sfields() returns it.
	 */
	private static final SearchFiltersContentProviderProxy SEARCH_FILTERS_CONTENT_PROVIDER_PROXY = new SearchFiltersContentProviderProxy();
	private static final AccountsContentProviderProxy ACCOUNTS_CONTENT_PROVIDER_PROXY = new AccountsContentProviderProxy();
	private static final BuildingsContentProviderProxy BUILDINGS_CONTENT_PROVIDER_PROXY = new BuildingsContentProviderProxy();
	private static final UrlPatternsContentProviderProxy URL_PATTERNS_CONTENT_PROVIDER_PROXY = new UrlPatternsContentProviderProxy();
	private static final ConfigContentProviderProxy CONFIG_CONTENT_PROVIDER_PROXY = new ConfigContentProviderProxy();
	private static final ReplyTemplatesContentProviderProxy REPLY_TEMPLATES_CONTENT_PROVIDER_PROXY = new ReplyTemplatesContentProviderProxy();
	private static final KnownAdsContentProviderProxy KNOWN_ADS_CONTENT_PROVIDER_PROXY = new KnownAdsContentProviderProxy();
	private static final PostingsLocationsMappingsContentProviderProxy POSTINGS_LOCATIONS_MAPPINGS_CONTENT_PROVIDER_PROXY = new PostingsLocationsMappingsContentProviderProxy();
	private static final SettingsContentProviderProxy SETTINGS_CONTENT_PROVIDER_PROXY = new SettingsContentProviderProxy();

    /**
     * Accessors are sorted alphabetically by method name, not by proxy type. That is why sfields()
     * follows settings(), although SearchFiltersContentProviderProxy would sort before
     * SettingsContentProviderProxy.
     */
    public static AccountsContentProviderProxy accounts() {
		return ACCOUNTS_CONTENT_PROVIDER_PROXY;
	}
	public static AdsContentProviderProxy ads() {
		return ADS_CONTENT_PROVIDER_PROXY;
	}
    public static BuildingsContentProviderProxy buildings() {
        return BUILDINGS_CONTENT_PROVIDER_PROXY;
    }
	public static CategoriesContentProviderProxy categories() {
		return CATEGORY_CONTENT_PROVIDER_PROXY;
	}
	public static ConfigContentProviderProxy config() {
		return CONFIG_CONTENT_PROVIDER_PROXY;
	}
	/**
	 * fads(), flocations() and kads() return the FavoriteAds, FavoriteLocations and KnownAds
	 * proxies. These short names link to those types only through the method bodies here.
	 */
	public static FavoriteAdsContentProviderProxy fads() {
		return FAVORITE_ADS_CONTENT_PROVIDER_PROXY;
	}
	public static FavoriteLocationsContentProviderProxy flocations() {
		return FAVORITE_LOCATIONS_CONTENT_PROVIDER_PROXY;
	}
	public static KnownAdsContentProviderProxy kads() {
		return KNOWN_ADS_CONTENT_PROVIDER_PROXY;
	}
	public static LocationsContentProviderProxy locations() {
		return LOCATIONS_CONTENT_PROVIDER_PROXY;
	}
	/**
	 * The method name uses singular posting while the type and field use Postings; renaming one
	 * does not rename the other.
	 */
	public static PostingsLocationsMappingsContentProviderProxy postingLocationsMappings() {
		return POSTINGS_LOCATIONS_MAPPINGS_CONTENT_PROVIDER_PROXY;
	}
	public static ReplyTemplatesContentProviderProxy replyTemplates() {
		return REPLY_TEMPLATES_CONTENT_PROVIDER_PROXY;
	}
	public static SavedSearchesContentProviderProxy savedSearches() {
		return SAVED_SEARCHES_CONTENT_PROVIDER_PROXY;
	}
	public static SettingsContentProviderProxy settings() {
		return SETTINGS_CONTENT_PROVIDER_PROXY;
	}
	public static SearchFiltersContentProviderProxy sfields() {
		return SEARCH_FILTERS_CONTENT_PROVIDER_PROXY;
	}
	/**
	 * urlpatterns() is all lower case, unlike the camel-case savedSearches() and replyTemplates().
	 * It returns the URL_PATTERNS field built at class load.
	 */
	public static UrlPatternsContentProviderProxy urlpatterns() {
		return URL_PATTERNS_CONTENT_PROVIDER_PROXY;
	}
}
