/*
 * Turns app, ad, listing, search and notification activity into named analytics events and hands
 * each one to the analytics REST plugin held by the agents client. Every public method follows one
 * path. It URL-encodes selected free-text fields through encodeString, fills an LLAnalyticsEntity
 * through its Builder, then passes the event name and entity to trackEvent, which looks up the
 * plugin, sends, and runs a debug-log callback. The only shared state is postContext, written by
 * postStarted and read as a fallback by postCompleted, so postStarted must come first for that
 * fallback to carry a value.
 */
package com.elsanix.library.analytics

import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.agents.plugin.analytics.LLAnalyticsRestPlugin
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface
import com.elsanix.agents.plugin.analytics.model.LLAnalyticsEntity
import com.elsanix.library.common.SearchParamsHelper
import com.velvetro.utils.common.helpers.Logger
import java.net.URLEncoder

object Influx {

    /**
     * Log tag for every debug line below; for this object, simpleName yields "Influx".
     */
    val TAG: String = Influx::class.java.simpleName

    /**
     * Context of the most recent postStarted call, kept across calls and read by postCompleted
     * only when its own context argument is null. Nothing here resets it, so a postCompleted with
     * no postStarted before it reuses the old value; being a public var, other code may also set
     * it.
     */
    var postContext: String? = null

    /**
     * Form-encodes with URLEncoder in UTF-8, so spaces become '+' and reserved characters become
     * percent escapes: "red bike & lock" gives "red+bike+%26+lock". Null and empty strings come
     * back unchanged, and any exception from encoding yields null, so callers may hand null on to
     * the builder either way.
     */
    private fun encodeString(value: String?): String? {
        if (value.isNullOrEmpty()) return value
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Asks the client for the plugin again on every event instead of caching it. The cast throws
     * if the picked object is not an LLAnalyticsRestPluginInterface, and that exception propagates
     * out of whichever public tracking method was called.
     */
    private fun getInfluxPlugin(): LLAnalyticsRestPluginInterface {
        return LLAgentsClient.getInstance().pickPlugin(LLAnalyticsRestPlugin::class.java) as LLAnalyticsRestPluginInterface
    }

    /**
     * Runs the callback on the calling thread right after the plugin's trackEvent returns; if the
     * lookup or send throws, the callback is skipped. The "sent" log lines therefore mark only
     * that the plugin call returned.
     */
    private fun trackEvent(name: String, entity: LLAnalyticsEntity, runnable: Runnable) {
        getInfluxPlugin().trackEvent(name, entity)
        runnable.run()
    }

    /**
     * Only the call-to-action text is URL-encoded; unit id, mediator, type, format and state go to
     * the builder exactly as given.
     */
    fun adClick(adUnitId: String, mediator: String, adType: String, appState: String, adFormat: String, adCTA: String) {
        val encodedCTA = encodeString(adCTA)
        trackEvent("ad_click", LLAnalyticsEntity.Builder()
            .adUnitId(adUnitId)
            .mediator(mediator)
            .adType(adType)
            .adFormat(adFormat)
            .appState(appState)
            .adCTA(encodedCTA)
            .build()) { Logger.d(TAG, "ad_click sent") }
    }

    /**
     * adImpression, adImpressionKo and adImpressionOk build the same seven fields, including the
     * timestamp that adClick lacks, and differ only in the event name.
     */
    fun adImpression(adUnitId: String, mediator: String, adType: String, appState: String, adFormat: String, adTimestamp: String, adCTA: String) {
        val encodedCTA = encodeString(adCTA)
        trackEvent("ad_impression", LLAnalyticsEntity.Builder()
            .adUnitId(adUnitId)
            .mediator(mediator)
            .adType(adType)
            .adFormat(adFormat)
            .appState(appState)
            .adTimestamp(adTimestamp)
            .adCTA(encodedCTA)
            .build()) { Logger.d(TAG, "ad_impression sent") }
    }

    fun adImpressionKo(adUnitId: String, mediator: String, adType: String, appState: String, adFormat: String, adTimestamp: String, adCTA: String) {
        val encodedCTA = encodeString(adCTA)
        trackEvent("ad_impression_ko", LLAnalyticsEntity.Builder()
            .adUnitId(adUnitId)
            .mediator(mediator)
            .adType(adType)
            .adFormat(adFormat)
            .appState(appState)
            .adTimestamp(adTimestamp)
            .adCTA(encodedCTA)
            .build()) { Logger.d(TAG, "ad_impression_ko sent") }
    }

    fun adImpressionOk(adUnitId: String, mediator: String, adType: String, appState: String, adFormat: String, adTimestamp: String, adCTA: String) {
        val encodedCTA = encodeString(adCTA)
        trackEvent("ad_impression_ok", LLAnalyticsEntity.Builder()
            .adUnitId(adUnitId)
            .mediator(mediator)
            .adType(adType)
            .adFormat(adFormat)
            .appState(appState)
            .adTimestamp(adTimestamp)
            .adCTA(encodedCTA)
            .build()) { Logger.d(TAG, "ad_impression_ok sent") }
    }

    /**
     * appActivate and appTerminate send the same two fields, launch reason and app state, both
     * unencoded.
     */
    fun appActivate(launchReason: String?, appState: String?) {
        trackEvent("app.activate", LLAnalyticsEntity.Builder()
            .launchReason(launchReason)
            .appState(appState)
            .build()) { Logger.d(TAG, "app.activate has sent") }
    }

    /**
     * The first log line is written before sending, so it appears even when the plugin lookup or
     * send throws and the second one does not.
     */
    fun appCrash() {
        Logger.d(TAG, "app.crash is sending...")
        trackEvent("app.crash", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "app.crash has sent") }
    }

    /**
     * Pairs the launch reason with the source app id rather than the app state.
     */
    fun appLaunch(launchReason: String?, sourceAppId: String?) {
        trackEvent("app.launch", LLAnalyticsEntity.Builder()
            .launchReason(launchReason)
            .sourceAppId(sourceAppId)
            .build()) { Logger.d(TAG, "app.launch has sent") }
    }

    fun appLowMem() {
        trackEvent("app.lowmem", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "app.lowmem has sent") }
    }

    fun appTerminate(launchReason: String?, appState: String?) {
        trackEvent("app.terminate", LLAnalyticsEntity.Builder()
            .launchReason(launchReason)
            .appState(appState)
            .build()) { Logger.d(TAG, "app.terminate has sent") }
    }

    /**
     * The url is the only field and is encoded before sending.
     */
    fun bestOf(url: String?) {
        val encodedUrl = encodeString(url)
        trackEvent("best_of", LLAnalyticsEntity.Builder()
            .url(encodedUrl)
            .build()) { Logger.d(TAG, "best_of sent") }
    }

    /**
     * Listing count and locality arrive already as strings and pass through unchanged;
     * ebayRequestResult adds the response code to this same pair.
     */
    fun ebayCompensation(numberOfEbayListings: String?, isLocal: String?) {
        trackEvent("ebay_compensation", LLAnalyticsEntity.Builder()
            .numberOfEbayListings(numberOfEbayListings)
            .isLocal(isLocal)
            .build()) { Logger.d(TAG, "ebay_compensation sent") }
    }

    fun ebayListingViewed(cat: String?, subcat: String?) {
        trackEvent("ebay_listing_viewed", LLAnalyticsEntity.Builder()
            .cat(cat)
            .subcat(subcat)
            .build()) { Logger.d(TAG, "ebay_listing_viewed has sent") }
    }

    fun ebayOpened(cat: String?, subcat: String?) {
        trackEvent("ebay_opened", LLAnalyticsEntity.Builder()
            .cat(cat)
            .subcat(subcat)
            .build()) { Logger.d(TAG, "ebay_opened has sent") }
    }

    fun ebayRequestResult(responseCode: String?, numberOfEbayListings: String?, isLocal: String?) {
        trackEvent("ebay_request_result", LLAnalyticsEntity.Builder()
            .responseCode(responseCode)
            .numberOfEbayListings(numberOfEbayListings)
            .isLocal(isLocal)
            .build()) { Logger.d(TAG, "ebay_request_result has sent") }
    }

    /**
     * The on/off toggles carry no fields, only their event names.
     */
    fun ebayTurnedOff() {
        trackEvent("ebay_turned_off", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "ebay_turned_off sent") }
    }

    fun ebayTurnedOn() {
        trackEvent("ebay_turned_on", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "ebay_turned_on sent") }
    }

    /**
     * The status code goes in as a nullable Int untouched, while the url is encoded.
     */
    fun failLoad(httpStatusCode: Int?, url: String?) {
        val encodedUrl = encodeString(url)
        trackEvent("fail_load", LLAnalyticsEntity.Builder()
            .httpStatusCode(httpStatusCode)
            .url(encodedUrl)
            .build()) { Logger.d(TAG, "fail_load sent") }
    }

    /**
     * Title and url are encoded; site, category and subcategory are not. favoritesDeleted repeats
     * this layout under its own event name.
     */
    fun favoritesAdded(title: String?, site: String?, url: String?, cat: String?, subcat: String?) {
        val encodedTitle = encodeString(title)
        val encodedUrl = encodeString(url)
        trackEvent("favorites.added", LLAnalyticsEntity.Builder()
            .title(encodedTitle)
            .site(site)
            .cat(cat)
            .subcat(subcat)
            .url(encodedUrl)
            .build()) { Logger.d(TAG, "favorites.added sent") }
    }

    fun favoritesAppeared(favoritesCount: Int?) {
        trackEvent("favorites.appeared", LLAnalyticsEntity.Builder()
            .favoritesCount(favoritesCount)
            .build()) { Logger.d(TAG, "favorites.appeared sent") }
    }

    fun favoritesDeleted(title: String?, site: String?, url: String?, cat: String?, subcat: String?) {
        val encodedTitle = encodeString(title)
        val encodedUrl = encodeString(url)
        trackEvent("favorites.deleted", LLAnalyticsEntity.Builder()
            .title(encodedTitle)
            .site(site)
            .cat(cat)
            .subcat(subcat)
            .url(encodedUrl)
            .build()) { Logger.d(TAG, "favorites.deleted sent") }
    }

    fun favoritesOpened() {
        trackEvent("favorites.opened", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "favorites.opened sent") }
    }

    fun ipDetectionFailed() {
        trackEvent("ip_detection_failed", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "ip_detection_failed sent") }
    }

    /**
     * The screen name is sent without encoding.
     */
    fun lastSeenScreen(name: String?) {
        trackEvent("last_seen_screen", LLAnalyticsEntity.Builder()
            .name(name)
            .build()) { Logger.d(TAG, "last_seen_screen sent") }
    }

    /**
     * Of the locations events, only locationsAdded carries a field, the site, unencoded.
     */
    fun locationsAddTapped() {
        trackEvent("locations.add.tapped", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "locations.add.tapped sent") }
    }

    fun locationsAdded(site: String?) {
        trackEvent("locations.added", LLAnalyticsEntity.Builder()
            .site(site)
            .build()) { Logger.d(TAG, "locations.added sent") }
    }

    fun locationsAppeared() {
        trackEvent("locations.appeared", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "locations.appeared sent") }
    }

    fun locationsAutoLocation() {
        trackEvent("locations.autolocation", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "locations.autolocation sent") }
    }

    fun newSearchResultsViewClick() {
        trackEvent("new_search_results_view_click", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "new_search_results_view_click has sent") }
    }

    fun newSearchResultsViewShow() {
        trackEvent("new_search_results_view_show", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "new_search_results_view_show has sent") }
    }

    /**
     * The event sent is named notification.search_agent_opened, so the method name does not match
     * what reaches the plugin.
     */
    fun notificationOpened(origin: String?) {
        trackEvent("notification.search_agent_opened", LLAnalyticsEntity.Builder()
            .origin(origin)
            .build()) { Logger.d(TAG, "notification.search_agent_opened sent") }
    }

    fun notificationReceived(origin: String?) {
        trackEvent("notification.received", LLAnalyticsEntity.Builder()
            .origin(origin)
            .build()) { Logger.d(TAG, "notification.received sent") }
    }

    /**
     * Context resolves to the argument when it is non-null, else to the stored postContext. After
     * postStarted("camera"), postCompleted("Bike", site, cat, null, 3) sends context "camera" and
     * imgCount 3, while passing "gallery" sends "gallery" whatever was stored.
     */
    fun postCompleted(title: String?, site: String?, category: String?, context: String?, imgCount: Int?) {
        val encodedTitle = encodeString(title)
        trackEvent("post.completed", LLAnalyticsEntity.Builder()
            .title(encodedTitle)
            .site(site)
            .category(category)
            .context(context ?: postContext)
            .imgCount(imgCount)
            .build()) { Logger.d(TAG, "post.completed sent") }
    }

    /**
     * Stores before sending, so postContext is updated even if the send throws. The parameter
     * shadows the property, so this. is required; a bare postContext would name the parameter,
     * which Kotlin does not allow to be reassigned.
     */
    fun postStarted(postContext: String?) {
        this.postContext = postContext
        trackEvent("post.started", LLAnalyticsEntity.Builder()
            .context(postContext)
            .build()) { Logger.d(TAG, "post.started sent") }
    }

    fun prohibited(url: String?) {
        val encodedUrl = encodeString(url)
        trackEvent("prohibited", LLAnalyticsEntity.Builder()
            .url(encodedUrl)
            .build()) { Logger.d(TAG, "prohibited sent") }
    }

    /**
     * Title, url and keyphrase are encoded; site, category and subcategory are not. viewedListing
     * builds the identical entity under another event name.
     */
    fun replied(title: String?, site: String?, url: String?, keyphrase: String?, cat: String?, subcat: String?) {
        val encodedTitle = encodeString(title)
        val encodedUrl = encodeString(url)
        val encodedKeyphrase = encodeString(keyphrase)
        trackEvent("replied", LLAnalyticsEntity.Builder()
            .title(encodedTitle)
            .site(site)
            .url(encodedUrl)
            .keyphrase(encodedKeyphrase)
            .cat(cat)
            .subcat(subcat)
            .build()) { Logger.d(TAG, "replied sent") }
    }

    /**
     * params is derived from catAbbr alone through SearchParamsHelper and sent next to the
     * abbreviation itself; the query is encoded, the category names are not. The deleted and
     * opened variants repeat this exactly with other event names.
     */
    fun savedSearchesAdded(query: String?, catAbbr: String?, cat: String?, subcat: String?) {
        val params = SearchParamsHelper.params(catAbbr)
        val encodedQuery = encodeString(query)
        trackEvent("saved_searches.added", LLAnalyticsEntity.Builder()
            .query(encodedQuery)
            .catAbbr(catAbbr)
            .cat(cat)
            .subcat(subcat)
            .params(params)
            .build()) { Logger.d(TAG, "saved_searches.added has sent") }
    }

    fun savedSearchesAppeared() {
        trackEvent("saved_searches.appeared", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "saved_searches.appeared sent") }
    }

    fun savedSearchesDeleted(query: String?, catAbbr: String?, cat: String?, subcat: String?) {
        val params = SearchParamsHelper.params(catAbbr)
        val encodedQuery = encodeString(query)
        trackEvent("saved_searches.deleted", LLAnalyticsEntity.Builder()
            .query(encodedQuery)
            .catAbbr(catAbbr)
            .cat(cat)
            .subcat(subcat)
            .params(params)
            .build()) { Logger.d(TAG, "saved_searches.deleted has sent") }
    }

    fun savedSearchesOpened(query: String?, catAbbr: String?, cat: String?, subcat: String?) {
        val params = SearchParamsHelper.params(catAbbr)
        val encodedQuery = encodeString(query)
        trackEvent("saved_searches.opened", LLAnalyticsEntity.Builder()
            .query(encodedQuery)
            .catAbbr(catAbbr)
            .cat(cat)
            .subcat(subcat)
            .params(params)
            .build()) { Logger.d(TAG, "saved_searches.opened has sent") }
    }

    /**
     * Same fields and encoding as the saved-search events plus resultCount, a nullable Int passed
     * as given.
     */
    fun search(query: String?, catAbbr: String?, cat: String?, subcat: String?, resultCount: Int?) {
        val encodedQuery = encodeString(query)
        val params = SearchParamsHelper.params(catAbbr)
        trackEvent("search", LLAnalyticsEntity.Builder()
            .query(encodedQuery)
            .catAbbr(catAbbr)
            .cat(cat)
            .subcat(subcat)
            .resultCount(resultCount)
            .params(params)
            .build()) { Logger.d(TAG, "search has sent") }
    }

    /**
     * Neither settings event records which setting changed; both carry only their name.
     */
    fun settingsAppeared() {
        trackEvent("settings.appeared", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "settings.appeared has sent") }
    }

    fun settingsChanged() {
        trackEvent("settings.changed", LLAnalyticsEntity.Builder().build()) { Logger.d(TAG, "settings.changed has sent") }
    }

    /**
     * Same fields and encoding as replied, so a change to one entity layout likely belongs in
     * both.
     */
    fun viewedListing(title: String?, site: String?, url: String?, keyphrase: String?, cat: String?, subcat: String?) {
        val encodedTitle = encodeString(title)
        val encodedUrl = encodeString(url)
        val encodedKeyphrase = encodeString(keyphrase)
        trackEvent("viewed_listing", LLAnalyticsEntity.Builder()
            .title(encodedTitle)
            .site(site)
            .url(encodedUrl)
            .keyphrase(encodedKeyphrase)
            .cat(cat)
            .subcat(subcat)
            .build()) { Logger.d(TAG, "viewed_listing sent") }
    }
}
