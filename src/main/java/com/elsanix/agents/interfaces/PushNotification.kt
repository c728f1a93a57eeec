package com.elsanix.agents.interfaces

import com.elsanix.agents.core.PushNotificationType

/**
 * A push payload that knows its own type; the type's name travels in the notification's intent.
 */
interface PushNotification {

    val type: PushNotificationType
}
