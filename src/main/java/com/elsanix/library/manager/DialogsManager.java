/*
 * Shows and dismisses the app's dialog fragments on the activity currently held as the front
 * activity, with one fixed string tag per dialog kind. Public static methods carry a pit-stop
 * annotation and forward to same-named methods of a private nested delegate. That delegate gets
 * the activity's support FragmentManager, asks createSafeTransaction for a transaction, builds the
 * dialog with its newInstance factory and passes both to showDialog. A static set of tags marks
 * dialogs shown and not yet reported closed; together with the manager's tag lookup it stops a
 * second copy of a dialog. Dismissal finds the fragment by tag, removes it and commits, ignoring
 * failures.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.dialog.AreasDialog;
import com.elsanix.library.dialog.BaseDialog;
import com.elsanix.library.dialog.CaptchaDialogV2;
import com.elsanix.library.dialog.ContactOwnerDialog;
import com.elsanix.library.dialog.DeleteSavedSearchDialog;
import com.elsanix.library.dialog.DesignDialog;
import com.elsanix.library.dialog.EditSearchDialog;
import com.elsanix.library.dialog.ErrorDialog;
import com.elsanix.library.dialog.FlagDialog;
import com.elsanix.library.dialog.FlagResponseDialog;
import com.elsanix.library.dialog.InfoDialog;
import com.elsanix.library.dialog.LeavePostingDialog;
import com.elsanix.library.dialog.LimitsDialog;
import com.elsanix.library.dialog.LocationServicesDisabledDialog;
import com.elsanix.library.dialog.LostConnectionDialog;
import com.elsanix.library.dialog.MoPubDialog;
import com.elsanix.library.dialog.NoLocationsDialog;
import com.elsanix.library.dialog.NoReplyDialog;
import com.elsanix.library.dialog.PersonalsDialog;
import com.elsanix.library.dialog.PhotoUploadDialog;
import com.elsanix.library.dialog.PostingActionsDialog;
import com.elsanix.library.dialog.ProgressDialog;
import com.elsanix.library.dialog.ProxyDialog;
import com.elsanix.library.dialog.RequestFailedDialog;
import com.elsanix.library.dialog.RequestFailedWithoutRetryDialog;
import com.elsanix.library.dialog.SaveSearchDialog;
import com.elsanix.library.dialog.SwitchToPermWebViewDialog;
import com.elsanix.library.dialog.UnfavoriteDialog;
import com.elsanix.library.dialog.WarningPersonalsDialog;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.CaptchaPendingType;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.model.Search;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;

/**
 * Has only static members: the nested delegate does the work and the public methods further down
 * are the entry points. The entry points are static synchronized and so lock DialogsManager.class,
 * while the delegate's methods lock DialogsDelegate.class, so a call through an entry point holds
 * both locks, outer first.
 */
public final class DialogsManager
{
	/**
	 * Logger tag for the debug output written by showDialog.
	 */
	private static final String TAG = DialogsManager.class.getSimpleName();
	/**
	 * Each tag below names one dialog kind and serves both as the FragmentManager tag and as the
	 * key in openedDialogsSet. A show method and its dismiss counterpart must therefore pass the
	 * same constant, and two kinds sharing one value would block each other.
	 */
	private static final String PROGRESS_DIALOG_TAG = "progress_dialog";
	private static final String ERROR_DIALOG_TAG = "error_dialog";
	private static final String SWITCH_TO_PERM_WEB_VIEW_DIALOG_TAG = "switch_to_perm_web_view_dialog_tag";
	private static final String LOST_CONNECTION_DIALOG_TAG = "lost_connection_dialog";
	private static final String FLAG_DIALOG_TAG = "flag_dialog";
	private static final String FLAG_RESPONSE_DIALOG_TAG = "flag_response_dialog";
	private static final String NO_REPLY_DIALOG_TAG = "no_reply_dialog";
	private static final String NO_LOCATIONS_DIALOG_TAG = "no_locations_dialog";
	private static final String UNFAVORITE_DIALOG_TAG = "unfavorite_dialog";
	private static final String DELETE_SAVED_SEARCH_DIALOG_TAG = "delete_saved_search_dialog";
	private static final String REQUEST_FAILED_DIALOG_TAG = "request_failed_dialog";
	private static final String REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG = "request_failed_without_retry_dialog";
	private static final String INFO_DIALOG_TAG = "info_dialog";
	private static final String LEAVE_POSTING_DIALOG_TAG = "leave_posting_dialog";
	private static final String LOCATION_SERVICES_DISABLED_DIALOG_TAG = "location_services_disabled_dialog";
	private static final String PROXY_DIALOG_TAG = "proxy_dialog";
	private static final String LIMITS_DIALOG_TAG = "limits_dialog";
	private static final String WARNING_PERSONALS_DIALOG_TAG = "warning_personals_dialog";
	private static final String PERSONALS_DIALOG_TAG = "personals_dialog";
	private static final String SAVE_SEARCH_DIALOG_TAG = "save_search_dialog";
	private static final String DESIGN_DIALOG_TAG = "design_dialog";
	private static final String EDIT_SEARCH_DIALOG_TAG = "edit_search_dialog";
	private static final String AREAS_DIALOG_TAG = "areas_dialog";
	private static final String CAPTCHA_DIALOG_TAG = "captcha_dialog";
	private static final String CONTACT_OWNER_DIALOG_TAG = "contact_owner_dialog";
	private static final String POSTING_ACTIONS_DIALOG_TAG = "posting_actions_dialog";
	private static final String PHOTO_UPLOAD_DIALOG_TAG = "photo_upload_dialog";
	private static final String MOPUB_DIALOG_TAG = "mopub_dialog";

	// read through the field accessor aspect
	@AFieldAccessor(vvalue = R.string.field_front_activity)
	private static Object frontActivity;

	/**
	 * Tags of dialogs that showDialog has started and whose close listener has not yet fired. A
	 * tag leaves only through that listener or showDialog's catch branch, never through
	 * dismissDialog. Being static, it outlives any single activity, and the code reaches it only
	 * via getOpenedDialogsSet.
	 */
	private static HashSet<String> openedDialogsSet = new HashSet<>();


	/**
	 * Each method repeats one pattern: fetch the FragmentManager, ask createSafeTransaction for a
	 * transaction under the dialog's tag, build the dialog from the call's arguments and call
	 * showDialog, or for dismissals call dismissDialog. When no front activity exists or the
	 * dialog is already up, the newInstance call still runs, but the null transaction makes
	 * showDialog show nothing.
	 */
	private static final class DialogsDelegate {

		// show dialog
		@ASkipExceptions
		public static synchronized void showNoReplyDialog(String url) {
			// The url is handed unchanged to the dialog's factory; the FragmentManager here is
			// null when no front activity is set.
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction ft = createSafeTransaction(fragmentManager, NO_REPLY_DIALOG_TAG);
			NoReplyDialog noReplyDialog = NoReplyDialog.newInstance(url);
			showDialog(ft, noReplyDialog, NO_REPLY_DIALOG_TAG);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showPhotoUploadDialog(int actionId) {
			// actionId is passed straight to the dialog's factory; the delegate does not interpret
			// it.
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction ft = createSafeTransaction(fragmentManager, PHOTO_UPLOAD_DIALOG_TAG);
			PhotoUploadDialog photoUploadDialog = PhotoUploadDialog.newInstance(actionId);
			showDialog(ft, photoUploadDialog, PHOTO_UPLOAD_DIALOG_TAG);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showMoPubDialog() {
			// Built with its parameterless factory; the same tag check as in the other methods
			// decides whether it appears.
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction ft = createSafeTransaction(fragmentManager, MOPUB_DIALOG_TAG);
			MoPubDialog mopubDialog = MoPubDialog.newInstance();
			showDialog(ft, mopubDialog, MOPUB_DIALOG_TAG);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showNoLocationsDialog(boolean extended) {
			// extended only selects which variant the factory builds. Both variants share
			// NO_LOCATIONS_DIALOG_TAG, so an extended and a plain request cannot be open at once.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, NO_LOCATIONS_DIALOG_TAG);
			final NoLocationsDialog noLocationsDialog = NoLocationsDialog.newInstance(extended);
			showDialog(ft, noLocationsDialog, NO_LOCATIONS_DIALOG_TAG);
		}

		/**
		 * Passes a null action to the two-argument overload, which carries the exception-skipping
		 * annotation; this overload itself has none.
		 */
		public static synchronized void showUnfavoriteDialog(final Ad ad) {
			showUnfavoriteDialog(ad, null);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showUnfavoriteDialog(final Ad ad, final Integer action) {
			// action is a boxed Integer so that the one-argument overload can pass null for no
			// action.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, UNFAVORITE_DIALOG_TAG);
			final UnfavoriteDialog unfavoriteDialog = UnfavoriteDialog.newInstance(ad, action);
			showDialog(ft, unfavoriteDialog, UNFAVORITE_DIALOG_TAG);
		}


		// show dialog
		@ASkipExceptions
		public static synchronized void showContactOwnerDialog(final String name,
                                                               final String[] phones,
                                                               final String mail,
                                                               final String method) {

			// All four contact fields, including the phones array, are passed as given to the
			// dialog factory; nothing here checks them for null or emptiness.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, CONTACT_OWNER_DIALOG_TAG);
			final ContactOwnerDialog dialog = ContactOwnerDialog.newInstance(name, phones, mail, method);
			showDialog(ft, dialog, CONTACT_OWNER_DIALOG_TAG);
		}

		/**
		 * Equivalent to showNoLocationsDialog(false).
		 */
		@ASkipExceptions
		public static synchronized void showNoLocationsDialog() {
			showNoLocationsDialog(false);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showCaptchaDialogV2(final String url, final CaptchaPendingType captchaPendingType) {
			// The captcha dialog receives the url together with the pending-type value.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, CAPTCHA_DIALOG_TAG);

			final CaptchaDialogV2 captchaDialog = CaptchaDialogV2.newInstance(url, captchaPendingType);
			showDialog(ft, captchaDialog, CAPTCHA_DIALOG_TAG);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showAreasDialog(final String locationLink) {
			// locationLink goes to the dialog factory unchanged.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, AREAS_DIALOG_TAG);
			final AreasDialog dialog = AreasDialog.newInstance(locationLink);
			showDialog(ft, dialog, AREAS_DIALOG_TAG);
		}

		/**
		 * The Search object is passed to the dialog as is; EDIT_SEARCH_DIALOG_TAG keeps a second
		 * edit dialog from opening until the first one closes.
		 */
		@ASkipExceptions
		public static synchronized void showEditSearchDialog(final Search search) {
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, EDIT_SEARCH_DIALOG_TAG);
			final EditSearchDialog dialog = EditSearchDialog.newInstance(search);
			showDialog(ft, dialog, EDIT_SEARCH_DIALOG_TAG);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showDeleteSavedSearchDialog(final int searchId) {
			// searchId is only forwarded to the dialog factory.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, DELETE_SAVED_SEARCH_DIALOG_TAG);
			final DeleteSavedSearchDialog deleteSavedSearchDialog = DeleteSavedSearchDialog.newInstance(searchId);
			showDialog(ft, deleteSavedSearchDialog, DELETE_SAVED_SEARCH_DIALOG_TAG);
		}

		// show dialog
		@ASkipExceptions
		public static synchronized void showRequestFailedDialog(final String error) {
			// Uses its own tag, separate from the without-retry variant below, so one of each can
			// be open at the same time.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, REQUEST_FAILED_DIALOG_TAG);
			final RequestFailedDialog requestFailedDialog = RequestFailedDialog.newInstance(error);
			showDialog(ft, requestFailedDialog, REQUEST_FAILED_DIALOG_TAG);
		}

		// show request failed without retry dialog
		@ASkipExceptions
		public static synchronized void showRequestFailedWithotRetryDialog(final String error) {
			// Same flow as showRequestFailedDialog, but under
			// REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG);
			final RequestFailedWithoutRetryDialog dialog = RequestFailedWithoutRetryDialog.newInstance(error);
			showDialog(ft, dialog, REQUEST_FAILED_WITHOUT_RETRY_DIALOG_TAG);
		}

		// show info dialog
		@ASkipExceptions
		public static synchronized void showInfoDialog(final int title, final int description, final String... args) {
			// title and description are ints passed to the factory alongside args. When the caller
			// passes no extra strings, args arrives as an empty array, not null.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, INFO_DIALOG_TAG);
			final InfoDialog dialog = InfoDialog.newInstance(title, description, args);
			showDialog(ft, dialog, INFO_DIALOG_TAG);
		}

		// show leave posting dialog
		@ASkipExceptions
		public static synchronized void showLeavePostingDialog(final String pageType) {
			// pageType is forwarded to the dialog unchanged.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, LEAVE_POSTING_DIALOG_TAG);
			final LeavePostingDialog dialog = LeavePostingDialog.newInstance(pageType);
			showDialog(ft, dialog, LEAVE_POSTING_DIALOG_TAG);
		}

		// show location services disabled dialog
		@ASkipExceptions
		public static synchronized void showLocationServicesDisabledDialog() {
			// Parameterless factory; the dialog is shown only if no dialog with this tag is
			// recorded or attached.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, LOCATION_SERVICES_DISABLED_DIALOG_TAG);
			final LocationServicesDisabledDialog dialog = LocationServicesDisabledDialog.newInstance();
			showDialog(ft, dialog, LOCATION_SERVICES_DISABLED_DIALOG_TAG);
		}

		// show proxy dialog
		@ASkipExceptions
		public static synchronized void showProxyDialog() {
			// Like the other parameterless dialogs, each call builds a new instance, even when the
			// tag check then suppresses it.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, PROXY_DIALOG_TAG);
			final ProxyDialog dialog = ProxyDialog.newInstance();
			showDialog(ft, dialog, PROXY_DIALOG_TAG);
		}

		// show limits dialog
		@ASkipExceptions
		public static synchronized void showLimitsDialog() {
			// Shown under LIMITS_DIALOG_TAG; repeated calls while it is open are ignored.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, LIMITS_DIALOG_TAG);
			final LimitsDialog dialog = LimitsDialog.newInstance();
			showDialog(ft, dialog, LIMITS_DIALOG_TAG);
		}

		// show warning personals dialog
		@ASkipExceptions
		public static synchronized void showWarningPersonalsDialog(final int switcherId) {
			// switcherId is forwarded to the dialog factory as is.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, WARNING_PERSONALS_DIALOG_TAG);
			final WarningPersonalsDialog dialog = WarningPersonalsDialog.newInstance(switcherId);
			showDialog(ft, dialog, WARNING_PERSONALS_DIALOG_TAG);
		}

		// show personals dialog
		@ASkipExceptions
		public static synchronized void showPersonalsDialog() {
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, PERSONALS_DIALOG_TAG);
			final PersonalsDialog dialog = PersonalsDialog.newInstance();
			showDialog(ft, dialog, PERSONALS_DIALOG_TAG);
		}

		@ASkipExceptions
		public static synchronized void showDesignDialog() {
			// Parameterless, and guarded by DESIGN_DIALOG_TAG like the rest.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, DESIGN_DIALOG_TAG);
			final DesignDialog dialog = DesignDialog.newInstance();
			showDialog(ft, dialog, DESIGN_DIALOG_TAG);
		}

		// show save search dialog
		@ASkipExceptions
		public static synchronized void showSaveSearchDialog(final String query) {
			// query is passed to the dialog factory unchanged.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, SAVE_SEARCH_DIALOG_TAG);
			final SaveSearchDialog dialog = SaveSearchDialog.newInstance(query);
			showDialog(ft, dialog, SAVE_SEARCH_DIALOG_TAG);
		}

		// show switch to perm web view dialog
		@ASkipExceptions
		public static synchronized void showSwitchToPermWebViewDialog() {
			// Paired with dismissSwitchToPermWebViewDialog, which removes the fragment under the
			// same tag.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, SWITCH_TO_PERM_WEB_VIEW_DIALOG_TAG);
			final SwitchToPermWebViewDialog dialog = SwitchToPermWebViewDialog.newInstance();
			showDialog(ft, dialog, SWITCH_TO_PERM_WEB_VIEW_DIALOG_TAG);
		}

		// show error dialog
		@ASkipExceptions
		public static synchronized void showErrorDialog(final int title, final CharSequence error) {
			// title is an int and error a CharSequence, and both go to the factory. A second error
			// while one is open is dropped, not queued. For example, with "error_dialog" already
			// in the set, createSafeTransaction returns null and the second call only produces the
			// debug message "Transaction is null".
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, ERROR_DIALOG_TAG);
			final ErrorDialog errorDialog = ErrorDialog.newInstance(title, error);
			showDialog(ft, errorDialog, ERROR_DIALOG_TAG);
		}

		/**
		 * Paired with dismissProgressDialog; while the progress tag stays in the set, further show
		 * calls have no effect.
		 */
		@ASkipExceptions
		public static synchronized void showProgressDialog() {
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, PROGRESS_DIALOG_TAG);
			final ProgressDialog progressDialog = ProgressDialog.newInstance();
			showDialog(ft, progressDialog, PROGRESS_DIALOG_TAG);
		}

		/**
		 * The Ad is passed to the flag dialog factory as is.
		 */
		@ASkipExceptions
		public static synchronized void showFlagDialog(final Ad ad) {
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, FLAG_DIALOG_TAG);
			final FlagDialog flagDialog = FlagDialog.newInstance(ad);
			showDialog(ft, flagDialog, FLAG_DIALOG_TAG);
		}

		/**
		 * The posting data object is passed to the factory as is.
		 */
		@ASkipExceptions
		public static synchronized void showPostingActionsDialog(final PostedListingData posting) {
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, POSTING_ACTIONS_DIALOG_TAG);
			final PostingActionsDialog dialog = PostingActionsDialog.newInstance(posting);
			showDialog(ft, dialog, POSTING_ACTIONS_DIALOG_TAG);
		}

		/**
		 * body is forwarded to the response dialog unchanged.
		 */
		@ASkipExceptions
		public static synchronized void showFlagResponseDialog(final String body) {
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, FLAG_RESPONSE_DIALOG_TAG);
			final FlagResponseDialog flagResponseDialog = FlagResponseDialog.newInstance(body);
			showDialog(ft, flagResponseDialog, FLAG_RESPONSE_DIALOG_TAG);
		}

		/**
		 * Dismiss methods bypass createSafeTransaction and the tag set. dismissDialog looks only
		 * at the FragmentManager, so it acts even if the tag was never recorded.
		 */
		@ASkipExceptions
		public static synchronized void dismissSwitchToPermWebViewDialog() {
			final FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, SWITCH_TO_PERM_WEB_VIEW_DIALOG_TAG);
		}

		/**
		 * Removes the fragment tagged progress_dialog if one is attached, and does nothing
		 * otherwise.
		 */
		@ASkipExceptions
		public static synchronized void dismissProgressDialog() {
			final FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, PROGRESS_DIALOG_TAG);
		}

		/**
		 * id is not read in the body; it only carries the pit-stop id annotation.
		 */
		@ASkipExceptions
		public static synchronized void dismissLostConnectionDialog(@APitStopId Integer id) {
			final FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, LOST_CONNECTION_DIALOG_TAG);
		}

		/**
		 * Removes any attached error dialog; openedDialogsSet is not touched here.
		 */
		@ASkipExceptions
		public static synchronized void dismissErrorDialog() {
			final FragmentManager fragmentManager = getFragmentManager();
			dismissDialog(fragmentManager, ERROR_DIALOG_TAG);
		}

		// show lost connection dialog
		@ASkipExceptions
		public static synchronized void showLostConnectionDialog(@APitStopId Integer id) {
			// As in dismissLostConnectionDialog, id is not read here and only carries the pit-stop
			// id annotation.
			final FragmentManager fragmentManager = getFragmentManager();
			final FragmentTransaction ft = createSafeTransaction(fragmentManager, LOST_CONNECTION_DIALOG_TAG);
			final LostConnectionDialog lostConnectionDialog = LostConnectionDialog.newInstance();
			showDialog(ft, lostConnectionDialog, LOST_CONNECTION_DIALOG_TAG);
		}


	}

	/**
	 * Every public method from here on forwards to the delegate method with the same name and
	 * signature, under the same pit-stop annotation and resource id. Adding a dialog kind means
	 * adding a tag, a delegate method and one such wrapper.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showProgressDialog() {
		DialogsDelegate.showProgressDialog();
	}

	/**
	 * Both no-locations overloads forward separately; this no-argument form reaches the delegate's
	 * false default.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showNoLocationsDialog() {
		DialogsDelegate.showNoLocationsDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showNoLocationsDialog(boolean extended) {
		DialogsDelegate.showNoLocationsDialog(extended);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showCaptchaDialogV2(final String url, final CaptchaPendingType captchaPendingType) {
		DialogsDelegate.showCaptchaDialogV2(url, captchaPendingType);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPostingActionsDialog(final PostedListingData posting) {
		DialogsDelegate.showPostingActionsDialog(posting);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showContactOwnerDialog(final String name,
                                                           final String[] phones,
                                                           final String mail,
                                                           final String method) {

		DialogsDelegate.showContactOwnerDialog(name, phones, mail, method);
	}


	/**
	 * Unlike the wrappers around it, this overload has no pit-stop annotation and calls the
	 * delegate directly, which then passes a null action.
	 */
	public static synchronized void showUnfavoriteDialog(final Ad ad) {
		DialogsDelegate.showUnfavoriteDialog(ad);
	}

	/**
	 * Two-argument form, used when an action value must reach the dialog.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showUnfavoriteDialog(final Ad ad, final Integer action) {
		DialogsDelegate.showUnfavoriteDialog(ad, action);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showDeleteSavedSearchDialog(final int searchId) {
		DialogsDelegate.showDeleteSavedSearchDialog(searchId);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showRequestFailedDialog(final String error) {
		DialogsDelegate.showRequestFailedDialog(error);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showRequestFailedWithotRetryDialog(final String error) {
		DialogsDelegate.showRequestFailedWithotRetryDialog(error);
	}

	/**
	 * The varargs are forwarded as one array, so the delegate receives the same elements.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showInfoDialog(final int title, final int description, final String... args) {
		DialogsDelegate.showInfoDialog(title, description, args);
	}

	/**
	 * Dismissal goes through the same pit-stop annotation as showing.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void dismissProgressDialog() {
		DialogsDelegate.dismissProgressDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showErrorDialog(final int title, final CharSequence error) {
		DialogsDelegate.showErrorDialog(title, error);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLeavePostingDialog(final String pageType) {
		DialogsDelegate.showLeavePostingDialog(pageType);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLocationServicesDisabledDialog() {
		DialogsDelegate.showLocationServicesDisabledDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showProxyDialog() {
		DialogsDelegate.showProxyDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLimitsDialog() {
		DialogsDelegate.showLimitsDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showWarningPersonalsDialog(final int switcherId) {
		DialogsDelegate.showWarningPersonalsDialog(switcherId);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPersonalsDialog() {
		DialogsDelegate.showPersonalsDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showDesignDialog() {
		DialogsDelegate.showDesignDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showSaveSearchDialog(final String query) {
		DialogsDelegate.showSaveSearchDialog(query);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showSwitchToPermWebViewDialog() {
		DialogsDelegate.showSwitchToPermWebViewDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void dismissSwitchToPermWebViewDialog() {
		DialogsDelegate.dismissSwitchToPermWebViewDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void dismissErrorDialog() {
		DialogsDelegate.dismissErrorDialog();
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showEditSearchDialog(final Search search) {
		DialogsDelegate.showEditSearchDialog(search);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showAreasDialog(final String locationLink) {
		DialogsDelegate.showAreasDialog(locationLink);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showPhotoUploadDialog(int actionId) {
		DialogsDelegate.showPhotoUploadDialog(actionId);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showMoPubDialog() {
		DialogsDelegate.showMoPubDialog();
	}


	//region Lost connection
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showLostConnectionDialog(@APitStopId final Integer id) {
		// id is passed through so that the annotated parameter on the delegate receives it;
		// neither method uses it otherwise.
		DialogsDelegate.showLostConnectionDialog(id);
	}

	/**
	 * Mirror of showLostConnectionDialog, acting on LOST_CONNECTION_DIALOG_TAG.
	 */
	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void dismissLostConnectionDialog(@APitStopId final Integer id) {
		DialogsDelegate.dismissLostConnectionDialog(id);
	}
	//endregion


	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showFlagDialog(final Ad ad) {
		DialogsDelegate.showFlagDialog(ad);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showFlagResponseDialog(final String body) {
		DialogsDelegate.showFlagResponseDialog(body);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
	public static synchronized void showNoReplyDialog(final String url) {
		DialogsDelegate.showNoReplyDialog(url);
	}

	/**
	 * Returns a fresh, uncommitted transaction only when a show may proceed, and null otherwise.
	 * Returning null abandons the transaction already begun, which has no effect because it is
	 * never committed.
	 */
	private static FragmentTransaction createSafeTransaction(final FragmentManager fragmentManager, final String tag) {
		// A null manager means there is no front activity, so nothing can be shown.
		final FragmentTransaction ft = fragmentManager != null ? fragmentManager.beginTransaction() : null;
		if (ft == null) {
			return null;
		}

		// Checked first because the tag is in the set from showDialog until the close listener
		// runs. That covers the gap before the asynchronously committed fragment becomes findable
		// by tag.
		if (getOpenedDialogsSet().contains(tag)) {
			// Canceled because dialog is already opened
			return null;
		}

		// Also catches fragments the manager holds without a set entry. For instance, the
		// FragmentManager restores fragments after process recreation, when the static set starts
		// empty.
		final Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			// Canceled because fragment is already created
			return null;
		}

		return ft;
	}

	/**
	 * Builds a transaction that removes the fragment with this tag. It returns null when there is
	 * no manager or no such fragment, so dismissing an absent dialog does nothing.
	 */
	private static FragmentTransaction createSafeDismissTransaction(final FragmentManager fragmentManager, final String tag) {
		final FragmentTransaction ft = fragmentManager != null ? fragmentManager.beginTransaction() : null;
		if (ft == null) {
			return null;
		}

		final Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			// Removal only: the tag stays in openedDialogsSet unless the dialog's close listener
			// removes it.
			ft.remove(fragment);
		} else {
			// canceled because there is no dialog to remove
			return null;
		}

		return ft;
	}

	private static void dismissDialog(final FragmentManager fragmentManager, final String tag) {
		// A null transaction means there is nothing to remove.
		final FragmentTransaction ft = createSafeDismissTransaction(fragmentManager, tag);
		if (ft != null) {
			try {
				// A plain commit throws IllegalStateException once the activity has saved its
				// state. That and any other exception are swallowed, and the dialog then stays.
				ft.commit();
			} catch (Exception e) {}
		}
	}

	/**
	 * ft is null whenever createSafeTransaction refused; nothing is shown then, and only debug
	 * builds log it.
	 */
	private static void showDialog(final FragmentTransaction ft, final BaseDialog dialog, final String tag) {
		if (ft != null) {
			try {
				// The tag is recorded before show, so a show request arriving while the commit is
				// still pending is already refused.
				getOpenedDialogsSet().add(tag);

				// The listener is built with this tag and removes whichever tag it is given on
				// close, which frees the slot for the next dialog of this kind.
				dialog.setOnCloseListener(new BaseDialog.DialogInterfaceEx(tag) {
					@Override
					public void close(final String tag) {
						getOpenedDialogsSet().remove(tag);
					}
				});

				dialog.show(ft, tag);
			} catch (Exception e) {
				// Undoes the earlier add, so a failed show does not block this dialog kind for the
				// rest of the process.
				getOpenedDialogsSet().remove(tag);

				// Errors are logged only in debug builds; in release builds they are silent.
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, null, e);
				}
			}
		} else if (VelvetroApplication.DEBUG) {
			// Reached on every refused show: no activity, tag already recorded, or fragment
			// already present.
			Logger.d(TAG, "Transaction is null");
		}
	}

	/**
	 * Null when no front activity is held. Every caller passes that null on, and both
	 * createSafeTransaction and createSafeDismissTransaction turn it into a null transaction.
	 */
	private static FragmentManager getFragmentManager() {
		final FragmentActivity fragmentActivity = getFrontActivity();
		return fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null;
	}

	private static BaseActivity getFrontActivity() {
		// Casts the stored Object to BaseActivity; a null field gives null.
		return (BaseActivity) frontActivity;
	}

	private static HashSet<String> getOpenedDialogsSet() {
		// Single access point for the shared tag set used by showDialog, the close listener and
		// createSafeTransaction.
		return openedDialogsSet;
	}
}
