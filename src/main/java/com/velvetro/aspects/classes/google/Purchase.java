package com.velvetro.aspects.classes.google;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item as the store reports it in its JSON. The purchase state is the store's: 0 is purchased.
 */
public class Purchase {
	private final String sku;
	private final int purchaseState;
	private final String developerPayload;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		sku = o.optString("productId");
		purchaseState = o.optInt("purchaseState");
		developerPayload = o.optString("developerPayload");
	}

	public String getSku() {
		return sku;
	}

	public int getPurchaseState() {
		return purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
