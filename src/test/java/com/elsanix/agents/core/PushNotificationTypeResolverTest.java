/*
 * Checks that PushNotificationTypeResolver turns a push's origin string into a
 * PushNotificationType. Names match regardless of case, and a null or unrecognised origin gives
 * UNKNOWN.
 */
package com.elsanix.agents.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTypeResolverTest {
	/**
	 * A fresh resolver is used for each lookup: the origin is set first, then the type is read.
	 */
	private static PushNotificationType typeOf(String origin) {
		PushNotificationTypeResolver resolver = new PushNotificationTypeResolver();
		resolver.setOrigin(origin);
		return resolver.getType();
	}

	@Test
	public void originIsMatchedWithoutCase() {
		assertEquals(PushNotificationType.LLNSAGENTS, typeOf("LLNSAgents"));
		assertEquals(PushNotificationType.ZENDESK, typeOf("zendesk"));
	}

	@Test
	public void emptyOrUnknownOriginIsUnknown() {
		assertEquals(PushNotificationType.UNKNOWN, typeOf(null));
		assertEquals(PushNotificationType.UNKNOWN, typeOf("test"));
	}
}
