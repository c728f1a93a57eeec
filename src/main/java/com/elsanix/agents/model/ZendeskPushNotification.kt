/*
 * Gson model for a Zendesk push payload, built from a JSON string by fromData. It holds the SDK
 * request id and an aps block. type always reports ZENDESK, while origin is initialised to the
 * name of LLSAGENTS.
 */
package com.elsanix.agents.model

import com.elsanix.agents.core.PushNotificationType
import com.elsanix.agents.interfaces.PushNotification
import com.google.gson.annotations.SerializedName
import com.velvetro.utils.common.helpers.GsonHelper

open class ZendeskPushNotification : PushNotification {


    /**
     * Filled from the JSON key "zendesk_sdk_request_id", and null when that key is absent.
     */
    @SerializedName("zendesk_sdk_request_id")
    val zendeskSdkRequestId: String? = null

    override val type : PushNotificationType
        get() = PushNotificationType.ZENDESK
    val origin : String = PushNotificationType.LLSAGENTS.name

    val aps: ApsAgent? = null

    companion object {
        @JvmStatic
        fun fromData(payload: String): ZendeskPushNotification? {
            // Returns whatever Gson parses. MultiFcmMessagingCore reads only the request id from
            // it.
            return GsonHelper.getInstance().fromJson(payload, ZendeskPushNotification::class.java)
        }
    }

}
