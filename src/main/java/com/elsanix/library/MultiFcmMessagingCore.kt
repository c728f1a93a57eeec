/*
 * Routes each FCM data message through a chain of handlers and reports its type to Influx
 * analytics. onMessageReceived first reads the payload type. For a Zendesk message with a request
 * id, it lets the Zendesk SDK refresh that request, and a successful refresh ends processing.
 * Otherwise the lightweight, app and base cores are asked in that order, and the first to return
 * true stops the chain. The base core is an anonymous subclass supplying this app's title, icon,
 * colour, deep link scheme and channel details.
 */
package com.elsanix.library

import android.content.Context

import com.elsanix.agents.core.BaseFcmMessagingCore
import com.elsanix.agents.core.PushNotificationType
import com.elsanix.agents.core.PushNotificationTypeResolver
import com.elsanix.agents.model.ZendeskPushNotification
import com.elsanix.library.analytics.Influx
import com.velvetro.app.VelvetroApplication
import com.velvetro.utils.common.helpers.GsonHelper
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager

import zendesk.support.Support

internal class MultiFcmMessagingCore constructor(val context : Context) {

    companion object {
        private val TAG = MultiFcmMessagingCore::class.java.simpleName
        private const val JSON_PAYLOAD = "payload"
    }

    private val lightweightFcmMessagingCore : LightweightFcmMessagingCore = LightweightFcmMessagingCore (context)
    private val appFcmMessagingCore : AppFcmMessagingCore = AppFcmMessagingCore(
            context)

    private val baseFcmMessagingCore : BaseFcmMessagingCore = object : BaseFcmMessagingCore(context) {
        override fun getDefaultTitle(): String {
            return ResourcesManager.getInstance().getString(R.string.app_name_ext)
        }

        override fun getDefaultIcon(): Int {
            return R.drawable.ic_notification_icon
        }

        override fun getAccentColor(): Int {
            return ResourcesManager.getInstance().getColor(R.color.push_background)
        }

        // The base core never runs in debug mode, whatever the build type.
        override fun isDebugMode(): Boolean {
            return false
        }

        override fun getDeepLinkScheme(): String {
            return "llcraig"
        }

        override fun channelId(): String {
            return "llagents_channel_common"
        }

        override fun channelName(): String {
            return "Daily Classifieds App"
        }

        override fun channelDescription(): String {
            return "App Notifications"
        }


    }

    init {
        // Kotlin runs property initialisers and init blocks in source order, so
        // baseFcmMessagingCore already exists when its channel is registered here.
        baseFcmMessagingCore.registerChannelForOreo()
    }

    fun onMessageReceived(data: Map<String, String>) : Boolean {
        if (data.containsKey(JSON_PAYLOAD)) {
            Logger.d(TAG, "onMessageReceived contains payload")
            val payload = data[JSON_PAYLOAD]
            val resolver = GsonHelper.getInstance().fromJson(payload, PushNotificationTypeResolver::class.java)
            // The type is null when there is no parsable payload, which skips both the analytics
            // and the Zendesk step.
            val type = resolver?.type

            if (type != null) {

                // Any type not listed falls into else and is not reported.
                when (type) {
                    PushNotificationType.UNKNOWN -> Influx.notificationReceived("unknown")
                    PushNotificationType.LLNSAGENTS -> Influx.notificationReceived("LLNSagent")
                    PushNotificationType.ZENDESK -> Influx.notificationReceived("zendesk")
                    PushNotificationType.TEST -> Influx.notificationReceived("test")
                    PushNotificationType.LLBCAST -> Influx.notificationReceived("LLBcast")
                    PushNotificationType.LOGS -> Influx.notificationReceived("logs")
                    else -> {}
                }

                if (type == PushNotificationType.ZENDESK) {
                    val requestId = ZendeskPushNotification.fromData(payload!!)?.zendeskSdkRequestId
                    if (!requestId.isNullOrEmpty()) {
                        // A true refresh consumes the message. A false result, like a null or
                        // empty request id, sends the message on to the handler chain below.
                        if (Support.INSTANCE.refreshRequest(requestId, context)) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "onMessageReceived: zendesk view is updated")
                            }
                            return true
                        }
                    }
                }
            }
        }

        // || short-circuits, so each handler runs only if every earlier one returned false, and
        // messages without a payload still reach all three. Example: an LLNSAGENTS payload outside
        // BACKPAGE is consumed by the lightweight core and never reaches the app core.
        return lightweightFcmMessagingCore.onMessageReceived(data) ||
                appFcmMessagingCore.onMessageReceived(data) ||
                baseFcmMessagingCore.onMessageReceived(data)
    }
}
