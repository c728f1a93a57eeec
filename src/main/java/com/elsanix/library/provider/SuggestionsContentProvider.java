/*
 * Builds the search-suggestion cursor for the platform search UI, layered on the recent-query
 * history the base provider stores. query picks which rows to add from the current page id. On
 * category pages it first copies a few matching recent queries, then adds one of three kinds of
 * rows: remote text suggestions, category hit counts fetched once per top location, or location
 * matches that fall back to the nearest locations. Every row goes through a joinItem overload that
 * fills the seven contract columns in a fixed order. The last chosen or device location and its
 * nearest-location result are cached in fields between queries.
 */
package com.elsanix.library.provider;

import android.app.SearchManager;
import android.content.SearchRecentSuggestionsProvider;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.ConnectivityManager;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.Location;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SuggestionsContentProvider extends
		android.content.SearchRecentSuggestionsProvider {

	private static final String TAG = SuggestionsContentProvider.class
			.getSimpleName();

	private static final UriMatcher sURLMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	// Match code for suggestion queries
	private static final int CONTENT_LOCATION = 0;

	/**
	 * Cast to String wherever it is read; an empty value stops remote text suggestions before any
	 * request is made.
	 */
	@AFieldAccessor(vvalue = R.string.field_page_abbr)
	private Object pageAbbr;

	/**
	 * Used only when it holds an Integer; any other value leaves query working with page id -1,
	 * which matches no page.
	 */
	@AFieldAccessor(vvalue = R.string.field_page_id)
	private Object pageId;

	// Maximum number of recent searches shown without a constraint
	private static final int RECENT_LIMIT = 4;

	// Set up authority
	private static final String sAuthority = "com.brisatia.googleplay.craig.freever.provider.SuggestionsContentProvider";

	static {
		// Both the bare suggest path and the path with one trailing segment map to the same code.
		// Any other URI gets an empty cursor back from query.
		sURLMatcher.addURI(sAuthority, SearchManager.SUGGEST_URI_PATH_QUERY,
				CONTENT_LOCATION);
		sURLMatcher.addURI(sAuthority, SearchManager.SUGGEST_URI_PATH_QUERY
				+ "/*", CONTENT_LOCATION);

	}

	protected ContentProviderBase base;

	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;

	/**
	 * These caches let the nearest-location lookup run again only when the saved location or the
	 * device coordinates change.
	 */
	private Location lastLocation;

	private Double lastLat;

	private Double lastLng;

	private Location[] closestLocations;

	public SuggestionsContentProvider() {
		super();

		// In query mode each recent search keeps only its query text, which query later reads back
		// and splits on a slash into href and text.
		setupSuggestions(sAuthority, DATABASE_MODE_QUERIES);
	}

	private void autocompleteCountSearch(MatrixCursor cursor, String constraint) {
		// A constraint under two characters, or one equal to the suggest path segment itself,
		// counts as no input, so no network request is made.
		boolean constraintTooShort = constraint == null
				|| (constraint != null && constraint.length() < 2);

		boolean skipSearch = constraintTooShort
				|| TextUtils.equals(
						android.app.SearchManager.SUGGEST_URI_PATH_QUERY,
						constraint);

		if (skipSearch) {
			return;
		}

		// Each top location gets its own request, and its rows are appended in turn, so counts
		// from different locations are never merged.
		final Location[] topLocations = ContentProvidersHelper.flocations()
				.get();
		if (topLocations.length < 1) {
			return;
		}

		try {
			// The URL template is filled with the location's scheme, its host and the encoded
			// constraint, in that order.
			String url = ContentSourceConfig_.getInstance_(getContext())
					.urlCountSearch();
			if (TextUtils.isEmpty(url)) {
				return;
			}

			for (Location topLocation : topLocations) {
				String surl = topLocation.getUrl();
				if (TextUtils.isEmpty(surl)) {
					continue;
				}

				Uri uri = Uri.parse(surl);
				String scheme = uri.getScheme();
				String host = uri.getHost();

				if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
					continue;
				}

				String raw = ApiClient_.getInstance_(getContext()).raw(String
						.format(url, scheme, host, Uri.encode(constraint)));

				// Gson, given a raw map type, reads JSON numbers as Double, so the response is
				// taken as href mapped to a map of counts.
				HashMap<String, Map<String, Double>> source = raw != null ? GsonHelper
						.getInstance().fromJson(raw, HashMap.class) : null;

				if (source == null || source.size() <= 0) {
					continue;
				}

				List<CountSearchItem> items = new ArrayList<>();

				Set<Entry<String, Map<String, Double>>> entries = source
						.entrySet();
				for (Entry<String, Map<String, Double>> entry : entries) {
					String href = entry.getKey();
					if (TextUtils.isEmpty(href)) {
						continue;
					}

					// Hrefs that do not resolve to a known category with a non-zero id are
					// dropped.
					Category category = ContentProvidersHelper.categories()
							.byHref(href);
					if (category == null || category.getId() == 0) {
						continue;
					}

					Map<String, Double> counts = entry.getValue();
					if (counts == null) {
						continue;
					}

					// Each value is truncated before it is summed. For example, 3.0 and 4.9 give 3
					// + 4 = 7.
					int count = 0;
					Set<Entry<String, Double>> countEntries = counts.entrySet();
					for (Entry<String, Double> countEntry : countEntries) {
						Double entryCount = countEntry.getValue();
						if (entryCount != null) {
							count += entryCount.intValue();
						}
					}

					items.add(new CountSearchItem(category.getName(),
							constraint, href, count));
				}

				if (items.size() > 0) {
					// The negated compare sorts by descending count, so counts 2, 9 and 5 come out
					// as 9, 5, 2. Sorting is per location, so the next location's rows follow
					// unsorted against these.
					final Comparator<CountSearchItem> comparator = (o1, o2) -> -Integer
							.compare(o1.count, o2.count);
					Collections.sort(items, comparator);
					for (CountSearchItem item : items) {
						joinItem(cursor, item);
					}
				}
			}
		} catch (Exception e) {
			// On any failure the error is logged, and rows already added stay in the cursor.
			Logger.e(TAG, null, e);
		}
	}

	private void autocompleteLocationsSearch(MatrixCursor cursor,
			String selection) {
		// A null result adds nothing. A non-empty result gets a suggestions header and then the
		// matches. An empty result switches to the nearest locations under a closest header.
		Location[] locations = ContentProvidersHelper.locations()
				.queryLocations(selection);

		if (locations != null) {
			if (locations.length > 0) {
				joinItem(cursor, R.string.common_suggestions);
			} else {
				// A saved location takes priority over device coordinates. If neither changes, the
				// cached closestLocations from an earlier query is reused.
				Location location = (Location) this.location;
				if (location != null) {
					if (!location.equals(lastLocation)) {
						lastLocation = location;
						closestLocations = ContentProvidersHelper.locations()
								.closestLocations(location);
					}
				} else {
					ConnectivityManager cm = ConnectivityManager_
							.getInstance_(CraigslistApplication_.getInstance());
					if (cm != null) {
						Double lng = cm.getLongitude();
						Double lat = cm.getLatitude();
						// Recomputes only when both coordinates are present and at least one
						// differs from the cached pair.
						if (lng != null && lat != null
								&& (!lng.equals(lastLng) || !lat.equals(lastLat))) {
							lastLng = lng;
							lastLat = lat;

							closestLocations = ContentProvidersHelper
									.locations().closestLocations(lat, lng);
						}
					}
				}

				locations = closestLocations;
				if (locations != null && locations.length > 0) {
					joinItem(cursor, R.string.common_closest);
				}
			}
		}

		if (locations != null) {
			for (Location location : locations) {
				// Only LOCATION and SUBAREA entries become rows, so a header can appear with no
				// rows under it if every entry has some other area type.
				if (location.getAreaType() == Location.AreaType.LOCATION
						|| location.getAreaType() == Location.AreaType.SUBAREA) {
					joinItem(cursor, location);
				}
			}
		}
	}

	private void autocompleteSuggestions(final MatrixCursor cursor,
			String constraint) {
		String pageAbbrString = (String) pageAbbr;
		if (TextUtils.isEmpty(pageAbbrString)) {
			return;
		}

		boolean constraintTooShort = constraint == null
				|| (constraint != null && constraint.length() < 2);

		boolean skipSearch = constraintTooShort
				|| TextUtils.equals(
						android.app.SearchManager.SUGGEST_URI_PATH_QUERY,
						constraint);

		if (skipSearch) {
			return;
		}

		final Location[] topLocations = ContentProvidersHelper.flocations()
				.get();
		if (topLocations.length < 1) {
			return;
		}

		try {
			String url = ContentSourceConfig_.getInstance_(getContext())
					.urlSearchSuggestions();
			if (TextUtils.isEmpty(url)) {
				return;
			}

			for (Location location : topLocations) {
				String surl = location.getUrl();
				if (TextUtils.isEmpty(surl)) {
					continue;
				}

				Uri uri = Uri.parse(surl);
				String scheme = uri.getScheme();
				String host = uri.getHost();

				if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
					continue;
				}

				// The template takes scheme, host, encoded constraint, page abbreviation and the
				// location's area id as text.
				String raw = ApiClient_.getInstance_(getContext()).raw(String
						.format(url, scheme, host, Uri.encode(constraint), pageAbbrString,
								String.valueOf(location.getAreaId())));

				// The response is read as a list of strings, and each string becomes one row typed
				// "category".
				List<String> source = raw != null ? GsonHelper.getInstance()
						.fromJson(raw, List.class) : null;

				if (source == null || source.size() <= 0) {
					continue;
				}

				for (String suggestionText : source) {
					joinItem(cursor, suggestionText, "Search", pageAbbrString);
				}
			}
		} catch (Exception e) {
			Logger.e(TAG, null, e);
		}
	}

	/**
	 * Writes a header row with id -1, the resource text, an empty icon, no second icon, "id" in
	 * the sixth column and "-1" as the last value.
	 */
	private void joinItem(MatrixCursor cursor, int stringResourceId) {
		String itemString = ResourcesManager.getInstance().getString(
				stringResourceId);

		cursor.newRow().add(-1).add(itemString).add(null)
				.add(String.valueOf(R.drawable.ic_empty)).add(null).add("id")
				.add("-1");
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Starts at -1 so a missing or non-Integer page id matches none of the page cases below.
		int pageId = -1;
		if (this.pageId instanceof Integer) {
			pageId = (Integer) this.pageId;
		}

		final int rpageId = pageId;

		MatrixCursor cursor = new MatrixCursor(Contract.AutoCompleteLocation.COLUMNS);
		// Only the first selection argument is used. Without one the constraint is null, which
		// passes every recent entry through the text filter.
		String constraint = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0]
				: null;
		if (sURLMatcher.match(uri) == CONTENT_LOCATION) {
			String pageAbbrString = (String) pageAbbr;

			// Recent history is shown only when the preference is on and the page is one of the
			// five category or ad pages listed here.
			if (Prefs.ensureContext(getContext()).p().showRecentSearches()
					.get()
					&& (pageId == R.string.page_material_categories
							|| pageId == R.string.page_material_sub_categories
							|| pageId == R.string.page_material_sub_sub_categories
							|| pageId == R.string.page_material_category_ads || pageId == R.string.page_material_saved_search_ads)) {
				Cursor recentCursor = super.query(uri, projection, selection,
						selectionArgs, sortOrder);

				if (recentCursor != null) {
					if (recentCursor.getCount() > 0
							&& !recentCursor.isClosed()) {
						// Up to 4 recent rows appear with no constraint or a short one, and only 2
						// once the constraint has two or more characters.
						int limit = RECENT_LIMIT;
						if (constraint != null && constraint.length() >= 2) {
							limit = 2;
						}
						recentCursor.moveToFirst();
						int n = 0;
						while (!recentCursor.isAfterLast() && n < limit) {
							String data = recentCursor.getString(recentCursor
									.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY));
							if (!TextUtils.isEmpty(data)) {
								// Stored entries must have the form href/text. For example,
								// "a/b/c" splits into three parts and is skipped, so recent text
								// containing a slash never shows.
								String[] dataItems = data.split("/");
								if (dataItems.length == 2) {
									String dataText = dataItems[1];
									// A case-sensitive substring match on the text part only.
									if (constraint == null
											|| dataText.contains(constraint)) {
										boolean suits = true;

										String dataHref = dataItems[0];
										Category category = ContentProvidersHelper
												.categories().topByHref(
														dataHref);

										// Outside the top categories page, an entry is kept only
										// when its top category's abbreviation equals that of the
										// page's top category. It is also kept when the page
										// abbreviation does not resolve to a category.
										if (rpageId != R.string.page_material_categories
												&& !TextUtils
														.isEmpty(pageAbbrString)
												&& category != null) {
											Category pageCategory = ContentProvidersHelper
													.categories()
													.topByHref(pageAbbrString);

											suits = pageCategory == null
													|| TextUtils
															.equals(pageCategory
																	.getAbbr(),
																	category
																			.getAbbr());
										}

										if (suits) {
											Category dataCategory = ContentProvidersHelper
													.categories().byHref(
														dataHref);

											// n counts only rows actually added, so skipped
											// entries do not use up the limit.
											if (dataCategory != null && dataCategory.getId() != 0) {
												
												CountSearchItem item = new CountSearchItem(dataCategory.getName(), dataText, dataHref, 0);
												// With count 0 the caption has no number prefix. The
												// recent text serves as both the shown text and the
												// query.
												joinItem(cursor, item.query, item.caption, item.abbr, item.query, "recent", String.valueOf(R.drawable.ic_history_vec_mul), null);
												
												n++;
											}
										}
									}
								}
							}
							recentCursor.moveToNext();
						}
					}
					// Closed whenever it is non-null, including when it was empty.
					recentCursor.close();
				}
			}

			// Page-specific rows come after any recent rows. The favorite locations page is not in
			// the recent-history list, so it shows only location rows.
			switch (pageId) {
			case R.string.page_material_saved_search_ads:
			case R.string.page_material_category_ads:
			case R.string.page_material_sub_sub_categories:
				autocompleteSuggestions(cursor, constraint);
				break;
			case R.string.page_material_favorite_locations:
				autocompleteLocationsSearch(cursor, constraint);
				break;
			case R.string.page_material_categories:
				autocompleteCountSearch(cursor, constraint);
				break;
			}
		}

		return cursor;
	}

	private void joinItem(MatrixCursor cursor, Location location) {

		String itemCaption = StringTrimmer.trim(location.getName(), " ");
		String itemText1 = "";

		// A parent id of 0 means no parent, which leaves the second text empty.
		int parentLocationId = location.getParentId();
		if (parentLocationId != 0) {
			Location parentLocation = ContentProvidersHelper.locations()
					.queryLocation(parentLocationId);

			if (parentLocation != null) {
				itemText1 = parentLocation.getName();
			}
		}

		// The location id serves both as the row id and, as text, as the last column.
		cursor.newRow().add(location.getId()).add(itemCaption).add(itemText1)
				.add(String.valueOf(R.drawable.ic_place_vec_mul)).add(null)
				.add("id").add(String.valueOf(location.getId()));
	}

	private void joinItem(MatrixCursor cursor, CountSearchItem item) {
		joinItem(cursor, item.suggestion, item.caption, item.abbr, item.query,
				"categories", String.valueOf(R.drawable.ic_search_vec_mul),
				null);
	}

	private void joinItem(MatrixCursor cursor, String text, String itemText1,
			String pageAbbr) {
		joinItem(cursor, text, itemText1, pageAbbr, text, "category",
				String.valueOf(R.drawable.ic_search_vec_mul),
				String.valueOf(R.drawable.ic_arrow_replace_search_vec));
	}

	private void joinItem(MatrixCursor cursor, String text, String itemText1,
			String pageAbbr, String query, String type, String icon1,
			String icon2) {
		// Builds the intent data as query=<trimmed query>&type=<type>; the values are concatenated
		// without encoding.
		String intentData = "query=" + StringTrimmer.trim(query, " ") + "&type=" + type;

		cursor.newRow().add(-1).add(text).add(itemText1).add(icon1)
				.add(icon2).add(pageAbbr).add(intentData);
	}

	/**
	 * Holds one count-search row: the shown suggestion, its caption, the category href kept as
	 * abbr, and the count used for sorting.
	 */
	private static class CountSearchItem {

		final int count;
		final String suggestion;
		final String query;
		final String caption;
		final String abbr;

		CountSearchItem(String categoryName, String query, String href, int count) {

			ResourcesManager instance = ResourcesManager.getInstance();
			final String inLabel = instance.getString(R.string.common_in);
			suggestion = StringTrimmer.trim(query, " ");

			// A positive count gets a number prefix. For example, 12 in a category gives "12 "
			// followed by the formatted "in" label, while 0 adds no prefix.
			String countLabel = count > 0 ? count + " " : "";

			// Falls back to "in " plus the category name when the label resource comes back null.
			if (inLabel != null) {
				caption = countLabel + String.format(inLabel, categoryName);
			} else {
				caption = countLabel + "in " + categoryName;
			}

			this.query = query;
			abbr = href;
			this.count = count;
		}

	}
}
