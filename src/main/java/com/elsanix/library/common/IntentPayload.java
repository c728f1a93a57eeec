/*
 * Copies a String extra named "payload" from an Intent into a one-entry map under the same key.
 */
package com.elsanix.library.common;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class IntentPayload {
	private static final String JSON_PAYLOAD = "payload";

	public static Map<String, String> extract(Intent intent){
		// Returns null for a null intent or missing extras, and also when the payload extra is
		// absent or not a String.
		if(intent == null || intent.getExtras() == null) return null;

		Map<String, String> payload = null;
		Object payloadRaw = intent.getExtras().get(JSON_PAYLOAD);
		if(payloadRaw instanceof String){
			payload = new HashMap<String, String>();
			payload.put(JSON_PAYLOAD, (String)payloadRaw);
		}

		return payload;
	}
}
