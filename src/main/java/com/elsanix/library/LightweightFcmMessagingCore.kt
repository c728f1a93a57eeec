/*
 * Handles FCM data messages whose "payload" JSON resolves to the LLNSAGENTS type, turning agent
 * search notices into background search work. onMessageReceived parses the payload twice: first
 * into a type resolver, then into an AgentPushNotification whose searchInfo keys go to
 * UserAgentsWorkScheduler. The Boolean result tells the caller whether the message was consumed,
 * and MultiFcmMessagingCore uses it to decide whether later handlers get a turn.
 */
package com.elsanix.library

import android.content.Context

import com.elsanix.agents.app.UserAgentsWorkScheduler
import com.elsanix.agents.core.PushNotificationType
import com.elsanix.agents.core.PushNotificationTypeResolver
import com.elsanix.agents.model.AgentPushNotification
import com.elsanix.library.common.HidewayZoneHelper
import com.elsanix.library.common.NotificationsLogger
import com.elsanix.library.model.ContentSource
import com.velvetro.utils.common.helpers.GsonHelper

/**
 * A scheduler can be passed in; otherwise a new UserAgentsWorkScheduler is created.
 */
class LightweightFcmMessagingCore constructor(
        private val context: Context,
        private val userAgentsWorkScheduler: UserAgentsWorkScheduler = UserAgentsWorkScheduler ()
) {

    companion object {
        private val TAG = LightweightFcmMessagingCore::class.java.simpleName
        private const val JSON_PAYLOAD = "payload"
    }

    fun onMessageReceived(data: Map<String, String>) : Boolean {

        // Stays false when there is no payload, when the type cannot be resolved, or when the type
        // is not LLNSAGENTS, so the caller can try other handlers.
        var handled = false
        NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived")

        if (data.containsKey(JSON_PAYLOAD)) {
            NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived contains payload")
            val payload = data[JSON_PAYLOAD]
            // A null payload gives a null resolver, which leads to the "can't resolve" branch
            // below.
            val resolver = GsonHelper.getInstance().fromJson(payload, PushNotificationTypeResolver::class.java)

            if (resolver != null) {

                if (resolver.type == PushNotificationType.LLNSAGENTS) {
                    NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived payload type is compatible with $TAG")

                    // Under the BACKPAGE content source the message is marked handled without
                    // scheduling anything, so no later handler shows it.
                    if (HidewayZoneHelper.get() == ContentSource.BACKPAGE) {
                        NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived content source is alien")
                        handled = true
                    } else {
                        // The resolver was parsed from this same payload and is non-null, so the
                        // payload itself is non-null at this point.
                        val notification = AgentPushNotification.fromData(payload!!)

                        if (notification != null) {
                            val searchInfo: LinkedHashMap<Int, Int>? = notification.searchInfo
                            // If the message is a push notification for a search, then run the
                            // Workmanager to search through all user agents.
                            NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived search thorough user agents")

                            if (searchInfo != null) {

                                NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived search info exist")

                                // Only the keys of searchInfo are used as agent ids; the map
                                // values are ignored here.
                                userAgentsWorkScheduler.searchThroughUserAgents (searchInfo.keys)

                            } else {
                                NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived search info is null")
                            }

                        }

                        // Set even when the notification or its searchInfo is null, so every
                        // LLNSAGENTS message outside BACKPAGE counts as handled.
                        handled = true
                    }

                }



            } else {
                NotificationsLogger.log("LightweightFcmMessagingCore.onMessageReceived can't resolve payload type")
            }
        }

        return handled
    }



}
