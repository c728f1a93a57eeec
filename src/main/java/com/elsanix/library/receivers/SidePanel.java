/*
 * Handles actions chosen in the navigation drawer. performAction maps each DrawerItem id to a
 * dialog, a preference change, a broadcast, a file copy, a plugin call or a page method. Many page
 * methods only build an AspectJ join point and hand it to NotificationsAspect, MainThreadAspect or
 * ZendeskAspect advice. Their real bodies sit in static _aroundBody methods, reached through
 * AjcClosure objects. Reads of frontActivity go through FieldAccessorAspect lookup code rather
 * than the field itself. Pages that need an activity either check for one or use
 * pickFrontActivity, which polls on a background thread and reports to an ActivityPickListener.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.SearchRecentSuggestions;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.common.ZendeskNotifications;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.async.LowPriorityThread;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.services.ZendeskHelpCenter;
import com.velvetro.aspects.annotations.services.ZendeskRequest;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.services.ZendeskAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.ToastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_side_panel_actions)
public final class SidePanel {

	/**
	 * Package-private so SidePanel$1 can log under the same tag.
	 */
	static final String TAG = SidePanel.class.getSimpleName();

	/**
	 * Given as the delay of each of the four AMainThread annotations in this class that set one.
	 */
	private static final int DELAY_BEFORE_PAGE_OPEN = 400;

	/**
	 * Static join point descriptors, one per advised constructor, method or field read, filled by
	 * ajc$preClinit. tjp_1 and tjp_4 both describe the frontActivity read: getFrontActivity uses
	 * tjp_1 and licencesPage_aroundBody6 uses tjp_4.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;

	/**
	 * No shown code assigns this field. Reads are resolved by the frontActivity advice methods,
	 * which look the value up in FieldAccessorAspect caches by the annotation's vvalue.
	 */
	@AFieldAccessor(vvalue = R.string.field_front_activity)
	private Object frontActivity;

	/**
	 * Filled lazily by getDbHelper on first use.
	 */
	private ContentSourceConfig contentSourceConfig;

	static {
		// Must run before any constructor, because the constructor passes ajc$tjp_0 to
		// Factory.makeJP.
		ajc$preClinit();
	}

	public SidePanel() {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	// Registers the join point descriptors used by the aspects.
	private static void ajc$preClinit() {
		Factory factory = new Factory("SidePanel.java", SidePanel.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.elsanix.library.receivers.SidePanel", "", "", ""), 47);
		ajc$tjp_1 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.SidePanel", "java.lang.Object"), 55);
		ajc$tjp_10 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "showReplyTemplatesPage", "com.elsanix.library.receivers.SidePanel", "", "", "",
				"void"), 321);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "helpRegardingCraigslistPage", "com.elsanix.library.receivers.SidePanel", "", "", "",
				"void"), 286);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "openInBrowser", "com.elsanix.library.receivers.SidePanel", "java.lang.String", "url",
				"", "void"), 294);
		ajc$tjp_4 = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.SidePanel", "java.lang.Object"), 299);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "licencesPage", "com.elsanix.library.receivers.SidePanel", "", "", "", "void"), 297);
		ajc$tjp_6 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "rateThisApp", "com.elsanix.library.receivers.SidePanel", "", "", "", "void"), 305);
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "zendeskRequest", "com.elsanix.library.receivers.SidePanel",
				"android.app.Activity:java.lang.String", "activity:requestId", "", "void"), 309);
		ajc$tjp_8 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "zendeskFAQs", "com.elsanix.library.receivers.SidePanel", "android.app.Activity",
				"activity", "", "void"), 315);
		ajc$tjp_9 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "shareThisApp", "com.elsanix.library.receivers.SidePanel", "", "", "", "void"), 318);
	}

	/**
	 * The body only hands a join point to NotificationsAspect before advice, so whatever the
	 * action does happens in that advice.
	 */
	@ANotify(vvalue = R.string.receiver_rate_this_app)
	public void rateThisApp() {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	/**
	 * Same pattern as rateThisApp, with a different ANotify value.
	 */
	@ANotify(vvalue = R.string.receiver_share)
	public void shareThisApp() {
		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	/**
	 * Callback for pickFrontActivity. SidePanel$1 calls success with the found activity, or fail
	 * when none turned up in time, and calls neither when the listener is null.
	 */
	interface ActivityPickListener {
		void success(Activity activity);

		void fail();
	}

	/**
	 * Keeps the config after the first call, so later calls reuse the same ContentSourceConfig.
	 */
	private BaseDbHelper getDbHelper() {
		if (contentSourceConfig == null)
			contentSourceConfig = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance());
		return contentSourceConfig.getDbHelper();
	}

	/**
	 * Both overloads ignore section, and position too, and act only on the item.
	 */
	public void onNavigationDrawerItemSelected(Object section, DrawerItem item) {
		performAction(item);
	}

	public void onNavigationDrawerItemSelected(Object section, DrawerItem item, Integer position) {
		performAction(item);
	}

	/**
	 * Cases compare the DrawerItem id with string resource ids. An id with no matching case does
	 * nothing.
	 */
	private void performAction(DrawerItem item) {
		switch (item.getId()) {
			case R.string.id_drawer_buy: {
				DialogsManager.showLimitsDialog();
				break;
			}
			case R.string.id_drawer_rate_this_app: {
				rateThisApp();
				break;
			}
			case R.string.id_drawer_share_this_app: {
				shareThisApp();
				break;
			}
			// Help and contact need an Activity, so they go through pickFrontActivity. The
			// listener then fills support fields and opens the FAQ page (SidePanel$2) or a new
			// request (SidePanel$3).
			case R.string.id_drawer_help_with_this_app: {
				pickFrontActivity(new SidePanel$2(this));
				break;
			}
			case R.string.id_drawer_contact_us: {
				pickFrontActivity(new SidePanel$3(this));
				break;
			}
			case R.string.id_drawer_reply_templates: {
				showReplyTemplatesPage();
				break;
			}
			case R.string.id_drawer_help_regarding_craigslist: {
				helpRegardingCraigslistPage();
				break;
			}
			case R.string.id_drawer_licenses: {
				licencesPage();
				break;
			}
			case R.string.id_drawer_clear_recent_searches: {
				// Clears the saved search suggestions for that provider authority, then confirms
				// with a toast.
				Context context = CraigslistApplication_.getInstance();
				SearchRecentSuggestions suggestions = new SearchRecentSuggestions(context,
						"com.brisatia.googleplay.craig.freever.provider.SuggestionsContentProvider", 1);
				suggestions.clearHistory();
				ToastManager.getInstance(context).showToast(R.string.common_done);
				break;
			}
			case R.string.id_drawer_exception: {
				// The flag is stored before the broadcast is sent. For a package a.b the action
				// string becomes a.b.ACTION_CRASH.
				Prefs.i().p().crashed().put(true);
				final Context context = CraigslistApplication_.getInstance();
				final Intent crashIntent = new Intent(context.getPackageName() + ".ACTION_CRASH");
				context.sendBroadcast(crashIntent);
				break;
			}
			case R.string.id_drawer_my_accounts: {
				if(VelvetroApplication.DEBUG)
					Logger.d(TAG, "id_drawer_my_accounts");
				ToastManager.getInstance().showToast(R.string.common_not_supported);
				break;
			}
			case R.string.id_drawer_dump_db: {
				// Copies the database file from the data directory to a file with the same name at
				// the external storage root. For a database named x.db, the copy lands at external
				// storage/x.db.
				File sd = Environment.getExternalStorageDirectory();
				File data = Environment.getDataDirectory();

					BaseDbHelper dbHelper = getDbHelper();
					String currentDBPath = "/data/com.brisatia.googleplay.craig.freever/databases/"
							+ dbHelper.getDatabaseName();
					String backupDBPath = dbHelper.getDatabaseName();
					File currentDB = new File(data, currentDBPath);
					File backupDB = new File(sd, backupDBPath);

					FileChannel src = null;
					FileChannel dst = null;
					try {
						src = new FileInputStream(currentDB).getChannel();
						dst = new FileOutputStream(backupDB).getChannel();
						// Passing position 0 and src.size() copies the whole source file into the
						// start of the destination.
						dst.transferFrom(src, 0, src.size());
						// Closed here on success. The finally block closes them again, so a
						// failure mid-copy still releases both channels.
						src.close();
						dst.close();
						if(VelvetroApplication.DEBUG) {
							Logger.d(TAG,
									"Pull DB using following command: adb pull " + backupDB + " " + "~/");
						}
						ToastManager.getInstance().showToast("DB Exported!");
					} catch (IOException e) {
						// A failed copy is only logged, and only in debug builds; no toast is
						// shown.
						if(VelvetroApplication.DEBUG)
							Logger.e(TAG, null, e);
					} finally {
						StreamUtils.silentClose(src);
						StreamUtils.silentClose(dst);
					}
				break;
			}
			case R.string.id_drawer_mopub: {
				DialogsManager.showMoPubDialog();
				break;
			}
			case R.string.id_drawer_proxy: {
				DialogsManager.showProxyDialog();
				break;
			}
			case R.string.id_drawer_uber_proxy: {
				// The plugin is fetched by class from LLAgentsClient on every selection.
				getUberProxyRestPlugin().enableProxy("SidePanel");
				ToastManager.getInstance().showToast(R.string.toast_uber_proxy_activated);
				break;
			}
			case R.string.id_drawer_location_timeout: {
				// Zero is the smallest timestamp, so the stored last success becomes as old as it
				// can be.
				Prefs.i().p().lastSuccessLocationTimestamp().put(0L);
				ToastManager.getInstance().showToast(R.string.toast_auto_location_timout);
				break;
			}

		}
	}

	private UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
		// The cast throws ClassCastException if the plugin returned does not implement
		// UberProxyRestPluginV2Interface.
		return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	public void showReplyTemplatesPage() {
		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	/**
	 * The body, licencesPage_aroundBody6, reaches MainThreadAspect through SidePanel$AjcClosure7
	 * with state [panel, join point].
	 */
	@AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
	private void licencesPage() {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
		MainThreadAspect aspect = MainThreadAspect.aspectOf();
		Object[] closureArgs = {this, point};
		aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure7(closureArgs), point);
	}

	/**
	 * Checks the front activity through the tjp_4 field-read advice before starting
	 * OpenSourceLicensesActivity_. With no activity, nothing opens.
	 */
	static final void licencesPage_aroundBody6(SidePanel panel, JoinPoint point) {
		if(VelvetroApplication.DEBUG)
			Logger.d(TAG, "id_drawer_licenses");
		JoinPoint fieldPoint = Factory.makeJP(ajc$tjp_4, panel, panel);
		if (frontActivity_aroundBody5$advice(panel, panel, fieldPoint, FieldAccessorAspect.aspectOf(), null, fieldPoint) != null) {
			OpenSourceLicensesActivity_.intent(panel.getFrontActivity()).start();
		}
	}

	/**
	 * The finally block runs ZendeskAspect after advice with the same activity and requestId,
	 * whether the main-thread advice returns or throws.
	 */
	@AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
	@ZendeskRequest
	public void zendeskRequest(Activity activity, String requestId) {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, activity, requestId);
		try {
			MainThreadAspect aspect = MainThreadAspect.aspectOf();
			Object[] closureArgs = {this, activity, requestId, point};
			aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure9(closureArgs),
					point);
		} finally {
			ZendeskAspect.aspectOf().ajc$after$com_velvetro_aspects_services_ZendeskAspect$8$3f848691(activity, requestId);
		}
	}

	/**
	 * Cancels notifications through ZendeskNotifications using the application context, so
	 * activity must be non-null here.
	 */
	static final void zendeskRequest_aroundBody8(SidePanel panel, Activity activity, String requestId, JoinPoint point) {
		ZendeskNotifications.cancelAllNotify(activity.getApplicationContext());
	}

	/**
	 * Same try/finally shape as zendeskRequest, but the ZendeskAspect after advice takes only the
	 * activity.
	 */
	@AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
	@ZendeskHelpCenter
	public void zendeskFAQs(Activity activity) {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, activity);
		try {
			MainThreadAspect aspect = MainThreadAspect.aspectOf();
			Object[] closureArgs = {this, activity, point};
			aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure11(closureArgs),
					point);
		} finally {
			ZendeskAspect.aspectOf().ajc$after$com_velvetro_aspects_services_ZendeskAspect$7$2d321ece(activity);
		}
	}

	static final void zendeskFAQs_aroundBody10(SidePanel panel, Activity activity, JoinPoint point) {
		// The help center page is opened by the Zendesk aspect.
	}


	/**
	 * The body runs via SidePanel$AjcClosure3 inside MainThreadAspect advice.
	 */
	@AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
	public void helpRegardingCraigslistPage() {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		MainThreadAspect aspect = MainThreadAspect.aspectOf();
		Object[] closureArgs = {this, point};
		aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure3(closureArgs), point);
	}

	/**
	 * Opens the help page only when a front activity exists. The url goes to openInBrowser and
	 * from there to NotificationsAspect as a join point argument.
	 */
	static final void helpRegardingCraigslistPage_aroundBody2(SidePanel panel, JoinPoint point) {
		if (panel.getFrontActivity() != null) {
			panel.openInBrowser("http://www.craigslist.org/about/help");
		}
	}

	@ANotify(vvalue = R.string.receiver_activity_main)
	public void openInBrowser(String url) {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, url);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	/**
	 * Returns whatever the tjp_1 field-read advice resolves, cast to Activity. It returns null
	 * when no cache holds a value and assignDefValue gives none.
	 */
	public Activity getFrontActivity() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		return (Activity) frontActivity_aroundBody1$advice(this, this, point, FieldAccessorAspect.aspectOf(), null,
				point);
	}

	private static final Object frontActivity_aroundBody0(SidePanel panel, SidePanel target, JoinPoint point) {
		return target.frontActivity;
	}

	// Resolves the annotated field from the accessor aspect's caches.
	private static final Object frontActivity_aroundBody1$advice(SidePanel panel, SidePanel target, JoinPoint point,
			FieldAccessorAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
		// vvalue is the annotation's resource id, or -1 when there is no annotation. persistent is
		// 1 unless an annotation sets persistent to false.
		AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(advisedPoint);
		int vvalue;
		if (accessor != null) {
			vvalue = accessor.vvalue();
		} else {
			vvalue = -1;
		}
		if (accessor != null) {
			accessor.weakReference();
		}
		int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
		Object activity = null;
		// Lookup order is the weak-reference cache, then FieldsStatesStorage when persistent, then
		// the strong cache, then the activity-state key. A vvalue of zero or less skips all of
		// these lookups.
		if (vvalue > 0) {
			Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
					.get(vvalue);
			if (cachedReference != null) {
				WeakReference reference = (WeakReference) cachedReference;
				// A weak-cache hit returns here even when its referent is gone, and assignDefValue
				// then gets null.
				return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
			}
			Object cachedValue;
			if (persistent != 0 && (cachedValue = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
				return aspect.assignDefValue(vvalue, cachedValue);
			}
			cachedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
					.get(vvalue);
			if (cachedValue != null) {
				return aspect.assignDefValue(vvalue, cachedValue);
			}
			// The state key looks up the activity held under field_front_activity and maps its
			// class name to an ActivityStateType. It gives UNDEFINED when that activity is gone or
			// has no recorded state, and this result bypasses assignDefValue.
			if (vvalue == R.string.field_front_activity_state) {
				WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
						.get(R.string.field_front_activity);
				if (reference != null) {
					activity = (Activity) reference.get();
				}
				if (activity != null) {
					String name = activity.getClass().getName();
					ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
							.get(name);
					return type == null ? ActivityStateType.UNDEFINED : type;
				}
				return ActivityStateType.UNDEFINED;
			}
		}
		// Reached when vvalue is zero or less, or when every lookup missed. The value then comes
		// from assignDefValue given null.
		return aspect.assignDefValue(vvalue, null);
	}

	private static final Object frontActivity_aroundBody4(SidePanel panel, SidePanel target, JoinPoint point) {
		return target.frontActivity;
	}

	// Resolves the annotated field from the accessor aspect's caches.
	private static final Object frontActivity_aroundBody5$advice(SidePanel panel, SidePanel target, JoinPoint point,
			FieldAccessorAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
		// Same lookup as frontActivity_aroundBody1$advice. licencesPage_aroundBody6 calls this
		// copy with the tjp_4 join point.
		AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(advisedPoint);
		int vvalue;
		if (accessor != null) {
			vvalue = accessor.vvalue();
		} else {
			vvalue = -1;
		}
		if (accessor != null) {
			accessor.weakReference();
		}
		int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
		Object activity = null;
		if (vvalue > 0) {
			Object cachedReference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
					.get(vvalue);
			if (cachedReference != null) {
				WeakReference reference = (WeakReference) cachedReference;
				return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
			}
			Object cachedValue;
			if (persistent != 0 && (cachedValue = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
				return aspect.assignDefValue(vvalue, cachedValue);
			}
			cachedValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
					.get(vvalue);
			if (cachedValue != null) {
				return aspect.assignDefValue(vvalue, cachedValue);
			}
			if (vvalue == R.string.field_front_activity_state) {
				WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
						.get(R.string.field_front_activity);
				if (reference != null) {
					activity = (Activity) reference.get();
				}
				if (activity != null) {
					String name = activity.getClass().getName();
					ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
							.get(name);
					return type == null ? ActivityStateType.UNDEFINED : type;
				}
				return ActivityStateType.UNDEFINED;
			}
		}
		return aspect.assignDefValue(vvalue, null);
	}

	/**
	 * Returns at once. The listener is called later from SidePanel$1 after up to about 2000 ms of
	 * polling on a LowPriorityThread, so the sleeps stay off the caller's thread.
	 */
	public void pickFrontActivity(final ActivityPickListener pickListener) {
		Runnable pickFrontActivityThread = new SidePanel$1(this, pickListener);
		LowPriorityThread pickFrontActivityThreadExecutor = new LowPriorityThread(pickFrontActivityThread);
		pickFrontActivityThreadExecutor.start();
	}

}
