/*
 * Builds a Category from one JSON object, and an array of them from a JSON array, by mapping fixed
 * keys onto setters. Some values are adjusted on the way: one href is swapped through a lookup
 * table and the name is lower-cased. Subcategories are only probed to set a has-subcategories
 * flag, and the parsed children are not stored on the category.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.model.Category;

import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class CategoryParser extends BaseParser<Category> {
	// Category columns.
	private static final String SUB_CATEGORIES = "subcategories";
	private static final String SEQUENCE = "sequence";
	private static final String HREF = "href";
	private static final String ABBR = "abbr";
	private static final String NAME = "name";
	private static final String UNMOVABLE = "unmovable";
	private static final String BY_OWNER_BY_DEALER_TYPE = "byOwnerByDealerType";
	private static final String ONLY_FOR_LOCATIONS_CONTAINING = "only_for_locations_containing";
	private static final String EXCEPT_LOCATIONS_CONTAINING = "except_locations_containing";

	/**
	 * Maps an href read from JSON to the one stored instead. An href with no entry, or a null
	 * href, is kept as read.
	 */
	private static final HashMap<String, String> HREF_REPLACEMENTS = new HashMap<String, String>();
	static {
		HREF_REPLACEMENTS.put("free_stuff_top", "zip");
	}

	@Override
	public Category parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		final Category category = new Category();
		String href = getJSONString(json, HREF);
		final String replaced = HREF_REPLACEMENTS.get(href);
		href = (!TextUtils.isEmpty(replaced)) ? replaced : href;
		category.setHref(href);
		category.setAbbr(getJSONString(json, ABBR));
		String name = getJSONString(json, NAME);
		if (name != null) {
			name = name.toLowerCase();
		}
		category.setName(name);
		category.setUnmovable(getJSONBoolean(json, UNMOVABLE));
		category.setByOwnerByDealerType(getJSONLong(json,
				BY_OWNER_BY_DEALER_TYPE));
		category.setOnlyForLocationsContaining(getJSONStringArr(json,
				ONLY_FOR_LOCATIONS_CONTAINING));
		category.setExceptLocationsContaining(getJSONStringArr(json,
				EXCEPT_LOCATIONS_CONTAINING));
		// An array that yields no categories gives false. A missing key or a non-array value
		// leaves the setter uncalled.
		final Object objectSubCategories = json.get(SUB_CATEGORIES);
		if (objectSubCategories instanceof JSONArray) {
			final Category[] subCategories = Category.parse((JSONArray) objectSubCategories);
			category.setHasSubcategories(subCategories != null
					&& subCategories.length > 0);
		}

		category.setSequence(getJSONLong(json, SEQUENCE));

		return category;
	}

	@Override
	public Category[] parse(JSONArray jsonArray) {
		final int length = (jsonArray != null) ? jsonArray.size() : 0;
		final Category[] categories = new Category[length];
		if (length == 0) {
			return categories;
		}

		// The result keeps the input's length, but non-object items are skipped without leaving a
		// gap. So [obj, 5, obj] fills slots 0 and 1 and leaves slot 2 null.
		int index = 0;
		for (final Object object : jsonArray) {
			if (object instanceof JSONObject) {
				categories[index++] = Category.parse((JSONObject) object);
			}
		}

		return categories;
	}
}
