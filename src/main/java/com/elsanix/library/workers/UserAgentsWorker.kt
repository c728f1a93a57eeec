/*
 * Runs one background check for a saved-search agent. Given an agent_id in the input data, it
 * confirms the agent is enabled and has a saved search, then searches every known location and
 * stores the results. Locations come from the content-provider cache, or from the settings plugin
 * cache when that is empty. Proxy mode is switched off first if the app has been in the background
 * in proxy mode longer than the timeout. New results produce a locally built push payload that is
 * passed to the messaging core. If every search fails, the worker asks WorkManager to retry.
 * Missing input, a disabled agent, no saved search or no locations end in failure.
 */
package com.elsanix.library.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.agents.model.AgentPushNotification
import com.elsanix.agents.model.ApsAgent
import com.elsanix.agents.plugin.settings.SettingsRestPlugin
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface
import com.elsanix.library.BuildConfig
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.MultiFcmMessagingCore
import com.elsanix.library.R
import com.elsanix.library.analytics.AllAnalyticsServices
import com.elsanix.library.analytics.Influx
import com.elsanix.library.common.NotificationsLogger
import com.elsanix.library.common.Prefs
import com.elsanix.library.common.UserAgentsStates
import com.elsanix.library.core.parser.response.AdsLightweightResponse
import com.elsanix.library.model.Ads
import com.elsanix.library.model.FieldPendingAppLaunchEvent
import com.elsanix.library.model.Location
import com.elsanix.library.net.ApiClient_
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface
import com.elsanix.library.provider.ContentProvidersHelper
import com.velvetro.utils.common.helpers.GsonHelper
import com.velvetro.utils.common.managers.ResourcesManager

class UserAgentsWorker(
        val context: Context,
        workerParams: WorkerParameters)

    : Worker(context, workerParams)
{

    /**
     * Built once per worker from the application instance; doWork hands it the assembled payload
     * as if it were a received message.
     */
    private val multiFcmMessagingCore: MultiFcmMessagingCore = MultiFcmMessagingCore(CraigslistApplication_.getInstance())

    /**
     * Looked up again on each read; it is null when there is no agents client or the client
     * returns no such plugin.
     */
    private val uberProxyRestPlugin: UberProxyRestPluginV2Interface?
        get() = LLAgentsClient.getInstance()?.pickPlugin(UberProxyRestPluginV2::class.java) as UberProxyRestPluginV2Interface?

    override fun doWork(): Result
    {
        // -1 is the default for a missing key, so an absent id and any negative id both fail
        // without retry.
        val agentId = inputData.getInt("agent_id", -1)

        if (agentId < 0)
        {
            NotificationsLogger.log("agent_id is not presented at input data")
            return Result.failure()
        }

        // Per-agent enabled flag; a disabled agent ends as failure rather than retry.
        val isEnabled = UserAgentsStates.get(context, agentId)
        if (!isEnabled)
        {
            NotificationsLogger.log("Agent $agentId was disabled")
            return Result.failure()
        }

        val savedSearch = ContentProvidersHelper.savedSearches().byAgentId(agentId)
        if (savedSearch == null)
        {
            NotificationsLogger.log("Saved search with agent_id = $agentId is not found")
            return Result.failure()
        }

        var locations = ContentProvidersHelper.flocations().get()

        // if the cache is empty or null, fall back to the locations cached by the settings plugin
        if (locations == null || locations.isEmpty())
        {
            locations = settingsLocations()
        }

        // Both location sources can be empty; in that case nothing is searched and the work fails.
        if (locations.isNotEmpty())
        {
            val uberProxyRestPlugin = uberProxyRestPlugin
            // Prefs needs a context before the preference reads below.
            Prefs.ensureContext(context)
            if (uberProxyRestPlugin != null && uberProxyRestPlugin.isUberProxyMode)
            {
                NotificationsLogger.log("Proxy mode is ON for agent $agentId")
                val isBackground = Prefs.i().p().appInBackground().get()
                if (isBackground!!)
                {
                    NotificationsLogger.log("Is in background")
                    val currentTime = System.currentTimeMillis()
                    // Elapsed time since proxy searching was set up. For example, with a 1,800,000
                    // ms timeout, a timestamp 600,000 ms old logs 1,200,000 ms left, while one
                    // 2,000,000 ms old disables the proxy before searching.
                    val setUpDateTimestamp = Prefs.i().p().userAgentSearchViaProxyTimestamp().get().toLong()
                    val elapsedTime = currentTime - setUpDateTimestamp


                    if (elapsedTime > PROXY_MODE_TIMEOUT)
                    {
                        NotificationsLogger.log("Time to switch off proxy mode and try again")
                        uberProxyRestPlugin.disableProxy()
                    }
                    else
                    {
                        NotificationsLogger.log("$elapsedTime" + "ms in proxy mode, " + (PROXY_MODE_TIMEOUT - elapsedTime) + "ms left")
                    }
                }
                else
                {
                    NotificationsLogger.log("Is in foreground")
                }
            }
            else
            {
                NotificationsLogger.log("Proxy mode is OFF for agent $agentId")
            }

            // fails counts locations whose search threw or returned null; newAdsCount sums only
            // the ads the store reports as newly added.
            var fails = 0
            var newAdsCount = 0
            val length = locations.size
            for (i in 0 until length)
            {
                var ads: Ads? = null
                try
                {
                    // Proxy mode is read again for every location, so the analytics event reflects
                    // the mode at the time of each search.
                    if (uberProxyRestPlugin != null && uberProxyRestPlugin.isUberProxyMode)
                    {
                        NotificationsLogger.log("User agent search via proxy EVENT")
                        AllAnalyticsServices.getInstance().userAgentSearchViaProxy()
                    }
                    else
                    {
                        NotificationsLogger.log("User agent search EVENT")
                        AllAnalyticsServices.getInstance().userAgentSearch()
                    }

                    // Any exception from the search is swallowed and leaves ads null, so it counts
                    // as a fail just like a null result.
                    ads = ApiClient_.getInstance_(applicationContext).search(locations[i],
                            savedSearch,
                            AdsLightweightResponse::class.java)
                }
                catch (ignored: Exception)
                {
                }

                if (ads == null)
                {
                    fails++
                    continue
                }
                val fetchedAds = ads.ads

                // Only the count of newly stored ads is summed, so ads already in the store do not
                // trigger a notification.
                val addedCount = ContentProvidersHelper.kads().add(fetchedAds)

                NotificationsLogger.log(addedCount.toString() + " new results (agent_id = " + agentId + ") for " + locations[i] + " with " + savedSearch)

                newAdsCount += addedCount
            }

            // Retry happens only when every location failed. With 3 locations, 2 failures and 1
            // success with 0 new ads still return success, without a notification.
            if (fails != locations.size)
            {

                if (newAdsCount == 0)
                {
                    NotificationsLogger.log("No new ads for agent_id = $agentId. Take a rest")
                    return Result.success()
                }

                NotificationsLogger.log("$newAdsCount overall results count for (agent_id = $agentId)")
                // The notification mimics a push: the alert text is formatted with the new-ad
                // count and the saved search name, and the badge is set to the same count.
                val notification = AgentPushNotification()
                val apsAgent = ApsAgent()
                notification.aps = apsAgent
                apsAgent.alert = String.format(ResourcesManager.getInstance(applicationContext).getString(R.string.status_bar_push_notification_message_format), newAdsCount,
                        savedSearch.name)
                apsAgent.badge = newAdsCount.toLong()
                // Maps this agent to its count; for example, agent 7 with 5 new ads gives {7=5}.
                notification.searchInfo = linkedMapOf(agentId to newAdsCount)
                val message = HashMap<String, String>()
                val payload = GsonHelper.getInstance().toJson(notification)
                // The JSON-serialized notification is stored under the key payload, the only entry
                // in the message map.
                message["payload"] = payload

                // When the pending launch event's thanReset is true, the launch is reported as
                // caused by a local notification before the notification-received event is sent.
                val event = FieldPendingAppLaunchEvent.getInstance()
                if (event.thanReset)
                {
                    NotificationsLogger.log("app.launch, reason: local_notification")
                    Influx.appLaunch("local_notification", BuildConfig.APPLICATION_ID + ".push.received")
                }

                Influx.notificationReceived("LLSagent")

                multiFcmMessagingCore.onMessageReceived(message)

                return Result.success()
            }
            else
            {
                NotificationsLogger.log("Retry because number of fails are equal to number of locations")
                return Result.retry()
            }
        }
        else
        {
            NotificationsLogger.log("No locations has been found")
            return Result.failure()
        }
    }

    companion object
    {
        // 1,800,000 ms.
        private const val PROXY_MODE_TIMEOUT = BuildConfig.WORKER_UBER_PROXY_TIMEOUT // 30 min

        // Builds locations from the settings plugin's cached response, setting each url to the
        // string form of a cached entry. Returns an empty array when the client, plugin, cache or
        // its location list is missing.
        fun settingsLocations(): Array<Location>
        {
            val locations = ArrayList<Location>()
            val llAgentsClient = LLAgentsClient.getInstance()
            if (llAgentsClient != null)
            {
                val settingsPlugin = llAgentsClient.pickPlugin(SettingsRestPlugin::class.java) as SettingsRestPluginInterface?
                val settingsRequest = settingsPlugin?.cache()

                val settingsLocations = if (settingsRequest != null) settingsRequest.locations else null

                if (settingsLocations != null)
                {
                    val length = settingsLocations.size
                    for (i in 0 until length)
                    {
                        val location = Location()
                        location.url = settingsLocations[i].toString()
                        locations.add(location)
                    }
                }
            }
            return locations.toTypedArray()
        }
    }
}
