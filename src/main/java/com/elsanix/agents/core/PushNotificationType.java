/*
 * Kinds of push a payload's origin maps to, plus UNKNOWN.
 */
package com.elsanix.agents.core;

public enum PushNotificationType {
	TEST,
	LLBCAST,
	LLSAGENTS,
	LOGS,
	UNKNOWN,
	LLNSAGENTS,
	ZENDESK
}
