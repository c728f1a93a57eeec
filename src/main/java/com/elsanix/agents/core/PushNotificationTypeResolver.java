/*
 * Gson target for the payload's origin field; getType lowercases that value and maps the known
 * names to a PushNotificationType, so matching ignores case.
 */
package com.elsanix.agents.core;

import android.text.TextUtils;

public final class PushNotificationTypeResolver {
	private String origin;

	private String toLowerCase(String str) {
		return !TextUtils.isEmpty(str) ? str.toLowerCase() : str;
	}

	public PushNotificationTypeResolver() {
	}

	public String getOrigin() {
		return this.origin;
	}

	/**
	 * A null, empty or unrecognised origin gives UNKNOWN, and "LLBCast" gives LLBCAST like
	 * "llbcast"; no origin maps to TEST.
	 */
	public PushNotificationType getType() {
		String originLowerCase = this.toLowerCase(this.getOrigin());
		if (TextUtils.equals(originLowerCase, "llbcast")) {
			return PushNotificationType.LLBCAST;
		} else if (TextUtils.equals(originLowerCase, "llsagents")) {
			return PushNotificationType.LLSAGENTS;
		} else if (TextUtils.equals(originLowerCase, "llnsagents")) {
			return PushNotificationType.LLNSAGENTS;
		} else if (TextUtils.equals(originLowerCase, "logs")) {
			return PushNotificationType.LOGS;
		} else {
			return TextUtils.equals(originLowerCase, "zendesk") ? PushNotificationType.ZENDESK : PushNotificationType.UNKNOWN;
		}
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}
}
