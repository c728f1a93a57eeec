package com.elsanix.library.analytics;

import java.util.Map;

/**
 * Common analytics events. Add an event to this interface if it fits to more than one app, otherwise add it to particular app.
 */
public interface CommonAnalyticsEvents {

	/**
	 * Track that user failed to register push token.
	 */
	void failedToRegisterPushToken();

	/**
	 * Track that user registered push token.
	 */
	void registeredPushToken();

	/**
	 * Track that postings list swiped backwards.
	 */
	void swipeBackward();

	/**
	 * Track that postings list swiped forwards.
	 */
	void swipeForward();
	
	/**
	 * Track replay template added.
	 * 
	 * @param index Index of the template which added
	 */
	void replyTemplateAdded(int index);
	
	/**
	 * Track replay template removed.
	 * 
	 * @param index Index of the template which removed
	 */
	void replyTemplateRemoved(int index);
	/**
	 * Track that a reply to a post with a particular template happened.
	 * 
	 * @param index            Index of the template which used
	 * @param analyticsMessage Message sent to analytics (null if anything else except the provided messaged arrived)
	 */
	void adReplyWithTemplateClicked(String index, String analyticsMessage);

	/**
	 * Track that user makes invalid request (for example app rendered some error page from server).
	 */
	void ipBlocked(String locale, int responseCode);
	/**
	 * Same event as the overload above, but the caller supplies the parameters already assembled
	 * as string key-value pairs.
	 */
	void ipBlocked(Map<String, String> parameters);

	/**
	 * Track that user makes invalid request in background (for example app rendered some error page from server).
	 */
	void ipBlockedInBg();

	/**
	 * Separate event names alongside ipBlocked, each with the same two forms: locale and response
	 * code, or a prebuilt parameter map.
	 */
	void ipBlockedErr(String locale, int responseCode);
	void ipBlockedErr(Map<String, String> parameters);
	void ipBlockedWeb(String locale, int responseCode);
	void ipBlockedWeb(Map<String, String> parameters);

	/**
	 * Track that a reply to a post happened.
	 * 
	 * @param index            Index of the template which used
	 * @param analyticsMessage Message sent to analytics (null if anything else except the provided messaged arrived)
	 */
	void adReplyClicked(String index, String analyticsMessage);

	/**
	 * Track that a search was performed.
	 * 
	 * @param groupingType Grouping of the search results
	 * @param sortType     Sorting of the search results
	 */
	void search(GroupingType groupingType, SortingType sortType);
	/**
	 * The enum form relies on toString values, for example SortingType.PRICEASC gives "priceasc"
	 * and GroupingType.AREA gives "area"; use the same strings when filling this map by hand.
	 */
	void search(Map<String, String> parameters);

	/**
	 * Track that search results appeared on screen.
	 * 
	 * @param count    Search results count seen
	 * @param rank     Rank in search history
	 * @param position Position on the screen
	 */
	void didLoadSearchResults(int count, int rank, int position);
	/**
	 * Map form of didLoadSearchResults; carries count, rank and position as strings rather than
	 * ints.
	 */
	void didLoadSearchResults(Map<String, String> parameters);

	/**
	 * Track that more search results appeared on screen.
	 * 
	 * @param count    Search results count seen
	 * @param rank     Rank in search history
	 * @param position Position on the screen
	 */
	void didLoadMoreSearchResults(int count, int rank, int position);
	/**
	 * Map form of didLoadMoreSearchResults, mirroring the three int parameters above.
	 */
	void didLoadMoreSearchResults(Map<String, String> parameters);

	/**
	 * Track that search addition appeared on screen.
	 * 
	 * @param name     Name of addition displayed
	 * @param position Position on the screen
	 */
	void searchAdded(String name, int position);
	/**
	 * Map form of searchAdded; name and position are supplied as string values.
	 */
	void searchAdded(Map<String, String> parameters);

	/**
	 * Track that search keyword was entered in.
	 */
	void searchSelected();

	/**
	 * Track the results of receiving push notification keywords.
	 */
	void pnKeywordsReceived();
	/**
	 * Outcomes other than a normal keyword delivery, each reported as its own parameterless event.
	 */
	void pnKeywordsReceivedEmpty();
	void pnKeywordsReceivedBroken();
	void pnKeywordsFailure();

	/**
	 * Track that search addition was removed from screen.
	 * 
	 * @param name     Name of addition displayed
	 * @param position Position on the screen
	 */
	void searchRemoved(String name, int position);
	/**
	 * Map form of searchRemoved, pairing with searchAdded above.
	 */
	void searchRemoved(Map<String, String> parameters);


	/**
	 * Track dismiss of the URL which is blocked by ads AT
	 */
	void adFailed(String url);

	/**
	 * Track when ad blocker detected.
	 */
	void adBlockerFound();
	/**
	 * Track when no ad blocker detected.
	 */
	void adBlockerNotFound();

	/**
	 * Track enabled local noticiations state.
	 */
	void settingsScreen(boolean pnGranted);

	/**
	 * Track enabled local noticiations state.
	 */
	void settingsScreen(Map<String, String> parameters);

	/**
	 * Track location selected
	 */
	void locationSelected(String locationType, int radius);
	/**
	 * Map form of locationSelected; the radius travels as a string value here.
	 */
	void locationSelected(Map<String, String> parameters);

	/**
	 * Track location unselected
	 */
	void locationUnselected(String locationType, int radius);
	void locationUnselected(Map<String, String> parameters);

	/**
	 * Track cross-country preference found
	 */
	void hasIntercontinentalLocs();

	/**
	 * Track whether we're in the abnormal states of post-from button - Loading and Shadow. If some of them true then track this wrong-state.
	 */
	void postFormIssues(String url, String isLocationEmpty, String isRegionEmpty, String isCodeEmpty, String isLoading);
	/**
	 * Map form of postFormIssues; the flags are already strings in both forms.
	 */
	void postFormIssues(Map<String, String> parameters);

	/**
	 * Track HTTP response from the server.
	 */
	void clHttpResponse(String status, String exception);
	void clHttpResponse(Map<String, String> parameters);

	/**
	 * Track that WebView occurred an error, unlikely to be expected.
	 */
	void unknownWebViewError(int errorCode);
	void unknownWebViewError(Map<String, String> parameters);

	/**
	 * Track that XSL JS function for converting HTML into Json failed.
	 */
	void xslForHtmlFailed(String type, String page);
	void xslForHtmlFailed(Map<String, String> parameters);

	/**
	 * Track that prohibited was tapped.
	 */
	void prohibitedTapped();

	/**
	 * Track that recall was tapped.
	 */
	void recallTapped();

	/**
	 * Device's location was successfully determined.
	 */
	void autolocationDetected(String locationType);
	void autolocationDetected(Map<String, String> parameters);

	/**
	 * User selected a category while entering postings search.
	 */
	void categorySelected(String type);
	void categorySelected(Map<String, String> parameters);

	/** Track when the "Help" button is pressed, then HelpShift SDK opens user to FAQs (Frequently Asked Questions) or support */
	void openedHelpshiftFAQs();

	/**
	 * Track when ad successfully loaded
	 */
	void adLoaded(String type);

	/**
	 * Track when the Gallery opened.
	 */
	void galleryOpened();

	/**
	 * Track when the some File was attached.
	 */
	void multiUploading(String fileTypes);

	/**
	 * Track when the Image was removed through.
	 */
	void imageRemovalThrough(String type);

	/**
	 * Track when new post screen opened.
	 */
	void newPost();

	/**
	 * Track when the Image did load.
	 */
	void imageDidLoad();

	/**
	 * Track when the File that is not a thumb or image did load.
	 */
	void unknownImageDidLoad(String type);

	/**
	 * Track when the Thumbs Folder did load.
	 */
	void thumbDidLoad();

	/**
     *  Track that an SA notification was opened.
     */
    void saNotificationOpened();

	/** Track when pop up shown to reply to a pending ad */
	void pnAdSuccess();

	/** Track when failed to enqueue pop up to reply to a pending ad */
	void pnAdFailure();


	/**
	 * Track When the Medea on Random Method Clickback Aggressive pass.
	 */
	void medeaClickbackAggressive();

	/**
	 * Track When the Medea on Random Method Clickback Loyal pass.
	 */
	void medeaClickbackLoyal();

	/**
	 * Track email share state.
	 */
	void emailShareState(String init_count);
  
	/**
	 * Parameterless events; each call stands for a single occurrence of the named action.
	 */
	void favoriteAdded();
	void favoriteRemoved();
	void viewedPosting();
	void openPostingDetails();
	void postingDetailsOpened();
	void postingDetailsExpired();

	void subscribeOneYear();
	void buyUnlimitedVersion();

	void adDetailsLinkOpened(String linkName);
	void adRequested(String analyticsMessage);
	/**
	 * FlagAdType.toString gives "Prohibited" or "Best of", mixed-case with a space, unlike the
	 * lower-case grouping and sorting values.
	 */
	void adFlagged(FlagAdType flagType);
	void adFlagged(Map<String, String> parameters);
	void adDetailsSwiped(String analyticsMessage);
	void adDetailsTimeSpent(String analyticsMessage);

	/**
	 * Track that first URL in WebView has been loaded.
	 */
	void adBodyLoaded(boolean isLong);
	/**
	 * Map form of adBodyLoaded; isLong must be given as a string here.
	 */
	void adBodyLoaded(Map<String, String> parameters);
	
	/**
	 * In-app browser events are split by the kind of URL opened rather than carrying it as a
	 * parameter.
	 */
	void viewFreeStuffTapped();
	void inAppBrowserOpened();
	void inAppBrowserOpenedForClUrl();
	void inAppBrowserOpenedForYtUrl();
	void inAppBrowserOpenedForBrokenHost();
	void inAppBrowserOpenedForBrokenUrl();
	void inAppBrowserOpenedForRandomUrl();
	void openExternalFromInAppBrowser();
	void openExternalFromInAppBrowserCl();
	void openExternalFromInAppBrowserYt();
	void openExternalFromInAppBrowserRandom();
	void shareViaFacebook();
	void shareViaTwitter();

	void userAgentSearchViaProxy();
	void userAgentSearch();
	void feeDetailsTapped();
	void viewOriginalAd();
	void viewOriginalAdInApp();
	void housingBlurbTapped();
	void featuredItemTapped();
	void suggestionSelectedForCategory();
	void suggestionSelectedForCategories();
}
