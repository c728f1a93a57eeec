/*
 * Handles the data map of an incoming push message. The JSON under "payload" is first read only
 * for its type. For an agent notification, each reported count is added to the badge of the
 * matching saved search, the launcher badge is set to the sum over all saved searches, and a snack
 * bar may be scheduled. For a logs notification, an upload task is started. The result is true for
 * a logs push, for an agent push ignored under the BACKPAGE content source, and for an agent push
 * whose agents were all skipped; every other path returns false.
 */
package com.elsanix.library;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elsanix.agents.core.PushNotificationTypeResolver;
import com.elsanix.agents.model.AgentPushNotification;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.push.LogsPushNotification;
import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;
import com.elsanix.library.net.push.LogsUploadTask;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.google.gson.JsonParseException;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ShortcutBadgerHelper;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public final class AppFcmMessagingCore {

    private static final String TAG = AppFcmMessagingCore.class.getSimpleName();

    private final Context context;

    /**
     * Filled by member injection in the constructor. The agent branch calls update on it at the
     * end, so it must be set before any message is handled.
     */
    @Inject
    BadgeInteractor badgeInteractor;

    /**
     * Injection goes through CraigslistApplication_.getInstance(), which returns null until that
     * class's onCreate has set it.
     */
    public AppFcmMessagingCore(@NonNull Context context) {
        this.context = context;
        CraigslistApplication_.getInstance().getAppComponent().inject(this);
    }

    public boolean onMessageReceived(Map<String, String> data) {
        if (data.containsKey("payload")) {
            String payload = data.get("payload");
            PushNotificationTypeResolver pushNotification = GsonHelper.getInstance()
                    .fromJson(payload, PushNotificationTypeResolver.class);
            if (pushNotification != null) {
                // A type without a case leaves the switch untouched and the method returns false.
                switch (pushNotification.getType()) {
                    case LLSAGENTS: {
                        // Under BACKPAGE the push counts as handled, but no badge or saved search
                        // changes.
                        if (HidewayZoneHelper.get() == ContentSource.BACKPAGE) {
                            return true;
                        }
                        try {
                            AgentPushNotification agentPushNotification = AgentPushNotification.fromData(payload);
                            if (agentPushNotification != null) {
                                LinkedHashMap<Integer, Integer> searchInfo = agentPushNotification.getSearchInfo();
                                if (searchInfo != null) {
                                    Set<Integer> keySet = searchInfo.keySet();
                                    // An agent counts as skipped when it has no saved search, or
                                    // when personals are disabled and its search is under a
                                    // personals category. If every agent is skipped, the method
                                    // returns true before the launcher badge is touched; an empty
                                    // map gives 0 == 0 and does the same.
                                    int countAgents = keySet.size();
                                    int countSkipAgents = 0;
                                    // Keys may arrive as strings after JSON parsing, so both forms are accepted
                                    for (Object key : keySet) {

                                        Integer agentId = null;
                                        if (key != null) {
                                            if (key instanceof String) {
                                                agentId = Integer.valueOf((String) key);
                                            } else if (key instanceof Integer) {
                                                agentId = (Integer) key;
                                            }
                                        }

                                        // The count is read back with the original key object, so
                                        // a string key is looked up as that same string.
                                        Integer addedValue = searchInfo.get(key);

                                        // A null key leaves agentId null, so that entry is neither
                                        // applied nor counted as skipped and can never let the
                                        // method return true early.
                                        if (agentId != null) {

                                            Search search = ContentProvidersHelper.savedSearches().byAgentId(agentId);

                                            Prefs.ensureContext(context);
                                            // This test only adds to the skip count; the search's
                                            // badge below is still increased.
                                            if (!Prefs.i().p().personalsEnabled().get() && search != null) {
                                                Category category = ContentProvidersHelper.categories().topByHref(search.getHref());
                                                if (category != null
                                                        && StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS,
                                                        category.getHref()) >= 0) {
                                                    countSkipAgents++;
                                                }
                                            }

                                            if (search != null) {
                                                // A missing count adds nothing. For example, a badge
                                                // of 3 with an added value of 2 is stored as 5.
                                                search.setBadgeValue(search.getBadgeValue() + (addedValue != null ? addedValue : 0));
                                                ContentProvidersHelper.savedSearches().update(search);
                                            } else {
                                                countSkipAgents++;
                                            }
                                        }
                                    }
                                    // Observers of the saved-search URI are notified once after
                                    // the loop, not once per update.
                                    LocalLoaderManager
                                            .notifyContentResolver(Contract.SavedSearch.contentUri, null);
                                    if (countAgents == countSkipAgents) {
                                        return true;
                                    }
                                }
                            }

                            // Also reached when the notification or its searchInfo is null, so the
                            // launcher badge is always recomputed from the stored sums.
                            int totalBadgeCount = ContentProvidersHelper.savedSearches().sumBadgeValue();
                            ShortcutBadgerHelper.setBadge(CraigslistApplication_.getInstance(), totalBadgeCount);
                            if (totalBadgeCount > 0) {
                                long currentTimestamp = System.currentTimeMillis();
                                Prefs.ensureContext(context);
                                long snackShowTimestamp = Prefs.i().p().showSSSnackBarTimestamp().get();
                                // Example: a snack bar last scheduled 600000 ms ago gives diff
                                // 600000, below 900000, so it is skipped with (900000 - 600000) /
                                // 1000 = 300 seconds left.
                                long diff = currentTimestamp - snackShowTimestamp;
                                // The snack bar is shown at most once per 15 minutes
                                if (diff >= 900000L) {
                                    Logger.d("NotificationsLogger", "Search results: schedule snack bar notification");
                                    // Storing the current time restarts the window. Only the
                                    // showSSSnackBarOnResume flag is set here; nothing is shown
                                    // from this method.
                                    Prefs.i().p().showSSSnackBarTimestamp()
                                            .put(currentTimestamp);
                                    Prefs.i().p().showSSSnackBarOnResume().put(true);
                                }else {
                                    Logger.d("NotificationsLogger", "Search results: skip snack bar notification due time reason, " +
                                            (900000L - diff) / 1000 + " seconds left");
                                }
                            }
                            badgeInteractor.update();
                        } catch (JsonParseException e) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.e(TAG, null, e);
                            }
                        }
                    }
                    // The agent case ends at the final return false, even after badges were
                    // updated.
                    break;
                    case LOGS: {
                        try {
                            LogsPushNotification logsPushNotification = LogsPushNotification.fromData(payload);
                            // The task is started and not awaited. The case returns true even when
                            // the payload failed to parse.
                            new LogsUploadTask(logsPushNotification).start();
                        } catch (IOException e) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.e(TAG, null, e);
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
