package com.elsanix.library.analytics;

/**
 * Holder for analytics event names. It is final and its constructor is private, so it cannot be
 * subclassed or instantiated; the names are reached only as constants.
 */
public final class Firebase implements CommonAnalyticsEvents {

	/**
	 * Empty on purpose: keeps the class from being created, even by code in this package.
	 */
	private Firebase() {
	}

	/**
	 * EVENT NAME
	 */
	private static final String FIREBASE_EVENT_USER_AGENT_SEARCH = "user_agent_search";
	/**
	 * The string value, not the constant name, is the event name Firebase records. Renaming a
	 * constant changes nothing in reports, while editing a value starts a separate event there.
	 * The MOPUB constants carry no such word in their values.
	 */
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_REQUESTED = "banner_ad_requested";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_LOADED = "banner_ad_loaded";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_FAILED = "banner_ad_failed";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_TAPPED = "banner_ad_tapped";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_IMP = "banner_ad_imp";
	/**
	 * These two names extend "banner_ad_imp", so a prefix filter on that name matches all three
	 * impression events.
	 */
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_KO = "banner_ad_imp_ko";
	private static final String FIREBASE_EVENT_MOPUB_BANNER_AD_OK = "banner_ad_imp_ok";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_REQUESTED = "native_ad_requested";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_FAILED = "native_ad_failed";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_LOADED = "native_ad_loaded";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_TAPPED = "native_ad_tapped";
	private static final String FIREBASE_EVENT_MOPUB_NATIVE_AD_IMP = "native_ad_imp";
	private static final String FIREBASE_EVENT_BUY_PAID_UNLIMITED = "clicked_to_buy_unlimited_version";
	private static final String FIREBASE_EVENT_SUBSCRIBE_ONE_YEAR = "clicked_to_buy_1_year_subs";
	private static final String FIREBASE_EVENT_LOGIN_ERROR = "login_error";
	private static final String FIREBASE_EVENT_POST_FORM_ERRORS = "form_posting_error";
	private static final String FIREBASE_EVENT_CATEGORY_SELECTED = "category_selected";
	/**
	 * Same value as FirebaseAnalytics.Event.SEARCH, so it is logged under the library's predefined
	 * search event, not a custom name.
	 */
	private static final String FIREBASE_EVENT_SEARCH = "search";
	private static final String FIREBASE_EVENT_DETAILS_SWIPE_FORWARD = "details_swipe_forward";
	private static final String FIREBASE_EVENT_DETAILS_SWIPE_BACKWARD = "details_swipe_backward";
	/**
	 * This is its own event, apart from the forward and backward swipe events above; changing one
	 * leaves the others as they are.
	 */
	private static final String FIREBASE_EVENT_AD_DETAILS_SWIPED =
			"ad_details_swiped";
	private static final String FIREBASE_EVENT_SEARCH_SELECTED = "search_selected";
	private static final String FIREBASE_EVENT_SEARCH_ADDED = "search_added";
	private static final String FIREBASE_EVENT_SEARCH_REMOVED = "search_removed";
	private static final String FIREBASE_EVENT_LOCATION_SELECTED = "location_selected";
	private static final String FIREBASE_EVENT_LOCATION_UNSELECTED = "location_unselected";
	private static final String FIREBASE_EVENT_AUTOLOCATION_DETECTED = "autolocation_detected";
	private static final String FIREBASE_EVENT_THUMB_DID_LOAD = "thumb_did_load";
	private static final String FIREBASE_EVENT_CL_HTTP_RESPONSE = "cl_http_response";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED = "inapp_browser_opened";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_CL =
			"inapp_browser_opened_cl_url";

	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_RND =
			"inapp_browser_opened_random_url";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_YT =
			"inapp_browser_opened yt_url";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_BR_U =
			"inapp_browser_opened_broken_url";
	private static final String FIREBASE_EVENT_INAPP_BROWSER_OPENED_BR_H =
			"inapp_browser_opened_broken_host";

	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_CL =
			"open_external_from_inapp_browser_cl";

	/**
	 * At 39 characters this is just inside Firebase's 40-character limit for event names. A longer
	 * suffix would push it over the limit.
	 */
	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_RND =
			"open_external_from_inapp_browser_random";
	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_YT =
			"open_external_from_inapp_browser_yt";

	private static final String FIREBASE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED =
			"open_external_from_inapp_browser";

	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION = "ip_blocked_session_api";
	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION_WEB = "ip_blocked_session_web";
	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION_IN_BG =
			"ip_blocked_session_in_bg";
	private static final String FIREBASE_EVENT_IP_BLOCKED_SESSION_ERR = "ip_blocked_session_err";

	private static final String FIREBASE_EVENT_IMAGE_DID_LOAD = "image_did_load";
	private static final String FIREBASE_EVENT_UNKNOWN_IMAGE_DID_LOAD =
			"unknown_image_did_load";
	private static final String FIREBASE_EVENT_UNKNOWN_WEBVIEW_ERROR_CODE =
			"unknown_webview_error_code";
	private static final String FIREBASE_EVENT_SETTINGS_SCREEN = "settings_screen";
	private static final String FIREBASE_EVENT_NEW_POST = "new_post";
	private static final String FIREBASE_EVENT_POSTING_DETAILS_OPENED = "posting_details_opened";
	private static final String FIREBASE_EVENT_INTERCONTINENTAL_LOCS =
			"has_intercontinental_locations";
	private static final String FIREBASE_EVENT_RECALL_TAPPED = "recall_tapped";
	private static final String FIREBASE_EVENT_REPLY_TEMPLATE_ADDED = "reply_template_added";
	private static final String FIREBASE_EVENT_REPLY_TEMPLATE_REMOVED = "reply_template_removed";

	private static final String FIREBASE_EVENT_DID_LOAD_SEARCH_RESULTS = "did_load_search_results";
	private static final String FIREBASE_EVENT_DID_LOAD_MORE_SEARCH_RESULTS =
			"did_load_more_search_results";
	private static final String FIREBASE_EVENT_SHARE_VIA_TWITTER = "share_ad_via_twitter";
	private static final String FIREBASE_EVENT_SHARE_VIA_FACEBOOK = "share_ad_via_facebook";
	private static final String FIREBASE_EVENT_SA_NOTIFICATION_OPENED = "sa_notification_opened";
	private static final String FIREBASE_EVENT_SS_TRANSFORMATION_ERROR =
			"xsl_transformation_for_html_failed";
	private static final String FIREBASE_EVENT_HOUSING_BLURB_TAPPED = "housing_blurb_tapped";
	private static final String FIREBASE_EVENT_MEDEA_CLICKBACK_LOYAL = "medea_clickback_loyal";
	private static final String FIREBASE_EVENT_MEDEA_CLICKBACK_AGGRESSIVE =
			"medea_clickback_aggressive";
	private static final String FIREBASE_EVENT_FAVORITE_ADDED = "favorite_added";
	private static final String FIREBASE_EVENT_FAVORITE_REMOVED = "favorite_removed";
	private static final String FIREBASE_EVENT_FEE_DETAILS_TAPPED = "posting_fee_details_tapped";
	private static final String FIREBASE_EVENT_FEATURED_ITEM_TAPPED = "featured_item_tapped";
	private static final String FIREBASE_EVENT_VIEW_FREE_STUFF_TAPPED = "view_free_stuff_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_ICON_TAPPED = "add_loc_icon_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_FIELD_TAPPED = "add_loc_field_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_HINT_BUTTON_TAPPED =
			"add_loc_hint_button_tapped";
	private static final String FIREBASE_EVENT_ADD_LOC_HINT_IN_POSTING_SHOWN =
			"add_loc_hint_in_posting_shown";
	private static final String FIREBASE_EVENT_AD_FLAGGED = "ad_flagged";
	private static final String FIREBASE_EVENT_OPENED_HELPSHIFT_FAQS = "opened_helpshift_faqs";
	private static final String FIREBASE_EVENT_POSTING_DETAILS_EXPIRED =
			"posting_details_expired";
	/**
	 * 38 characters long, near the 40-character limit; keep new names in this family short.
	 */
	private static final String FIREBASE_EVENT_SUGGESTION_SEL_FOR_CATEGORIES =
			"suggestion_selected_on_categories_view";
	private static final String FIREBASE_EVENT_SUGGESTION_SEL_FOR_CATEGORY =
			"suggestion_selected_on_listing_view";
	private static final String FIREBASE_EVENT_REPLY_AD_CLICKED = "ad_reply_clicked";
	private static final String FIREBASE_EVENT_REPLY_AD_WITH_TEMPLATE_CLICKED =
			"ad_reply_with_template_clicked";
	private static final String FIREBASE_EVENT_VIEW_ORIGINAL_AD = "view_original_ad";
	private static final String FIREBASE_EVENT_VIEW_ORIGINAL_AD_INAPP = "view_original_ad_inapp";
	private static final String FIREBASE_EVENT_VIEWED_POSTING = "viewed_posting";
	private static final String FIREBASE_EVENT_AD_BODY_LOADED = "ad_body_loaded";
	private static final String FIREBASE_EVENT_AD_DETAILS_TIME_SPENT =
			"ad_details_time_spent";
	private static final String FIREBASE_EVENT_OPEN_POSTING_DETAILS = "open_posting_details";
	private static final String FIREBASE_EVENT_PROHIBITED_TAPPED = "prohibited_tapped";
	private static final String FIREBASE_EVENT_GALLERY_OPENED = "gallery_opened";
	/**
	 * The value ends in "_llp", not the words of the constant name, and dashboards list it by that
	 * value.
	 */
	private static final String FIREBASE_EVENT_USER_AGENT_SEARCH_VIA_PROXY =
			"user_agent_search_llp";
	/**
	 * Reports show this event under the name with the "_new" suffix; dropping the suffix would log
	 * it as a different event.
	 */
	private static final String FIREBASE_EVENT_AD_DETAILS_LINK_OPENED =
			"ad_details_link_opened_new";

	/**
	 * The pair below logs the outcome of registering a push token as two separate events, not one
	 * event with a status.
	 */
	private static final String FIREBASE_EVENT_DID_REGISTER_FOR_REMOTE_NOTIFICATIONS =
			"registered_push_token";
	private static final String FIREBASE_EVENT_DID_FAIL_TO_REGISTER_FOR_REMOTE_NOTIFICATIONS =
			"failed_to_register_push_token";

	private static final String FIREBASE_EVENT_AD_BLOCKER_FOUND = "ad_blocker_has_been_found";

	private static final String FIREBASE_EVENT_AD_BLOCKER_NOT_FOUND =
			"ad_blocker_has_not_been_found";

}
