/*
 * Firebase messaging service that logs each incoming message with its priorities. It records an
 * app launch when FieldPendingAppLaunchEvent.getThanReset() is true, then hands the data map to a
 * lazily created MultiFcmMessagingCore. Only messages that core does not handle reach the
 * superclass handler. New tokens are passed to PushNotificationManager_ to be registered with the
 * backend.
 */
package com.elsanix.library;

import androidx.annotation.NonNull;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.NotificationsLogger;
import com.elsanix.library.manager.PushNotificationManager_;
import com.elsanix.library.model.FieldPendingAppLaunchEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.Map;

public final class CraigMessagingService extends FirebaseMessagingService {

  private static final String TAG = CraigMessagingService.class.getSimpleName();

  private MultiFcmMessagingCore multiFcmMessagingCore;

  /**
   * Created on first use and reused for the life of this service instance, with the service as its
   * context.
   */
  private MultiFcmMessagingCore getMultiFcmMessagingCore() {
    if (multiFcmMessagingCore == null) {
      multiFcmMessagingCore = new MultiFcmMessagingCore(this);
    }
    return multiFcmMessagingCore;
  }

  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    NotificationsLogger.INSTANCE.log("on message recived");
    NotificationsLogger.INSTANCE.log(remoteMessage.getData().toString()
        + " original priority = " + remoteMessage.getOriginalPriority()
        + " priority = "+ remoteMessage.getPriority());
    if (FieldPendingAppLaunchEvent.getInstance().getThanReset()) {
      String pushCampaign = BuildConfig.APPLICATION_ID + ".push.received";
      NotificationsLogger.INSTANCE.log("app.launch, reason remote_notification");
      Influx.INSTANCE.appLaunch("remote_notification", pushCampaign);
    }
    Map<String, String> data = remoteMessage.getData();
    // A true result means the message was consumed, so super.onMessageReceived is skipped for it.
    if (getMultiFcmMessagingCore().onMessageReceived(data)) {
      NotificationsLogger.INSTANCE.log("Processed by MultiFcmMessagingCore");
      return;
    }
    super.onMessageReceived(remoteMessage);
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Token refreshed");

    // Runs on every token refresh, after the superclass handler; the token itself is not logged.
    PushNotificationManager_.getInstance_(this).sendRegistrationIdToBackend(token);
  }
}
