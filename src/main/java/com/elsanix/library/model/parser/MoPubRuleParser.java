/*
 * Maps JSON objects to MoPubRule instances holding a name, a session count, a sort index and a
 * list of location strings. Missing keys give 0 or null. The array form hands each object item to
 * MoPubRule.parse.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.MoPubRule;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class MoPubRuleParser extends BaseParser<MoPubRule> {
	// MoPub Rule columns.
	private static final String NAME = "name";
	private static final String LOCATIONS = "locations";
	private static final String SESSIONS = "sessions";
	private static final String SORT_INDEX = "sortIndex";
	
	@Override
	public MoPubRule[] parse(JSONArray jsonArray) {
		final int length = (jsonArray != null) ? jsonArray.size() : 0;
		final MoPubRule[] mopubRules = new MoPubRule[length];
		if (length == 0) {
			return mopubRules;
		}
		
		// Non-object items are skipped without leaving a gap, so any unused slots are left null at
		// the end of the result.
		int index = 0;
		for (final Object object : jsonArray) {
			if (object instanceof JSONObject) {
				mopubRules[index++] = MoPubRule.parse((JSONObject) object);
			}
		}

		return mopubRules;
	}

	@Override
	public MoPubRule parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		final MoPubRule rule = new MoPubRule();
		rule.setName(getJSONString(json, NAME));
		rule.setSessions(getJSONLong(json, SESSIONS));
		rule.setSortIndex(getJSONLong(json, SORT_INDEX));
		rule.setLocations(getJSONStringArr(json, LOCATIONS));

		return rule;
	}
}
