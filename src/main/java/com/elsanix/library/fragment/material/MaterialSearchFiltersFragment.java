/*
 * Shows an editable form of search filters, one field view per search field, stacked in a linear
 * container. onInitViews snapshots the shared search state and starts a loader over favorite
 * locations. When the loader finishes, onLoadFinished turns those locations into neighborhood and
 * nearby option lists and reloads the filters. onSearchFieldsLoaded then builds the field views
 * from those options and from the values held in STATE_ACCESSOR. Going back restores the snapshot.
 * The done item sends the activator notification and finishes the activity, and reset clears the
 * values through a notification.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.OptionsHelper;
import com.elsanix.library.common.SearchFieldHelper;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.interfaces.material.HrefConsumer;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.JSONValueHeader;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.model.extra.material.MaterialSearchFieldViewFactory;
import com.elsanix.library.model.extra.material.SearchFieldProxyInstance;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.search.material.MaterialSelectFieldView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.model.MultiValueMap;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AFragmentPage(vvalue = R.string.page_material_search_filters)
public class MaterialSearchFiltersFragment extends MaterialBaseSearchFiltersFragment {
	private static final String TAG = MaterialSearchFiltersFragment.class.getSimpleName();

	/**
	 * Only this loader id is handled here. Every other id goes to the parent in onCreateLoader,
	 * onLoadFinished and onLoaderReset, so parent loaders need different ids.
	 */
	protected static final int FAVORITE_LOCATIONS_LOADER = 1;

	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;

	protected LinearLayout content;
	protected View progress;
	protected TextView errorText;
	protected Button resetSearchFilters;

	/**
	 * Both arrays are rebuilt on each favorite-location load. While the nearby array is empty by
	 * ArrayHelper.isArrayEmpty, isSkipping drops the SEARCH_NEARBY field.
	 */
	private JSONValue[] nearbyOptions;
	private JSONValue[] neighborhoodOptions;
	/**
	 * Clone taken in onInitViews; ACTION_GO_BACK writes it back to discard edits made on this
	 * screen.
	 */
	private SearchFieldsState searchFieldsSavedState;
	private MenuItem applyMenuItem;
	/**
	 * Changes only when a Bundle carries EXTRA_ACTION_EDIT; otherwise the earlier value stays.
	 */
	private boolean edit;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		final Factory factory = new Factory("MaterialSearchFiltersFragment.java", MaterialSearchFiltersFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearAllSearchFieldValues", "com.elsanix.library.fragment.material.MaterialSearchFiltersFragment", "", "", "", "void"), 336);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSearchFiltersChanged", "com.elsanix.library.fragment.material.MaterialSearchFiltersFragment", "", "", "", "void"), 351);
	}

	@Override
	public void activate(final Bundle bundle, final Object... params) {
		super.activate(bundle, params);
		// With null or empty params only the parent activation runs. When several Bundles carry
		// the edit key, the last one wins.
		if (params == null || params.length <= 0) {
			return;
		}
		for (final Object object : params) {
			if (object != null && object instanceof Bundle) {
				final Bundle extras = (Bundle) object;
				if (extras.containsKey("EXTRA_ACTION_EDIT")) {
					this.edit = extras.getBoolean("EXTRA_ACTION_EDIT", false);
				}
			}
		}
	}

	/**
	 * The body only hands its join point to the aspect's before advice, so any effect of this call
	 * comes from the aspect and the state-replacer receiver named in the annotation.
	 */
	@ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
	public void clearAllSearchFieldValues() {
		// Hands the notification to the aspect before the method runs
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	@Override
	protected EmptyRecyclerView getRecyclerView() {
		return null;
	}

	protected LinearLayout getContent() {
		return this.content;
	}

	private void finish() {
		// The cast assumes a BaseActivity host. A call made after the activity is no longer alive
		// does nothing.
		final BaseActivity baseActivity = (BaseActivity) getActivity();
		if (Compatibility.isActivityAlive(baseActivity)) {
			baseActivity.finish();
		}
	}

	public JSONValue[] getNearbyOptions() {
		return this.nearbyOptions;
	}

	private JSONValue[] getNeighborhoodOptions() {
		return this.neighborhoodOptions;
	}

	private SearchFieldsState getSearchFieldsSavedState() {
		return this.searchFieldsSavedState;
	}

	protected Button getResetSearchFilters() {
		return this.resetSearchFilters;
	}

	private String getUserPostingIdValue() {
		// Returns the first value stored under USER_ID_NAME. It returns null when the search is
		// not by posting id or the list is null or empty; for example, a list holding "42" gives
		// "42".
		if (isSearchByPostingId()) {
			final List<JSONValue> values = MaterialSearchFiltersFragment.STATE_ACCESSOR.get().get(SearchField.USER_ID_NAME);
			if (values == null || values.isEmpty()) {
				return null;
			}
			for (final JSONValue value : values) {
				return value.getStringValue();
			}
		}
		return null;
	}

	private boolean isSearchByPostingId() {
		final MultiValueMap map = MaterialSearchFiltersFragment.STATE_ACCESSOR.get();
		// Only the presence of the key counts, so a key mapped to an empty list still means search
		// by posting id.
		return map != null && map.containsKey(SearchField.USER_ID_NAME);
	}

	private boolean isSkipping(final SearchField searchField) {
		// Special fields are always skipped. SEARCH_NEARBY is skipped only while no nearby options
		// have been built.
		return SearchFieldsQueryConverter.isSpecial(searchField) || (searchField.is(SearchField.SEARCH_NEARBY) && ArrayHelper.isArrayEmpty(this.getNearbyOptions()));
	}

	@Override
	public Object notify(final Bundle bundle) {
		// Go back restores the snapshot, if one was taken, and returns FALSE. No-location shows
		// its dialog only while attached, but returns TRUE either way.
		switch (this.extractAction(bundle)) {
			case Constants.ACTION_GO_BACK:
				if (this.getSearchFieldsSavedState() != null) {
					MaterialSearchFiltersFragment.STATE_ACCESSOR.set(this.getSearchFieldsSavedState());
				}
				return Boolean.FALSE;
			case Constants.ACTION_NO_LOCATION_FOUND:
				if (this.isAdded()) {
					DialogsManager.showNoLocationsDialog(true);
				}
				return Boolean.TRUE;
			default:
				return super.notify(bundle);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
		switch (id) {
			case FAVORITE_LOCATIONS_LOADER:
				// A null projection returns all columns, which the "type" lookup and
				// Location.fromCursor read.
				return new CursorLoader(this.getActivity(), Contract.FavoriteLocation.contentUri, null, "marked = ? +actual", new String[]{"1"}, null);
			default:
				return super.onCreateLoader(id, args);
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		// edit is read only here, so a later activate does not retitle the item until the menu is
		// recreated.
		this.applyMenuItem = menu.findItem(R.id.action_done_search_filters);
		if (this.edit) {
			this.applyMenuItem.setTitle(R.string.common_save);
		}
	}

	protected void onInitViews() {
		if (this.hasRestoredState()) {
			this.onRestoreInstanceState(this.getSavedInstanceState());
		}
		this.getLoaderManager().initLoader(FAVORITE_LOCATIONS_LOADER, null, this);
		final SearchFieldsState state = MaterialSearchFiltersFragment.STATE_ACCESSOR.get();
		// The clone keeps later edits to the shared state out of the copy used by go back. With no
		// state, the snapshot is null and go back restores nothing.
		this.setSearchFieldsSavedState((state != null) ? state.clone() : null);
		// Values are cleared before the reload so that the reload reflects the cleared state, and
		// the toast comes last.
		this.getResetSearchFilters().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				MaterialSearchFiltersFragment.this.clearAllSearchFieldValues();
				MaterialSearchFiltersFragment.this.loadSearchFilters();
				ToastManager.getInstance().showToast(R.string.fragment_search_filters_reset_message);
			}
		});
	}

	@Override
	public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
		switch (loader.getId()) {
			case FAVORITE_LOCATIONS_LOADER:
				// A null or closed cursor keeps the previous options and skips the reload.
				if (cursor == null || cursor.isClosed()) {
					return;
				}
				// For each matching location a header with its name is appended, followed by its
				// normalized options. Subareas A with neighborhoods x and y, and B with z, give A,
				// x, y, B, z, before any change that normalizeOptions makes.
				JSONValue[] neighborhoods = new JSONValue[0];
				JSONValue[] nearby = new JSONValue[0];
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Only rows whose type is 0 become Locations; other rows are just stepped
					// past.
					final int type = CursorHelper.intFromCursor(cursor, "type");
					if (type == 0) {
						final Location location = Location.fromCursor(cursor);
						// Neighborhoods come only from SUBAREA locations that have a neighborhood
						// list. Nearby options come from any type-0 location with a nearby list.
						if (location.getAreaType() == Location.AreaType.SUBAREA && location.getNeighborhoods() != null) {
							final String name = "" + HtmlHelper.fromHtml(location.getName());
							neighborhoods = ArrayHelper.mergeArrays(neighborhoods, new JSONValue[]{new JSONValueHeader(name)}, JSONValue.class);
							// Sorts the location's own array in place by string value. A pair in
							// which either entry is not a non-null STRING compares equal, and
							// because object sorting is stable those entries keep their relative
							// order.
							Arrays.sort(location.getNeighborhoods(), new Comparator<JSONValue>() {
								@Override
								public int compare(final JSONValue valueLHS, final JSONValue valueRHS) {
									return (valueLHS != null && valueRHS != null && valueLHS.getType() == JSONValue.SearchFieldValueType.STRING && valueRHS.getType() == JSONValue.SearchFieldValueType.STRING && valueLHS.getStringValue() != null && valueRHS.getStringValue() != null) ? valueLHS.getStringValue().compareTo(valueRHS.getStringValue()) : 0;
								}
							});
							neighborhoods = ArrayHelper.mergeArrays(neighborhoods, OptionsHelper.normalizeOptions(location.getNeighborhoods()), JSONValue.class);
						}
						if (location.getNearby() != null) {
							final String name = "" + HtmlHelper.fromHtml(location.getName());
							nearby = ArrayHelper.mergeArrays(nearby, new JSONValue[]{new JSONValueHeader(name)}, JSONValue.class);
							nearby = ArrayHelper.mergeArrays(nearby, OptionsHelper.normalizeOptions(location.getNearby()), JSONValue.class);
						}
					}
					// Advances after every row, skipped ones included, so the loop ends after the
					// last row.
					cursor.moveToNext();
				}
				this.setNeighborhoodOptions(neighborhoods);
				this.setNearbyOptions(nearby);
				// The options are stored before the reload so that field setup during the reload
				// sees them.
				this.loadSearchFilters();
				break;
			default:
				super.onLoadFinished(loader, cursor);
				break;
		}
	}

	@Override
	public void onLoaderReset(final Loader<Cursor> loader) {
		switch (loader.getId()) {
			case FAVORITE_LOCATIONS_LOADER:
				// No cursor is kept for this loader, so a reset needs no cleanup.
				break;
			default:
				super.onLoaderReset(loader);
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() != R.id.action_done_search_filters) {
			return super.onOptionsItemSelected(item);
		}
		// The notification is sent before the activity finishes.
		this.showSearchFiltersChanged();
		this.finish();
		return true;
	}

	@ANotify(vvalue = R.string.receiver_search_filters_activator)
	private void showSearchFiltersChanged() {
		// Hands the notification to the aspect before the method runs
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	@Override
	protected void onSearchFieldsLoaded(final SearchField[] searchFields, final int fieldClickedPosition) {
		boolean fieldsIsEmpty = true;
		// Old field views are removed and progress is shown. Progress is hidden as soon as a field
		// of a visible type appears.
		this.getContent().removeAllViews();
		ViewHelper.setViewsVisibility(View.VISIBLE, progress);
		// The USER_ID field is flagged with USER_CHECKBOX before the loop so that it can take the
		// checkbox branch below.
		if (isSearchByPostingId() && searchFields != null) {
			final SearchField userIdField = SearchFieldFinder.find(searchFields, SearchField.USER_ID);
			if (userIdField != null) {
				userIdField.set(SearchField.USER_CHECKBOX, true);
			}
		}
		if (searchFields != null) {
			for (final SearchField searchField : searchFields) {
				if (this.isSkipping(searchField)) {
					continue;
				}
				if (searchField.is(SearchField.USER_CHECKBOX)) {
					SearchFieldHelper.changeField(searchField, this.getResources().getString(R.string.common_from_this_seller_only), Boolean.FALSE, SearchField.SearchFieldType.CHECKBOX);
					SearchFieldHelper.setOption(searchField, "on", this.getUserPostingIdValue());
				}
				if (searchField.is(SearchField.NEIGHBORHOODS)) {
					searchField.setOptions(this.getNeighborhoodOptions());
				}
				if (searchField.is(SearchField.NEARBY)) {
					searchField.setOptions(this.getNearbyOptions());
				}
				final MaterialSearchFieldView fieldView = MaterialSearchFieldViewFactory.create(this.getActivity(), searchField.getType());
				final SearchField.SearchFieldType type = searchField.getType();
				// Any field whose type is neither HIDDEN nor UNDEFINED counts as visible, even
				// when the factory returns no view for it.
				if (type != SearchField.SearchFieldType.HIDDEN && type != SearchField.SearchFieldType.UNDEFINED) {
					ViewHelper.setViewsVisibility(View.GONE, progress);
					fieldsIsEmpty = false;
				}
				if (fieldView != null) {
					// Selected values are read by field name from the shared state, and the field
					// is passed to the view wrapped in a SearchFieldProxy.
					final List<JSONValue> selectedValues = MaterialSearchFiltersFragment.STATE_ACCESSOR.read(searchField.getName());
					fieldView.setData(SearchFieldProxyInstance.newInstance(searchField, new Class[]{SearchFieldProxy.class}), selectedValues);
					if (fieldView instanceof HrefConsumer) {
						((HrefConsumer) fieldView).consume(this.getTopCategoryHref());
					}
					// The cast assumes the factory builds a MaterialSelectFieldView for NEARBY
					// fields.
					if (searchField.is(SearchField.NEARBY)) {
						final List<JSONValue> value = MaterialSearchFiltersFragment.STATE_ACCESSOR.read("searchNearby");
						if (value == null || value.size() == 0 || value.get(0).equals("1")) {
							((MaterialSelectFieldView) fieldView).setEnabled(false);
						}
					}
					// Views are attached in array order, so the on-screen order follows the
					// searchFields array.
					fieldView.attach(this.getContent());
				}
			}
		}
		// With no visible field, the empty message replaces the form, and progress, the reset
		// button and the apply item are hidden.
		if (fieldsIsEmpty) {
			this.errorText.setText(R.string.fragment_search_filters_are_empty);
			ViewHelper.setViewsVisibility(View.GONE, progress, resetSearchFilters);
			if (applyMenuItem != null) {
				applyMenuItem.setVisible(false);
			}
			this.errorText.setVisibility(View.VISIBLE);
		} else {
			this.errorText.setVisibility(View.GONE);
		}
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "onSearchFieldsLoaded");
		}
	}

	public void setNearbyOptions(final JSONValue[] jsonValues) {
		this.nearbyOptions = jsonValues;
	}

	private void setNeighborhoodOptions(final JSONValue[] neighborhoodOptions) {
		this.neighborhoodOptions = neighborhoodOptions;
	}

	private void setSearchFieldsSavedState(final SearchFieldsState searchFieldsSavedState) {
		this.searchFieldsSavedState = searchFieldsSavedState;
	}
}
