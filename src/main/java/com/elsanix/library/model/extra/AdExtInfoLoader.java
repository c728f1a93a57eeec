/*
 * Loads the full details of an ad in the background and hands them to a listener and, unless
 * canceled, to a weakly held view. load picks the href to request and starts a background job that
 * asks the API client for a fresh ad. The result callback stores the returned ad, updates the view
 * and reports success or failure. cancel sets a flag that is checked both before the request and
 * when the result arrives, and it also stops the running job. A static pause flag guarded by a
 * shared lock is set through setPauseWork, which wakes any threads waiting on that lock when the
 * flag is cleared.
 */
package com.elsanix.library.model.extra;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.kotlin.BackgroundAspectCoreKt;
import com.velvetro.common.kotlin.ContinuationResult;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ExceptionsKt;

public final class AdExtInfoLoader {

	private static final String TAG = AdExtInfoLoader.class.getSimpleName();

	private static final Object pauseWorkLock = new Object();
	/**
	 * Shared by all loader instances; it is written only inside setPauseWork while holding
	 * pauseWorkLock.
	 */
	private static boolean pauseWork = false;

	/**
	 * Held weakly so a pending load does not keep the view alive; null when the constructor got no
	 * target.
	 */
	private WeakReference<AdView> adViewRef;
	private final String categoryHref;
	private Ad ad;
	/**
	 * Set by cancel and never reset; checked before the network request and again before the view
	 * is updated.
	 */
	private boolean canceled;
	/**
	 * Handle of the background job started by load, cleared by cancel; each call to load that
	 * starts a job overwrites it.
	 */
	private Job job;


	public static void setPauseWork(boolean fromParsingStatus) {
		synchronized (getPauseWorkLock()) {
			pauseWork = fromParsingStatus;
			// Only a change to false triggers notifyAll; setting true just records the flag.
			if (!isPauseWork()) {
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "notifyAll");
				getPauseWorkLock().notifyAll();
			}
		}
	}

	public interface LoaderListener {
		void onSuccess(Ad ad, boolean canceled);
		void onFail();
	}

	public AdExtInfoLoader(AdView target, Ad ad, String categoryHref) {
		this.ad = ad;
		this.categoryHref = categoryHref;
		this.adViewRef = target != null ? new WeakReference<>(target) : null;
	}

	public void cancel() {
		canceled = true;
		if (job != null) {
			if (VelvetroApplication.DEBUG) Logger.d(TAG + ".BackgroundAspectV2", "Cancel load for ad " + (ad != null ? ad.getLink() : "0"));
			// canceled is already true at this point, so a result that still arrives is not shown
			// on the view.
			job.cancel(ExceptionsKt.CancellationException("Cancel load for ad", null));
			job = null;
		}
	}

	public void load(LoaderListener listener) {
		Ad ad = getAd();
		String categoryHrefSend = getCategoryHref();
		// the loader's own href wins over the one stored in the ad
		String categoryHref = !TextUtils.isEmpty(categoryHrefSend) ? categoryHrefSend : ad != null ? ad.getCategoryHref() : null;
		if (VelvetroApplication.DEBUG) Logger.d(TAG, "loader href: " + categoryHrefSend + ", ad href: " + (ad != null ? ad.getCategoryHref() : null));
		// Nothing is started when there is no ad, the ad is already loaded, or neither href is
		// available; the listener is then never called.
		if (ad != null && !ad.isLoaded() && !TextUtils.isEmpty(categoryHref)) {
			final String finalCategoryHref = categoryHref;
			// The first lambda runs in the background and its result or failure is passed to the
			// second.
			job = BackgroundAspectCoreKt.callInBackground(() -> fetchAdForHref(finalCategoryHref), result -> deliverResult(listener, result));
		}
	}

	private Ad fetchAdForHref(String href) {
		// A cancel that landed before the job ran skips the network call and returns the current
		// ad unchanged.
		if (isCanceled()) {
			if (VelvetroApplication.DEBUG) Logger.d(TAG, "postponed but anyway canceled");
			return getAd();
		}
		Ad currAd = getAd();
		String categoryHrefCurrent = currAd != null ? currAd.getCategoryHref() : null;
		if (VelvetroApplication.DEBUG) Logger.d(TAG, "Current Ad href: " + currAd.getCategoryHref());
		if (VelvetroApplication.DEBUG) Logger.d(TAG, "Requested Ad href: " + href);
		Ad newAd = getApiClient().requestAd(currAd, href);
		// If the response carries no category href, the one from the ad being refreshed is kept: a
		// fetched ad with an empty href takes the previous ad's non-empty href.
		if (newAd != null && TextUtils.isEmpty(newAd.getCategoryHref()) && !TextUtils.isEmpty(categoryHrefCurrent)) {
			newAd.setCategoryHref(categoryHrefCurrent);
		}
		if (VelvetroApplication.DEBUG) Logger.d(TAG, "New Ad href: " + newAd.getCategoryHref());
		return newAd;
	}

	private void deliverResult(LoaderListener listener, ContinuationResult<Ad> task) {
		// A faulted task reports only onFail; the stored ad and the view are left as they were.
		if (task.isFaulted()) {
			listener.onFail();
			return;
		}
		Ad newAd = task.getResult();
		// The ad is stored even after a cancel, so getAd and isLoaded reflect the fetched result,
		// and the listener learns of the cancel through its flag.
		setAd(newAd);
		boolean canceled = isCanceled();
		if (!canceled) {
			AdView target = getTargetView();
			if (target != null) {
				target.hideProgressBar();
				target.setData(newAd);
			}
		}
		listener.onSuccess(newAd, canceled);
	}

	private ApiClient getApiClient() {
		return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
	}

	public Ad getAd() {
		return ad;
	}

	private void setAd(Ad ad) {
		this.ad = ad;
	}

	private boolean isCanceled() {
		return canceled;
	}

	public boolean isLoaded() {
		Ad ad = getAd();
		return ad != null && ad.isLoaded();
	}

	private AdView getTargetView() {
		return adViewRef != null ? adViewRef.get() : null;
	}

	private String getCategoryHref() {
		return categoryHref;
	}

	private static boolean isPauseWork() {
		return pauseWork;
	}

	private static Object getPauseWorkLock() {
		return pauseWorkLock;
	}

}
