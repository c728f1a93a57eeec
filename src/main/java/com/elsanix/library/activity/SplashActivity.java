/*
 * Serves as the launch screen: it works out where the app should open, then hands off to the next
 * activity. onCreate records install-source and launch-reason data and logs a launch event
 * classified by intent flags. It then reaches onPurchaseResponse through one of the waitFor
 * methods, while onNewIntent goes straight to handleIntent. handleIntent turns a widget extra, a
 * data URI or a push-notification JSON extra into an OpenPayload, mostly via parsePayload, reports
 * saved-search and favorite counts, and passes the payload to openWithPayload. openWithPayload
 * starts either the terms-of-use screen or the main screen and finishes this one, and the
 * zendeskRequestId field carries a value from handleIntent to it.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.amplitude.api.Amplitude;
import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.core.PushNotificationType;
import com.elsanix.agents.model.AgentPushNotification;
import com.elsanix.agents.model.BroadcastPushNotification;
import com.elsanix.agents.model.ZendeskPushNotification;
import com.elsanix.agents.plugin.acknowledge.AcknowledgeRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.InfluxAppActivateSender;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.FieldPendingAppLaunchEvent;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinkArgument;
import com.elsanix.library.model.OpenPayload;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.SearchFieldsStateReplacer;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import com.google.gson.JsonParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@AActivityTheme(vvalue = "splash")
public class SplashActivity extends Activity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Hrefs that isTopCategory treats as top categories. In parsePayload such a category opens as
     * a category page rather than as a search, even when it has no subcategories.
     */
    private static final String[] TOP_CATEGORIES_HREFS = {"zip", "free_stuff_top", "res", "http://losangeles.craigslist.org/about/best/all"};

    static {
        // Arrays.binarySearch in isTopCategory needs a sorted array, and without this sort lookups
        // could miss entries that are present. Sorting once here leaves the declared order free.
        Arrays.sort(TOP_CATEGORIES_HREFS);
    }

    /**
     * Read only through getSessionNumber, which casts it to Integer. Anything stored here must be
     * an Integer or null, or that cast throws ClassCastException.
     */
    @AFieldAccessor(vvalue = R.string.field_session_number)
    private static Object sessionNumber;

    /**
     * Resolves the application's ApiClient on every call; parsePayload uses it to fetch an ad for
     * a web link. Being protected, it can be overridden by a subclass.
     */
    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are compared against string resource ids, so only a result carrying exactly
        // those ids finishes this activity here.
        if (requestCode == R.string.request_code_main_activity
                && resultCode == R.string.result_code_main_activity) {
            finish();
        }
    }

    /**
     * Order matters here. The dynamic-link lookup starts first and completes later through its
     * listeners, and the launch reason and launch analytics are taken from the original intent.
     * Only then does control move to the wait that leads to handleIntent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Binding both listeners to this activity drops them once it is stopped, so a lookup
        // finishing after that records nothing.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this, (PendingDynamicLinkData pendingDynamicLinkData) -> {
                    // A null pendingDynamicLinkData means the intent carried no dynamic link; the
                    // timestamp step below still runs.
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        if (deepLink != null) {
                            // Only a non-empty "source" query parameter is stored. An empty or
                            // missing one leaves any earlier stored value untouched.
                            String installSource = deepLink.getQueryParameter("source");
                            if (TextUtils.isEmpty(installSource)) {
                                Logger.d("InstallSource", "Firebase installSource is empty");
                            } else {
                                Logger.d("InstallSource", "Firebase save installSource: " + installSource);
                                Prefs.i().p().installSourceFirebase().put(installSource);
                            }
                        } else {
                            Logger.d("InstallSource", "Firebase deep link is null");
                        }
                    } else {
                        Logger.d("InstallSource", "Firebase pendingDynamicLinkData is null");
                    }
                    // -1 marks the timestamp as never set, so the first completed lookup records
                    // it and later launches keep that first value, whether or not a link carried a
                    // source.
                    if (Prefs.i().p().installSourceFirebaseTimestamp().get() == -1) {
                        Logger.d("InstallSource", "Firebase save timestamp");
                        Prefs.i().p().installSourceFirebaseTimestamp().put(System.currentTimeMillis());
                    } else {
                        Logger.d("InstallSource", "Skip Firebase timestamp saving");
                    }
                })
                .addOnFailureListener(this, e -> Logger.w("InstallSource", "getDynamicLink:onFailure", e));

        // A "google.message_id" extra marks a launch from a Firebase Cloud Messaging notification,
        // and any other launch is recorded as "normal". handleIntent may later overwrite this with
        // "local_notification" for an LLSAGENTS payload.
        Prefs.i().p().launchReason().put(intent.hasExtra("google.message_id") ? "remote_notification" : "normal");

        // Opens the loading phase of the activation report; handleIntent calls loaded() on the
        // same sender once it has built the payload.
        InfluxAppActivateSender.getInstance().loading();
        // Classified from the intent before any wait, so the launch event reflects how the app was
        // started rather than what it later opens.
        influxAppLaunch(intent);
        Prefs.ensureContext(this);
        // The event is sent only while firstLaunch reads false, and setting it to true first keeps
        // it from being sent again.
        if (!Prefs.i().p().firstLaunch().get()) {
            Prefs.i().p().firstLaunch().put(true);
            Amplitude.getInstance().logEvent("Launch first time");
        }
        // Only debug builds can take the session-number path, and only when chekPurchasesOnStartup
        // is off. Release builds always take waitForPurchaseResponse.
        if (VelvetroApplication.DEBUG) {
            if (Prefs.i().p().chekPurchasesOnStartup().get()) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "waitForPurchaseResponse");
                waitForPurchaseResponse();
            } else {
                // The checker reports true once getSessionNumber() returns a non-null value.
                waitForSessionNumber(() -> {
                    return getSessionNumber() != null;
                });
            }
        } else {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "waitForPurchaseResponse");
            waitForPurchaseResponse();
        }
    }

    /**
     * Sends at most one app-launch event, and only for a non-null intent that was not brought to
     * front and when getThanReset() returns true. NEW_TASK with RESET_TASK_IF_NEEDED gives a
     * "normal" launch. NEW_TASK alone, or NEW_TASK with CLEAR_TOP, gives a "source-app" launch
     * whose source comes from the intent's data and extras, and any other flag combination logs
     * nothing.
     */
    private void influxAppLaunch(Intent intent) {
        if (intent != null) {
            if (VelvetroApplication.DEBUG) {
                StringBuilder sb = new StringBuilder();
                intentKeys(intent.getExtras(), sb);
                Logger.d(TAG, "extras: " + sb.toString());
            }
            // Because of the && order, getThanReset() is not called at all for a brought-to-front
            // intent.
            if (!intentHasFlag(intent, Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) && FieldPendingAppLaunchEvent.getInstance().getThanReset()) {
                // IntentFlagsValidator needs an exact match over the flags it tracks, and the
                // repeated arguments collapse into one entry each. Flags
                // NEW_TASK|RESET_TASK_IF_NEEDED match here. Adding CLEAR_TOP makes this check and
                // both checks below fail, so nothing is logged.
                if (new IntentFlagsValidator(
                        intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .match()) {
                    Influx.INSTANCE.appLaunch("normal", "com.example.googleplay.craig.freever");
                } else if (new IntentFlagsValidator(
                        intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                        .match()
                        || new IntentFlagsValidator(
                        intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .match()) {
                    String source = null;
                    // With no data string, no scheme and no extras, the source is a fixed id.
                    // Otherwise fallbackApplicationIdSource infers one from marker extras and
                    // defaults to "unknown".
                    boolean noExtra = TextUtils.isEmpty(intent.getDataString())
                            && TextUtils.isEmpty(intent.getScheme())
                            && intent.getExtras() == null;
                    source = noExtra ? "com.android.vending" : fallbackApplicationIdSource(intent);
                    // When the intent has an action, a browser application_id extra takes
                    // precedence over the inferred source; without an action the inferred source
                    // is used as is.
                    if (intent.getAction() != null) {
                        Influx.INSTANCE.appLaunch("source-app", sourceApplicationId(intent, source));
                    } else {
                        Influx.INSTANCE.appLaunch("source-app", source);
                    }
                }
            }
        }
    }

    /**
     * Checks marker extras in a fixed priority order and returns the id for the first one found.
     * An intent carrying both the dynamic-link extra and "google.message_id" therefore reports
     * "com.google.firebase". A null intent, or one with none of the markers, gives "unknown".
     */
    private String fallbackApplicationIdSource(Intent intent) {
        String source = "unknown";
        if (intent != null) {
            if (intent.hasExtra("intent.extra.ANCESTOR")) {
                source = "com.twitter.android";
            } else if (intent.hasExtra("BrowserLiteIntent.EXTRA_IAB_CLICKID_STATUS")
                    || intent.hasExtra("BrowserLiteIntent.EXTRA_SHOULD_ATTACH_CLICKID")) {
                source = "com.facebook.katana";
            } else if (intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")) {
                source = "com.google.firebase";
            } else if (intent.hasExtra("google.message_id")) {
                source = "com.google.firebase.messaging";
            } else if (intent.hasExtra("ll_extra_json")
                    || intent.hasExtra("ll_extra_type")) {
                source = "com.example.googleplay.craig.freever.push.opened";
            }
        }
        return source;
    }

    /**
     * Expects a non-null intent and returns the "com.android.browser.application_id" extra when
     * present, otherwise the given source. If that extra exists but is not a String,
     * getStringExtra yields null.
     */
    private String sourceApplicationId(Intent intent, String source) {
        return intent.hasExtra("com.android.browser.application_id")
                ? intent.getStringExtra("com.android.browser.application_id")
                : source;
    }

    /**
     * True only when every bit of flag is set; a null intent counts as not having it.
     */
    private boolean intentHasFlag(Intent intent, int flag) {
        return intent != null
                ? (intent.getFlags() & flag) == flag
                : false;
    }

    /**
     * Appends a JSON-like dump of the bundle for debug logs, recursing into nested Bundle and
     * Intent values; a null or empty bundle appends nothing. For {a="x", b=5} it writes an opening
     * brace line, then "a": "x" with a trailing comma, then "b": "5" without one, then a blank
     * line and a closing brace.
     */
    private void intentKeys(Bundle bundle, StringBuilder sb) {
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            int keysCount;
            if ((keysCount = keys.size()) > 0) {
                sb.append("{\n");
                int i = 0;
                for (String key : keys) {
                    Object value = bundle.get(key);
                    // A nested value prints as its key followed by its own recursive dump. value
                    // is cleared so the key/value line below is skipped for it.
                    if (value instanceof Bundle) {
                        sb.append("\"");
                        sb.append(key);
                        sb.append("\": ");
                        intentKeys((Bundle) value, sb);
                        value = null;
                    } else if (value instanceof Intent) {
                        sb.append("\"");
                        sb.append(key);
                        sb.append("\": ");
                        intentKeys(((Intent) value).getExtras(), sb);
                        value = null;
                    } else if (value != null) {
                        // These boxed types print their own toString, and any other object prints
                        // only its class, so a Double shows as "class java.lang.Double".
                        if (value instanceof String
                                || value instanceof Boolean
                                || value instanceof Long
                                || value instanceof Integer
                                || value instanceof Float) {
                            value = new StringBuilder().append(value);
                        } else {
                            value = new StringBuilder().append(value.getClass());
                        }
                    } else {
                        // A null value still gets a line, with the text null in quotes.
                        value = "null";
                    }
                    if (value != null) {
                        // i counts every key, nested ones included, so only the bundle's last key
                        // is written without a trailing comma.
                        if (i < (keysCount - 1)) {
                            sb.append("\"");
                            sb.append(key);
                            sb.append("\": \"");
                            sb.append(value);
                            sb.append("\",\n");
                        } else {
                            sb.append("\"");
                            sb.append(key);
                            sb.append("\": \"");
                            sb.append(value);
                            sb.append("\"\n");
                        }
                    }
                    i++;
                }
                sb.append("\n}");
            }
        }
    }

    /**
     * FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set when the task is relaunched from the recents
     * list. onPurchaseResponse then passes null to handleIntent, so the old deep link or
     * notification is not handled again.
     */
    protected boolean wasLaunchedFromRecent(Intent intent) {
        boolean result = false;
        if (intent != null) {
            result = (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
        }
        return result;
    }

    /**
     * Taken by release builds, and by debug builds when chekPurchasesOnStartup is on.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_purchase_response)
    public void waitForPurchaseResponse() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "onPurchaseResponse");
        onPurchaseResponse();
    }

    /**
     * Continues the same way as waitForPurchaseResponse, going directly to onPurchaseResponse.
     */
    @APitStop(vvalue = R.string.field_session_number)
    public void waitForSessionNumber(ObjectChecker checker) {
        onPurchaseResponse();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, so later reads see it instead of the
        // one that created the activity.
        setIntent(intent);
        // Goes straight to handleIntent, skipping the client-id reporting and the recents check
        // done in onPurchaseResponse.
        handleIntent(intent);
    }

    /**
     * Called from the locations-count callback in openWithPayload with a single attribute name and
     * value.
     */
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    final void updateUserAttr(String name, String value) {
    }

    /**
     * Receives the saved-search and favorite counts from handleIntent and the client-id entries
     * from onPurchaseResponse.
     */
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map<String, String> attrs) {
    }

    /**
     * Matches an intent's flags exactly against a fixed set of tracked flags. Each tracked flag
     * must be set if it was passed as a yes-flag and clear otherwise. Flags outside the tracked
     * set are ignored, so URI-permission grant flags, for instance, do not affect the result.
     */
    private static final class IntentFlagsValidator {
        private Intent intent;

        /**
         * Maps each tracked flag to whether it must be set. HashMap iteration order does not
         * matter, since match() needs every entry to agree.
         */
        private final HashMap<Integer, Boolean> flags = new HashMap<>();

        IntentFlagsValidator(
                Intent intent,
                Integer... yesFlags
        ) {
            this.intent = intent;
            flags.put(Intent.FLAG_FROM_BACKGROUND, false);
            flags.put(Intent.FLAG_DEBUG_LOG_RESOLUTION, false);
            flags.put(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES, false);
            flags.put(Intent.FLAG_INCLUDE_STOPPED_PACKAGES, false);
            // Flags that exist only on newer API levels are tracked only there, so older devices
            // do not check them.
            if (Compatibility.atLeast28()) {
                flags.put(Intent.FLAG_ACTIVITY_MATCH_EXTERNAL, false);
            }
            flags.put(Intent.FLAG_ACTIVITY_NO_HISTORY, false);
            flags.put(Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
            flags.put(Intent.FLAG_ACTIVITY_NEW_TASK, false);
            flags.put(Intent.FLAG_ACTIVITY_MULTIPLE_TASK, false);
            flags.put(Intent.FLAG_ACTIVITY_CLEAR_TOP, false);
            flags.put(Intent.FLAG_ACTIVITY_FORWARD_RESULT, false);
            flags.put(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP, false);
            flags.put(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, false);
            flags.put(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, false);
            flags.put(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, false);
            flags.put(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, false);
            flags.put(Intent.FLAG_ACTIVITY_NEW_DOCUMENT, false);
            flags.put(Intent.FLAG_ACTIVITY_NO_USER_ACTION, false);
            flags.put(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, false);
            flags.put(Intent.FLAG_ACTIVITY_NO_ANIMATION, false);
            flags.put(Intent.FLAG_ACTIVITY_CLEAR_TASK, false);
            flags.put(Intent.FLAG_ACTIVITY_TASK_ON_HOME, false);
            flags.put(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS, false);
            if (Compatibility.atLeastN24()) {
                flags.put(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT, false);
            }
            if (Compatibility.atLeastOreoN26()) {
                flags.put(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, false);
            }
            // Yes-flags overwrite the false defaults. Passing a flag twice sets the same entry
            // again, and a yes-flag missing from the defaults becomes a new tracked entry.
            if (yesFlags != null && yesFlags.length > 0) {
                for (int flag : yesFlags) {
                    flags.put(flag, true);
                }
            }
        }

        /**
         * Returns false on the first tracked flag whose state differs, and false for a null
         * intent. With NEW_TASK as the only yes-flag, an intent with NEW_TASK|CLEAR_TOP fails on
         * the CLEAR_TOP entry.
         */
        private boolean match() {
            if (intent != null) {
                for (Map.Entry<Integer, Boolean> entry : flags.entrySet()) {
                    // A flag counts as set only when all of its bits are present.
                    boolean flagIsSet = (intent.getFlags() & entry.getKey()) == entry.getKey();
                    if (flagIsSet != entry.getValue()) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Builds the OpenPayload from one source in priority order: a widget URI extra, then an empty
     * payload for a null intent, then the data URI when there is no "ll_extra_type" extra, then an
     * ll push notification. The payload stays null when none applies, such as when the type or
     * JSON extra is empty. It then reports counts and opens the next screen.
     */
    @ABackground
    private void handleIntent(Intent intent) {
        String widgetUri = extractWidgetUri(intent);
        OpenPayload payload = null;
        if (TextUtils.isEmpty(widgetUri)) {
            if (intent == null) {
                payload = new OpenPayload();
            } else {
                Uri uri = intent.getData();
                // "ll_extra_type" makes the push branch win even when a data URI is also set. In
                // that case the URI is used only by the ZENDESK case.
                boolean hasJson = intent.hasExtra("ll_extra_type");
                if (uri != null && !hasJson) {
                    payload = parsePayload(new Link(uri.toString()));
                } else {
                    String jsonType = intent.getStringExtra("ll_extra_type");
                    String jsonData = intent.getStringExtra("ll_extra_json");
                    if (!TextUtils.isEmpty(jsonType) && !TextUtils.isEmpty(jsonData)) {
                        // handle ll push notification
                        try {
                            // valueOf throws IllegalArgumentException for an unknown type name,
                            // and the catch below turns that into a null payload.
                            PushNotificationType notificationType = PushNotificationType.valueOf(jsonType);
                            switch (notificationType) {
                                case LLSAGENTS:
                                    // Overwrites the launch reason that onCreate recorded, for
                                    // agent notifications only.
                                    Prefs.i().p().launchReason().put("local_notification");
                                    AgentPushNotification pushNotification = AgentPushNotification.fromData(jsonData);
                                    // If the notification fails to parse, handleIntent ends here,
                                    // before loaded() and openWithPayload, so this call starts no
                                    // next screen.
                                    if (pushNotification != null) {
                                        LinkedHashMap<Integer, Integer> searches = pushNotification.getSearchInfo();
                                        // Null search info gives a null payload. Exactly one entry
                                        // opens that saved search, looked up by agent id, and zero
                                        // or several entries open the searches link instead.
                                        if (searches != null) {
                                            int numSearches = searches.size();
                                            payload = new OpenPayload();
                                            if (numSearches == 1) {
                                                payload.setPageName("searches");
                                                Set<Integer> keys = searches.keySet();
                                                // keys may arrive as strings after JSON parsing
                                                for (Object key : keys) {
                                                    // Integer.valueOf throws NumberFormatException on a
                                                    // non-numeric key. That exception extends
                                                    // IllegalArgumentException, so the catch below
                                                    // handles it and the payload becomes null.
                                                    Integer id;
                                                    if (key != null) {
                                                        if (key instanceof String) {
                                                            id = Integer.valueOf((String) key);
                                                        } else if (key instanceof Integer) {
                                                            id = (Integer) key;
                                                        } else {
                                                            id = null;
                                                        }
                                                    } else {
                                                        id = null;
                                                    }
                                                    // If no saved search matches the id, the payload
                                                    // keeps the searches page name with no search set.
                                                    if (id != null) {
                                                        Search ss = ContentProvidersHelper.savedSearches().byAgentId(id);
                                                        if (ss != null) {
                                                            payload.setSearch(ss);
                                                        }
                                                    }
                                                }
                                            } else {
                                                payload.setLink(new Link("llcraig://searches"));
                                            }
                                        } else {
                                            payload = null;
                                        }
                                    } else {
                                        return;
                                    }
                                    break;
                                case LLBCAST:
                                    BroadcastPushNotification bPushNotification = BroadcastPushNotification.fromData(jsonData);
                                    if (bPushNotification != null) {
                                        // The acknowledgement is sent before the URL is checked,
                                        // so a notification with an unusable URL is still
                                        // acknowledged.
                                        acknowledge(bPushNotification.getCampaignId(), bPushNotification.getNotificationId());
                                        Link link = new Link(bPushNotification.getUrl());
                                        // Only URLs with both scheme and host go through
                                        // parsePayload, and anything else yields a null payload; a
                                        // notification that fails to parse also leaves payload
                                        // null.
                                        if (link.hasScheme() && link.hasHost()) {
                                            payload = parsePayload(link);
                                        } else {
                                            payload = null;
                                        }
                                    }
                                    break;
                                case ZENDESK:
                                    ZendeskPushNotification zPushNotification = ZendeskPushNotification.fromData(jsonData);
                                    // Only a non-empty request id is kept. It goes into a field so
                                    // openWithPayload can pass it to the main screen.
                                    if (zPushNotification.getZendeskSdkRequestId() != null
                                            && !zPushNotification.getZendeskSdkRequestId().isEmpty()) {
                                        zendeskRequestId = zPushNotification.getZendeskSdkRequestId();
                                    }
                                    // Without a data URI, parsePayload(null) returns an empty
                                    // OpenPayload rather than null.
                                    payload = parsePayload(uri != null ? new Link(uri.toString()) : null);
                                    break;
                            }
                        } catch (JsonParseException | IllegalArgumentException e) {
                            payload = null;
                            if (VelvetroApplication.DEBUG) {
                                Logger.e(TAG, null, e);
                            }
                        }
                    }
                }
            }
        } else {
            payload = parsePayload(new Link(widgetUri));
        }
        // Pairs with loading() from onCreate and runs on every path that reaches this point,
        // whatever the payload.
        InfluxAppActivateSender.getInstance().loaded();
        // These counts become string-valued user attributes, and the two preference flags are sent
        // as "true" or "false".
        int searchAgentsCount = ContentProvidersHelper.savedSearches().agentsCount();
        int savedSearchesCount = ContentProvidersHelper.savedSearches().count();
        int favoritesCount = ContentProvidersHelper.fads().count();
        Map<String, String> properties = new HashMap<>();
        properties.put("search_agents_count", String.valueOf(searchAgentsCount));
        properties.put("saved_searches_count", String.valueOf(savedSearchesCount));
        properties.put("favorites_count", String.valueOf(favoritesCount));
        properties.put("setting.personals", String.valueOf(Prefs.i().p().personalsEnabled().get()));
        properties.put("is_autolocation", String.valueOf(Prefs.i().p().autoLocationModeEnabled().get()));
        updateUserAttrs(properties);
        // payload may be null here, for example after an unknown push type or a missing JSON
        // extra, and is passed on unchanged.
        openWithPayload(payload);
    }


    /**
     * Set by the ZENDESK push case in handleIntent and read by openWithPayload. Nothing clears it,
     * so a value from one intent remains for later intents handled by the same activity.
     */
    private String zendeskRequestId = null;


    /**
     * Returns null when the intent is null or lacks the widget extra; handleIntent treats null and
     * empty alike through TextUtils.isEmpty.
     */
    private String extractWidgetUri(Intent intent) {
        String uri = null;
        if (intent != null) {
            if (intent.hasExtra("EXTRA_GOOGLE_WIDGET_DATA")) {
                uri = intent.getStringExtra("EXTRA_GOOGLE_WIDGET_DATA");
            }
        }
        return uri;
    }

    /**
     * Reports the agents client id as user attributes when InfoPlugin is available and returns
     * one; has_client_id is true only for a non-empty id. It then handles the current intent, or
     * null when the task came from recents, which makes handleIntent open with an empty payload.
     */
    private void onPurchaseResponse() {
        String clientId = null;
        InfoPluginInterface plugin = (InfoPluginInterface) LLAgentsClient.getInstance()
                .pickPlugin(InfoPlugin.class);
        if (plugin != null) {
            clientId = plugin.getClientId();
        }
        Map<String, String> props = new HashMap<>();
        if (!TextUtils.isEmpty(clientId)) {
            props.put("client_id", clientId);
            props.put("has_client_id", String.valueOf(true));
        } else {
            props.put("has_client_id", String.valueOf(false));
        }
        updateUserAttrs(props);
        // Called even when the id is null or empty.
        firebaseUserId(clientId);
        Intent intent = getIntent();
        if (wasLaunchedFromRecent(intent)) {
            handleIntent(null);
        } else {
            handleIntent(intent);
        }
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void firebaseUserId(String userId) {
    }

    /**
     * Returns null while sessionNumber is null, and throws ClassCastException if it holds anything
     * other than an Integer.
     */
    public static Integer getSessionNumber() {
        return (Integer) sessionNumber;
    }

    /**
     * Starts the next screen and finishes this one. The locations count arrives through the
     * StateRunnable, whose getState() holds the count, and is reported as a user attribute
     * independently of the navigation below.
     */
    @AMainThread
    private void openWithPayload(OpenPayload openPayload) {
        ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
            @Override
            public void run() {
                updateUserAttr("locations_count", String.valueOf(getState()));
            }
        });
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Payload: " + openPayload);
        }
        // The flag is cleared before the terms screen starts, so that screen opens at most once
        // through here. The payload goes with it, while only the main screen receives
        // zendeskRequestId.
        if (Prefs.i().p().showTermsOfUse().get()) {
            Prefs.i().p().showTermsOfUse().put(false);
            TermsOfUseActivity_.intent(this)
                    .openPayload(openPayload)
                    .start();
        } else {
            MaterialMainActivity_.intent(this)
                    .openPayload(openPayload)
                    .zendeskRequestId(zendeskRequestId)
                    .start();
        }
        // The fade applies to the switch into the activity just started; finish() then takes the
        // splash off the back stack so Back does not return to it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Does nothing when the acknowledge plugin is not available.
     */
    @ABackground(network = true)
    protected void acknowledge(String campaignId, String notificationId) {
        AcknowledgeRestPluginInterface pluginInterface = (AcknowledgeRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(AcknowledgeRestPlugin.class);
        if (pluginInterface != null) {
            pluginInterface.ack(campaignId, notificationId);
        }
    }

    /**
     * Never returns null. A null link, a link without a scheme, or a scheme other than llcraig,
     * http or https yields an empty OpenPayload. llcraig links are routed by host, and http or
     * https links on hosts accepted by isCraigslistHost are resolved to an ad through ApiClient.
     */
    private OpenPayload parsePayload(Link link) {
        OpenPayload data = new OpenPayload();
        if (link != null) {
            if (link.hasScheme()) {
                if (TextUtils.equals(link.getScheme(), "llcraig")) {
                    if (link.hasHost()) {
                        // A category link selects a category either by path name or by an href
                        // query argument. A category with subcategories, or a top category, opens
                        // as a category page via its href; any other category opens as a search on
                        // that href. An unknown category leaves only the categories page name.
                        if (TextUtils.equals(link.getHost(), "category")) {
                            data.setPageName("categories");
                            if (link.hasPath()) {
                                String path = link.getPath();
                                path = StringTrimmer.trim(path, "/");
                                Cursor encCursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT_CATEGORY_BY_NAME", new String[]{path}, null);
                                Category category = Category.fromCursor(encCursor);
                                // Closes the cursor once fromCursor has read it.
                                if (encCursor != null && !encCursor.isClosed()) {
                                    encCursor.close();
                                }
                                if (category != null) {
                                    if (category.hasSubcategories() || isTopCategory(category)) {
                                        data.setHref(category.getHref());
                                    } else {
                                        Search s = new Search();
                                        s.setHref(category.getHref());
                                        data.setSearch(s);
                                    }
                                }
                            } else if (link.hasQuery()) {
                                for (LinkArgument arg : link.getArgs()) {
                                    if (arg.isValid()) {
                                        // The argument name is compared case-insensitively, so
                                        // HREF or Href also work. Every valid href argument is
                                        // processed, and a later one can overwrite an earlier
                                        // result.
                                        if (TextUtils.equals("href", arg.getName().toLowerCase())) {
                                            String href = Uri.decode(arg.getValue());
                                            Link hrefLink = new Link(href);
                                            if (hrefLink.hasPath()) {
                                                String path = StringTrimmer.trim(hrefLink.getPath(), "/");
                                                if (!TextUtils.isEmpty(path)) {
                                                    // A path of "zip", in any letter case, is looked up
                                                    // as "free_stuff_top".
                                                    Cursor encCategoriesCursor = getContentResolver().query(
                                                            Contract.Category.contentUri,
                                                            null,
                                                            "SELECT BY HREF",
                                                            new String[]{("zip".equalsIgnoreCase(path)) ? "free_stuff_top" : path},
                                                            null
                                                    );
                                                    Category parentCategory = Category.fromCursor(encCategoriesCursor, true);
                                                    if (encCategoriesCursor != null && !encCategoriesCursor.isClosed()) {
                                                        encCategoriesCursor.close();
                                                    }
                                                    if (parentCategory != null) {
                                                        if (parentCategory.hasSubcategories() || isTopCategory(parentCategory)) {
                                                            data.setHref(parentCategory.getHref());
                                                        } else {
                                                            Search rs = new Search();
                                                            rs.setHref(parentCategory.getHref());
                                                            data.setSearch(rs);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (TextUtils.equals(link.getHost(), "settings")) {
                            // These hosts pass the whole link on for the next screen to route.
                            data.setLink(link);
                        } else if (TextUtils.equals(link.getHost(), "locations")) {
                            data.setLink(link);
                        } else if (TextUtils.equals(link.getHost(), "favorites")) {
                            data.setLink(link);
                        } else if (TextUtils.equals(link.getHost(), "searches")) {
                            data.setLink(link);
                        } else if (TextUtils.equals(link.getHost(), "post")) {
                            data.setPageName(PageType.post.toString());
                            data.setLink(link);
                        } else if (TextUtils.equals(link.getHost(), "manageaccount")) {
                            // manageaccount reuses the post page type, so it opens the same page
                            // as post but carries its own link.
                            data.setPageName(PageType.post.toString());
                            data.setLink(link);
                        } else if (TextUtils.equals(link.getHost(), "search")) {
                            // A search link builds a Search whose href is the path after
                            // StringTrimmer.trim with "/". Query arguments are applied only when
                            // that path matches a top category with stored filters; otherwise the
                            // search keeps just the href.
                            data.setPageName("categories");
                            if (link.hasPath()) {
                                String path = link.getPath();
                                path = StringTrimmer.trim(path, "/");
                                Search s = new Search();
                                s.setHref(path);
                                data.setSearch(s);
                                if (link.hasQuery()) {
                                    Category category = null;
                                    Cursor catCursor = getContentResolver().query(
                                            Contract.Category.contentUri,
                                            null,
                                            "SELECT TOP BY HREF",
                                            new String[]{path},
                                            null
                                    );
                                    category = Category.fromCursor(catCursor, true);
                                    if (catCursor != null && !catCursor.isClosed()) {
                                        catCursor.close();
                                    }
                                    if (category != null) {
                                        Cursor fieldsCursor = getContentResolver().query(Contract.SearchFilter.contentUri, null, "SELECT FILTERS WHERE HREF = %s", new String[]{category.getHref()}, null);
                                        SearchFields sfs = SearchFields.fromCursor(fieldsCursor, true);
                                        if (fieldsCursor != null && !fieldsCursor.isClosed()) {
                                            fieldsCursor.close();
                                        }
                                        if (sfs != null) {
                                            SearchField[] fields = sfs.getFields(path);
                                            String queryField = null;
                                            SearchField query = SearchFieldFinder.find(fields, SearchField.QUERY);
                                            if (query != null) queryField = query.getName();
                                            SearchFieldsState state = new SearchFieldsState();
                                            SearchFieldsStateReplacer replacer = new SearchFieldsStateReplacer(state);
                                            // Each valid argument is decoded. The one named like
                                            // the query field sets the search text, any other
                                            // whose name matches a field is saved into the state
                                            // with that field's isMultiple value, and unknown
                                            // names are dropped. If the query field were named q,
                                            // then ?q=bike&max=100 would set the text to bike and
                                            // save max only when such a field exists.
                                            for (LinkArgument la : link.getArgs()) {
                                                if (la.isValid()) {
                                                    String an = la.getName();
                                                    if (TextUtils.equals(an, queryField)) {
                                                        s.setQuery(Uri.decode(la.getValue()));
                                                    } else {
                                                        String val = Uri.decode(la.getValue());
                                                        SearchField field = SearchFieldFinder.findByName(fields, an);
                                                        if (field != null) {
                                                            replacer.saveSearchFieldValue(this, field.getName(), new JSONValue(val), field.isMultiple());
                                                        }
                                                    }
                                                }
                                            }
                                            // Marks the filled state as protected once all
                                            // arguments are saved, then attaches it to the search.
                                            replacer.setProtected(true);
                                            s.setSearchFieldsState(state);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if ((new StringBuilder().append(link.getScheme())).toString().toLowerCase().equals("http")
                        || (new StringBuilder().append(link.getScheme())).toString().toLowerCase().equals("https")) {
                    // The scheme check ignores case. The fixed URL, or any host rejected by
                    // isCraigslistHost, gives an empty payload, while a link without a host falls
                    // through to the checks below.
                    if ((String.valueOf(link).equals("https://vendor.example")
                            || (link.hasHost() && !isCraigslistHost(link.getHost())))) {
                        data = new OpenPayload();
                    } else if (link.hasPath() && (link.getPath().contains("/login/onetime"))) {
                        data = new OpenPayload();
                        data.setLink(link);
                    } else {
                        // Every other accepted web link is reported as an opened ad link, and the
                        // Ad returned by requestAd goes into a new payload.
                        AllAnalyticsServices.getInstance().adDetailsLinkOpened("" + link);
                        ApiClient client = getApiClient();
                        Ad ad = client.requestAd(link.toString(), "out");
                        data = new OpenPayload();
                        data.setAd(ad);
                    }
                }
            }
        }
        return data;
    }

    /**
     * Accepts the base domain itself or any subdomain of it: for base b, "b" and "m.b" pass, while
     * "xb" fails because the suffix check requires the dot. Matching ignores case, and host must
     * be non-null.
     */
    private boolean isCraigslistHost(String host) {
        String h = host.toLowerCase();
        return h.equals("craigslist.org") || h.endsWith(".craigslist.org");
    }

    /**
     * True when the category's href is one of TOP_CATEGORIES_HREFS, found by binary search on the
     * sorted array; false for a null category.
     */
    private boolean isTopCategory(Category flatCategory) {
        boolean result = false;
        if (flatCategory != null) {
            String categoryHref = flatCategory.getHref();
            if (Arrays.binarySearch(TOP_CATEGORIES_HREFS, categoryHref) >= 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true without starting a search, so the request counts as handled and no search UI
     * opens from this screen.
     */
    @Override
    public boolean onSearchRequested() {
        return true;
    }

}
