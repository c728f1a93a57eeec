/*
 * Turns data messages carrying a JSON "payload" entry into Android notifications.
 * onMessageReceived reads the payload's origin to pick a type, parses the matching model for
 * title, text, badge and keyword ids, and builds a view intent tagged with the type and raw JSON
 * before handing everything to sendNotification. That method builds the notification or takes a
 * subclass builder, records its id, posts it and, on Oreo and later, posts a group summary.
 * Subclasses supply channel, icon, colour, default title and deep-link scheme; on Oreo and later
 * registerChannelForOreo has to run before posting so the channel exists.
 */
package com.elsanix.agents.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elsanix.agents.common.LLNotifications;
import com.elsanix.agents.common.ZendeskNotifications;
import com.elsanix.agents.interfaces.PushNotification;
import com.elsanix.agents.model.AgentPushNotification;
import com.elsanix.agents.model.ApsAgent;
import com.elsanix.agents.model.BroadcastPushNotification;
import com.elsanix.agents.model.ZendeskPushNotification;
import com.google.gson.JsonParseException;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseFcmMessagingCore {
	private static final String TAG = BaseFcmMessagingCore.class.getSimpleName();
	/**
	 * Ids start at a random value in [0, 1073741823) and rise by one per notification; the counter
	 * is shared by every instance.
	 */
	public static final AtomicInteger NOTIFICATION_ID_SEQ = new AtomicInteger(new Random().nextInt(1073741823));
	public static final String GROUP_KEY_COMMON = "Common";
	public static final String GROUP_KEY_COMMON_ZENDESK = "Common_Zendesk";
	public static final String JSON_PAYLOAD = "payload";
	/**
	 * Held weakly so this object does not keep the context alive; getContext returns null once it
	 * is collected.
	 */
	private final WeakReference<Context> contextRef;
	private HashMap<String, String> cachedNotifiesIds = null;
	private NotificationManagerCompat notificationManagerCompat;
	private NotificationManager notificationManager;

	public BaseFcmMessagingCore(Context inContext) {
		this.contextRef = new WeakReference<>(inContext);
	}

	private boolean atLeastM() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	private boolean atLeastOreo() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	@Nullable
	private NotificationManager getNotificationManager() {
		// Looked up once and cached; while the context is gone the field stays null and the next
		// call tries again.
		if (this.notificationManager == null) {
			Context context = this.getContext();
			if (context != null) {
				this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
		}

		return this.notificationManager;
	}

	private NotificationManagerCompat getNotificationManagerCompat() {
		if (this.notificationManagerCompat == null) {
			Context context = this.getContext();
			if (context != null) {
				this.notificationManagerCompat = NotificationManagerCompat.from(context);
			}
		}

		return this.notificationManagerCompat;
	}

	/**
	 * Reads the type name onMessageReceived stored as an intent extra; no extra or an empty name
	 * gives UNKNOWN, and valueOf needs the exact enum name.
	 */
	private PushNotificationType getPushNotifyType(Intent intent) {
		if (intent != null && intent.hasExtra("ll_extra_type")) {
			String typeName = intent.getStringExtra("ll_extra_type");
			return !TextUtils.isEmpty(typeName) ? PushNotificationType.valueOf(typeName) : PushNotificationType.UNKNOWN;
		} else {
			return PushNotificationType.UNKNOWN;
		}
	}

	/**
	 * Below API 23 this returns false without asking the manager.
	 */
	private boolean hasActiveNotifications() {
		return this.atLeastM() && this.getNotificationManager().getActiveNotifications().length > 0;
	}

	/**
	 * Does nothing for empty text, a null intent or a lost context.
	 */
	private void sendNotification(String title, String text, Integer badge, Set<Integer> keywordsIds, Intent intent) {
		if (!TextUtils.isEmpty(text) && intent != null) {
			Context context = this.getContext();
			if (context != null) {
				PendingIntent pendingIntent = null;
				if (intent != null) {
					// The time-based request code keeps this PendingIntent distinct from earlier
					// ones, so it carries this notification's intent and extras.
					int uniqueInt = (int) System.currentTimeMillis();
					pendingIntent = PendingIntent.getActivity(context, uniqueInt, intent, PendingIntent.FLAG_ONE_SHOT);
				}

				// A subclass builder replaces all the default setup below; badge, group and
				// content intent are still applied to it.
				NotificationCompat.Builder notificationBuilder = this.getAlternativeBuilder();
				if (notificationBuilder == null) {
					// When notifications are already showing, defaults shrink from DEFAULT_ALL to
					// vibrate and lights.
					notificationBuilder = (this.atLeastOreo() ? new NotificationCompat.Builder(context, this.channelId()) : new NotificationCompat.Builder(context)).setAutoCancel(true).setWhen(System.currentTimeMillis()).setDefaults(this.hasActiveNotifications() ? NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS : NotificationCompat.DEFAULT_ALL).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setSmallIcon(this.getDefaultIcon()).setColor(this.getAccentColor()).setPriority(NotificationCompat.PRIORITY_HIGH).setContentTitle(title).setStyle((new NotificationCompat.BigTextStyle()).bigText(text)).setContentText(text);
				}

				if (badge != null) {
					notificationBuilder.setNumber(badge);
				}

				if (this.atLeastOreo()) {
					// Zendesk notifications get their own group so they are summarised apart from
					// the others.
					notificationBuilder.setGroup(this.getPushNotifyType(intent) == PushNotificationType.ZENDESK ? GROUP_KEY_COMMON_ZENDESK : GROUP_KEY_COMMON);
				}

				if (pendingIntent != null) {
					notificationBuilder.setContentIntent(pendingIntent);
				}

				PushNotificationType typeNotification = this.getPushNotifyType(intent);
				boolean cancelNotify = false;
				int notifyId = NOTIFICATION_ID_SEQ.incrementAndGet();
				// id of the group summary notification
				int summaryNotifyId = 2024019467;
				// Only LLBCAST, LLSAGENTS and ZENDESK are posted; TEST, LOGS, LLNSAGENTS and
				// UNKNOWN leave cancelNotify false and nothing is shown, though an id was already
				// drawn.
				switch (typeNotification) {
					case LLBCAST:
					case LLSAGENTS:
						cancelNotify = true;
						break;
					case ZENDESK:
						// Zendesk ids are also recorded separately, and the summary id is switched
						// so the two groups' summaries do not replace each other.
						ZendeskNotifications.addNotificationId(context.getApplicationContext(), notifyId);
						cancelNotify = true;
						summaryNotifyId = -1388976792;
				}

				if (cancelNotify) {
					// If the subclass returns true it has handled the message, and nothing is
					// recorded or posted here.
					boolean overrideDefaultProcessing = this.onMessageTypeMessage(title, text, intent, pendingIntent);
					if (!overrideDefaultProcessing) {
						// Recorded before posting so cleanForValue can cancel it by keyword later;
						// keywordsIds is null for all but LLSAGENTS, in which case addNotification
						// does nothing.
						LLNotifications.i().addNotification(context, notifyId, keywordsIds);
						this.getNotificationManagerCompat().notify(notifyId, notificationBuilder.build());
						if (this.atLeastOreo()) {
							NotificationCompat.Builder builder = (this.atLeastOreo() ? new NotificationCompat.Builder(context, this.channelId()) : new NotificationCompat.Builder(context)).setSmallIcon(this.getDefaultIcon()).setAutoCancel(true).setGroupSummary(true).setOnlyAlertOnce(true).setGroup(typeNotification == PushNotificationType.ZENDESK ? GROUP_KEY_COMMON_ZENDESK : GROUP_KEY_COMMON);
							// The summary is posted under a fixed id each time, so it replaces the
							// previous summary instead of adding another.
							this.getNotificationManagerCompat().notify(summaryNotifyId, builder.build());
						}
					}
				}

			}
		}
	}

	@Nullable
	public Context getContext() {
		return this.contextRef != null ? this.contextRef.get() : null;
	}

	/**
	 * Returns true once the payload parses, even if nothing is shown. Returns false for empty
	 * data, a missing or empty payload, or a payload that is no JSON.
	 */
	public boolean onMessageReceived(Map<String, String> data) {
		if (data != null && !data.isEmpty()) {
			String jsonData = null;
			if (data.containsKey(JSON_PAYLOAD)) {
				jsonData = data.get(JSON_PAYLOAD);
			}

			if (!TextUtils.isEmpty(jsonData)) {
				try {
					// Parsed here only to read the origin; the type-specific model below parses
					// the same JSON again.
					PushNotificationTypeResolver item = GsonHelper.getInstance().fromJson(jsonData, PushNotificationTypeResolver.class);
					String title = this.getDefaultTitle();
					if (item == null) {
						return true;
					} else {
						PushNotification pushNotification = null;
						String text = null;
						Intent intent = null;
						Integer badge = null;
						Set<Integer> keywordsIds = null;
						PushNotificationType type = item.getType();
						// Types without a case leave text and intent null, so sendNotification
						// shows nothing, yet the method still returns true.
						switch (type) {
							case LLBCAST:
								BroadcastPushNotification pushBCast = BroadcastPushNotification.fromData(jsonData);
								pushNotification = pushBCast;
								if (pushBCast != null && pushBCast.getAps() != null) {
									title = pushBCast.getTitle();
									text = pushBCast.getAps().getAlert();
									if (!TextUtils.isEmpty(pushBCast.getUrl())) {
										intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushBCast.getUrl()));
									}
								}
								break;
							case LLSAGENTS:
								AgentPushNotification push = AgentPushNotification.fromData(jsonData);
								pushNotification = push;
								ApsAgent pushAps = push != null ? push.getAps() : null;
								if (pushAps != null) {
									text = pushAps.getAlert();
									intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getDeepLinkScheme() + "://agents"));
									// The badge is the sum of the search counts: searchInfo {4: 2,
									// 9: 3} gives keyword ids {4, 9} and badge 5.
									int totalBadge = 0;
									LinkedHashMap<Integer, Integer> searchInfo = push.getSearchInfo();
									if (searchInfo != null) {
										keywordsIds = searchInfo.keySet();

										for (int value : searchInfo.values()) {
											totalBadge += value;
										}

										badge = totalBadge;
									}
								}
								break;
							case ZENDESK:
								ZendeskPushNotification pushZendesk = ZendeskPushNotification.fromData(jsonData);
								pushNotification = pushZendesk;
								text = pushZendesk != null && pushZendesk.getAps() != null ? pushZendesk.getAps().getAlert() : null;
								// The intent is set even when text is null; sendNotification then
								// skips it.
								intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getDeepLinkScheme() + "://settings/contactus"));
						}

						if (pushNotification != null && intent != null) {
							PushNotificationType notificationType = pushNotification.getType();
							if (notificationType != null) {
								// getPushNotifyType reads this name back to choose the group and
								// summary id.
								intent.putExtra("ll_extra_type", notificationType.name());
								intent.putExtra("ll_extra_json", jsonData);
							}
						}

						this.sendNotification(title, text, badge, keywordsIds, intent);
						return true;
					}
				} catch (JsonParseException e) {
					if (this.isDebugMode()) {
						Log.e(TAG, null, e);
					}
				}
			}

			return false;
		} else {
			return false;
		}
	}

	/**
	 * Android treats creating a channel with an existing id as an update, so repeated calls do not
	 * add channels.
	 */
	public void registerChannelForOreo() {
		if (this.atLeastOreo()) {
			NotificationManager manager = this.getNotificationManager();
			if (manager != null) {
				CharSequence name = this.channelName();
				String description = this.channelDescription();
				NotificationChannel channel = new NotificationChannel(this.channelId(), name, NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription(description);
				channel.enableLights(true);
				channel.setLightColor(Color.BLUE);
				channel.enableVibration(true);
				manager.createNotificationChannel(channel);
			}
		}

	}

	@ColorInt
	protected abstract int getAccentColor();

	@Nullable
	protected NotificationCompat.Builder getAlternativeBuilder() {
		return null;
	}

	@NonNull
	protected abstract String getDeepLinkScheme();

	@DrawableRes
	protected abstract int getDefaultIcon();

	@NonNull
	protected abstract String getDefaultTitle();

	protected abstract boolean isDebugMode();

	@NonNull
	protected abstract String channelId();

	@NonNull
	protected abstract String channelName();

	@NonNull
	protected abstract String channelDescription();

	/**
	 * Called only for LLBCAST, LLSAGENTS and ZENDESK, with the built PendingIntent; return true to
	 * show the notification yourself.
	 */
	protected boolean onMessageTypeMessage(String title, String text, Intent intent, PendingIntent pendingIntent) {
		return false;
	}
}
