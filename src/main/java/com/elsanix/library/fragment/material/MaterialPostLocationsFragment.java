/*
 * Shows the user's marked favourite locations as a list to post from, or jumps straight to a
 * posting page when the choice is already clear. The loader's cursor is rebuilt on a background
 * thread by proxyCursor into a MatrixCursor of top-level locations, with subareas folded into
 * their parent. It is then handed back on the main thread to onLoadFinished, which picks list
 * mode, single-location mode or the post page from the row count. Animation end and load
 * completion each report to the shared TwoActionsNotifier, whose registered callback runs
 * animationEnd to open the stored location.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.loader.content.Loader;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.common.TwoActionsNotifier;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

/**
 * List page that chooses where to post; it keeps the accounts page type, the selected location id
 * and the multi-location flag across state saves.
 */
@AFragmentPage(vvalue = R.string.page_material_post_locations)
public class MaterialPostLocationsFragment extends BaseMaterialUniversalListFragment {

	private static final String TAG = MaterialPostLocationsFragment.class.getSimpleName();
	/**
	 * Bundle keys used by onSaveInstanceState and read back by onRestoreInstanceState;
	 * EXTRA_ACCOUNTS_PAGE_TYPE is also read from activation bundles.
	 */
	private static final String EXTRA_LOCATION_ID = "EXTRA_LOCATION_ID";
	private static final String EXTRA_MULTI_LOCATION_MODE = "EXTRA_MULTI_LOCATION_MODE";
	public static final String EXTRA_ACCOUNTS_PAGE_TYPE = "EXTRA_ACCOUNTS_PAGE_TYPE";

	/**
	 * Receives completeAction1 from the animation-end notification and completeAction2 from the
	 * load callback; its callback, added in onViewCreated, calls animationEnd.
	 */
	private final TwoActionsNotifier actionsNotifier = new TwoActionsNotifier();

	/**
	 * Stored as Object but only ever assigned AccountsPageType values, which getAccountsPageType
	 * casts back.
	 */
	@AFieldAccessor(persistent = true, vvalue = R.string.field_accounts_page_type, weakReference = false)
	private Object accountsPageType;
	@AFragmentTransitionInProgress
	private boolean fragmentTransitionInProgress;
	private boolean multilocationsMode;
	/**
	 * Id of the single location found when only one location row loads; 0 until set, and
	 * showMyAccountsPageWithCheck ignores ids that are not positive.
	 */
	private int locationId;
	private View content;

	@Override
	public void activate(Bundle arg0, Object... args) {

		// Scans every argument and takes the page type from any Bundle carrying the key, so a
		// later bundle overrides an earlier one; valueOf fails on a name that is not an
		// AccountsPageType constant.
		if (args != null && args.length > 0) {
			for (Object arg : args) {
				if (arg != null) {
					if (arg instanceof Bundle) {
						Bundle bundle = (Bundle) arg;

						if (bundle.containsKey(EXTRA_ACCOUNTS_PAGE_TYPE))
							accountsPageType = AccountsPageType.valueOf(bundle
									.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
					}
				}
			}
		}

		super.activate(arg0, args);
	}

	@Override
	protected void onInitViews() {
		super.onInitViews();

		// Kept so showMyAccountsPageWithCheck can find the view stub inside this content view.
		content = findViewById(R.id.fragment_universal_content);
	}

	@Override
	protected boolean enableActionBar() {
		return false;
	}

	@Override
	public int getPageId() {
		return R.string.page_material_post_locations;
	}

	@Override
	public Uri getContentUri() {
		return Contract.FavoriteLocation.contentUri;
	}

	@Override
	public String getSelection() {
		return "marked = ? +actual";
	}

	@Override
	public String[] getSelectionArgs() {
		// Binds "1" to the single placeholder in getSelection.
		return new String[] { "1" };
	}

	@Override
	public Object notify(Bundle text) {

		int action = extractAction(text);
		switch (action) {
		case Constants.ACTION_GO_BACK:
			switchToCategoriesPage();
			return true;
		case Constants.ACTION_PAGE_ID:
			return getPageId();
		case Constants.ACTION_ANIMATION_END:
			// Animation finished: report the first action to the notifier, then let it decide
			// whether to run animationEnd.
			if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
			actionsNotifier.completeAction1();
			actionsNotifier.action();
			return true;
		default:
			return super.notify(text);
		}
	}

	@Override
	public void onItemSelected(UniversalListItem item) {

		// Taps during a fragment transition are dropped so a second navigation cannot start
		// mid-animation.
		if (isFragmentTransitionInProgress())
			return;

		showMyAccountsPageWithCheck(item.getId());
	}

	@Override
	public void onItemRemoved(UniversalListItem value) {

	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		// Only loader 1 is handled; other loader ids are ignored.
		if (loader.getId() == 1) {

			proxyCursor(data, new StateRunnable<Cursor>() {
				@Override
				public void run() {
					Cursor cursor = getState();

					if (cursor != null) {
						int count = cursor.getCount();

						// Exactly one row means exactly one location, since the header is added
						// only when at least two distinct ids exist. Under BACKPAGE the list is
						// still shown; otherwise the id is stored, and animationEnd later opens it
						// without showing a list.
						if (count == 1) {
							ContentSource source = HidewayZoneHelper.get();
							switch (source) {
							case BACKPAGE:
								setMultilocationsMode(true);
								setupActionBar(R.string.page_material_post_locations);
								MaterialPostLocationsFragment.super
										.onLoadFinished(loader, cursor);
								break;
							default:
								UniversalListItem favoriteLocationItem = UniversalListItem
										.fromCursor(cursor);
								setLocationId(favoriteLocationItem.getId());
							}
						} else if (count > 1) {
							setMultilocationsMode(true);
							setupActionBar(R.string.page_material_post_locations);
							MaterialPostLocationsFragment.super.onLoadFinished(
									loader, cursor);
						} else {
							// No marked locations: log the hint event, go to the post page and
							// explain with a toast.
							AllAnalyticsServices.getInstance()
									.addLocHintInPostingShown();
							showPostPage();
							ToastManager
									.getInstance()
									.showToast(
											R.string.dialog_auto_location_failed_message);
						}
					}
					// Runs even for a null cursor, so the load side always reports completion to
					// the notifier.
					actionsNotifier.completeAction2();
					actionsNotifier.action();
				}
			});
		}
	}

	/**
	 * Counts distinct top-level ids among rows whose type is 0, counting a subarea under its
	 * parent id. Rows LOCATION 5, SUBAREA with parent 5 and LOCATION 7 give {5, 7}, so 2. Leaves
	 * the cursor after the last row.
	 */
	private int cursorValidItemsCount(Cursor cursor) {
		Set<Integer> ids = new HashSet<>();
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			if (CursorHelper.intFromCursor(cursor, "type") == 0) {
				Location location = Location.fromCursor(cursor);
				switch (location.getAreaType()) {
				case LOCATION:
					ids.add(location.getId());
					break;
				case SUBAREA:
					ids.add(location.getParentId());
					break;
				}
			}

			cursor.moveToNext();
		}

		return ids.size();
	}

	/**
	 * Each row holds the item id as a string and the item's marshalled Parcel bytes; the parcel is
	 * recycled once its bytes are copied into the row.
	 */
	private void joinItem(MatrixCursor cursor, UniversalListItem item) {
		Parcel parcel = Parcel.obtain();
		item.writeToParcel(parcel, 0);
		cursor.newRow().add(Integer.toString(item.getId())).add(parcel.marshall());
		parcel.recycle();
	}

	/**
	 * Runs off the main thread because subarea rows trigger a location query for their parent.
	 */
	@ABackground
	private void proxyCursor(Cursor cursor,
			final StateRunnable<Cursor> callback) {
		if (cursor != null) {
			MatrixCursor sortedCursor = new MatrixCursor(Contract.UniversalItem.COLUMNS);
			final int n = cursorValidItemsCount(cursor);
			// The header is only added when cursorValidItemsCount finds at least two ids, which is
			// why onLoadFinished can treat a one-row result as a single location.
			if (n > 1) {
				joinItem(sortedCursor, new UniversalListItem(R.string.id_unknown, 0,
                        R.string.fragment_post_locations_label,
                        UniversalListItem.UniversalListItemType.HEADER).uppercase());
			}
			Set<Integer> ids = new HashSet<>();
			// Rewinds, since cursorValidItemsCount left the cursor past its last row.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				if (CursorHelper.intFromCursor(cursor, "type") == 0) {
					Location location = Location.fromCursor(cursor);

					switch (location.getAreaType()) {
					case LOCATION:
						int id = location.getId();
						if (!ids.contains(id)) {
							ids.add(id);
							joinItem(
									sortedCursor,
									new UniversalListItem(location.getId(), 0,
											LocationHelper
													.buildLongName(location),
											UniversalListItem.UniversalListItemType.ITEM_WITH_ARROW));
						}
						break;
					// A subarea is shown as its parent, added once; if the parent cannot be found,
					// the break leaves the switch and the row is skipped.
					case SUBAREA:
						int parentId = location.getParentId();
						if (!ids.contains(parentId)) {
							Location parentLocation = ContentProvidersHelper.locations().queryLocation(parentId);
							if (parentLocation == null)
								break;
							ids.add(parentLocation.getId());
							joinItem(
									sortedCursor,
									new UniversalListItem(parentLocation
											.getId(), 0, parentLocation
											.getName(),
											UniversalListItem.UniversalListItemType.ITEM_WITH_ARROW));
						}
						break;
					}
				}

				cursor.moveToNext();
			}

			// The source cursor is closed here once it has been copied, and only the MatrixCursor
			// is passed on.
			if (!cursor.isClosed())
				cursor.close();
			if (callback != null) {
				callback.setState(sortedCursor);
				runCallbackOnUi(callback);
			}
		} else if (callback != null)
			runCallbackOnUi(callback);
	}

	@AMainThread
	private void runCallbackOnUi(Runnable callback) {
		callback.run();
	}

	private boolean isFragmentTransitionInProgress() {
		return fragmentTransitionInProgress;
	}

	private AccountsPageType getAccountsPageType() {
		return (AccountsPageType) accountsPageType;
	}

	/**
	 * Not an override; onViewCreated calls it only when hasRestoredState is true. It reads back
	 * the three values written by onSaveInstanceState.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			accountsPageType = AccountsPageType.valueOf(savedInstanceState
					.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
			setLocationId(savedInstanceState.getInt(EXTRA_LOCATION_ID));
			setMultilocationsMode(savedInstanceState.getBoolean(EXTRA_MULTI_LOCATION_MODE));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(EXTRA_ACCOUNTS_PAGE_TYPE, getAccountsPageType()
				.toString());
		outState.putInt(EXTRA_LOCATION_ID, getLocationId());
		outState.putBoolean(EXTRA_MULTI_LOCATION_MODE, isMultilocationsMode());

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// The animationEnd callback is registered before the superclass sets up the view.
		actionsNotifier.addCallback(new Runnable() {
			@Override
			public void run() {
				animationEnd();
			}
		});

		super.onViewCreated(view, savedInstanceState);

		if (hasRestoredState())
			onRestoreInstanceState(savedInstanceState);
	}

	private void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	private int getLocationId() {
		return locationId;
	}

	private void setMultilocationsMode(boolean multilocationsMode) {
		this.multilocationsMode = multilocationsMode;
	}

	private boolean isMultilocationsMode() {
		return multilocationsMode;
	}

	/**
	 * Runs once the notifier fires; with no single location stored, the id is 0 and the page check
	 * does nothing.
	 */
	private void animationEnd() {

		hideProgress();
		showMyAccountsPageWithCheck(getLocationId());
	}

	/**
	 * The body only returns null; the annotation names the container and the page_post target for
	 * this switch.
	 */
	@AFragmentsTransition(target = R.id.fragment_container, page = R.string.page_post, reverseAnimation = true, uniquePage = true, restoreState = true, retryDelayWhenAnimating = 100)
	public Bundle showPostPage() {
		return null;
	}

	@AMainThread(delay = 1)
	public void showMyAccountsPageWithCheck(final int locationId) {

		// Ids of 0 or below, such as the unset default, lead nowhere.
		if (locationId > 0) {
			ContentSourceConfig config = getContentSourceConfig();
			int account_page_id = config.postPageId();
			switch (account_page_id) {
			case R.string.page_my_accounts: {
				// On an io thread: save the location name to prefs and return its post link, or
				// the parent's link when its own is empty. A child with an empty link whose parent
				// has a link yields the parent's link; a missing parent or location yields "".
				final Observable<String> obs = Observable.fromCallable(() -> {
					Location location = ContentProvidersHelper.locations().queryLocation(locationId);
					if (location != null) {
						String loc_name = location.getName();
						if (loc_name != null)
							Prefs.i().p().postingLocation().put(loc_name);

						String location_post_link = location.getPostLink();
						if (VelvetroApplication.DEBUG)
							Logger.d(TAG, "Location post link is: " + location_post_link);
						if (TextUtils.isEmpty(location_post_link)) {
							if (VelvetroApplication.DEBUG)
								Logger.d(TAG, "Request location parent post link");
							Location location_parent = ContentProvidersHelper.locations().queryLocation(
							        location.getParentId());
							if (location_parent != null) {
								location_post_link = location_parent.getPostLink();
								if (VelvetroApplication.DEBUG)
									Logger.d(TAG, "Parent location post link is: " + location_post_link);
							} else {
								if (VelvetroApplication.DEBUG)
									Logger.d(TAG, "Parent location is null");
								location_post_link = "";
							}
						}
						return location_post_link;
					}
					return "";
				});

				obs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.subscribe(location_post_link -> openUniversalPostPage(location_post_link));

				break;
			}
			// While the noContent pref is set, only a maintenance toast is shown.
			case R.string.page_post_external_web:
				if (Prefs.i().p().noContent().get())
					ToastManager.getInstance().showToast(R.string.fragment_ads_app_is_temporary_under_maintenance);
				else {
					ToastManager.getInstance().showToast(R.string.common_please_wait);
					// Looks up the location in the background and opens its post link in the
					// browser.
					showExternalBrowserPage(locationId);

					// Only in single-location mode: the first call inflates the stub and wires a
					// reopen button that retries the same location; later calls keep it
					// visible.
					if (!isMultilocationsMode()) {
						ViewStub stub = (ViewStub) content.findViewById(R.id.view_stub);
						// findViewById returns null for a ViewStub once it has been inflated,
						// because inflate replaces it.
						if (stub == null) {
							// Already inflated; the stub is no longer in the layout.
						} else if (stub.getInflatedId() == -1) {
							stub.setLayoutResource(R.layout.fragment_post_locations_view_stub);
							stub.inflate();

							final Button reopen = (Button) content.findViewById(R.id.reopen);
							if (reopen != null) {
								reopen.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {

										MaterialPostLocationsFragment.this
												.showMyAccountsPageWithCheck(locationId);
									}
								});
							}
						} else
							ViewHelper.setViewsVisibility(View.VISIBLE, stub);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Queries the location off the main thread; a missing location gives the connectivity error
	 * toast instead of opening a page.
	 */
	@ABackground
	private void showExternalBrowserPage(int locationId) {
		Location location = ContentProvidersHelper.locations().queryLocation(locationId);
		if (location != null)
			showExternalBrowserPageUi(location.getPostLink());
		else
			ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
	}

	@AMainThread
	private void showExternalBrowserPageUi(String url) {
		openInBrowser(url);
	}

	/**
	 * Empty links, including the "" fallback from the lookup, open nothing. Otherwise the saved
	 * back-stack states and posting navigation are cleared before the post page opens.
	 */
	private void openUniversalPostPage(String location_post_link) {
		if (!TextUtils.isEmpty(location_post_link)) {
			FragmentsBackStackStatesStorage.getInstance().clear();
			NavigationHelper.posting().clear();
			showUniversalPostPage(location_post_link, isMultilocationsMode());
		}
	}

	private ContentSourceConfig getContentSourceConfig() {
		// Config comes from the application instance; its postPageId decides which branch
		// showMyAccountsPageWithCheck takes.
		return ContentSourceConfig_.getInstance_(CraigslistApplication_
				.getInstance());
	}
}
