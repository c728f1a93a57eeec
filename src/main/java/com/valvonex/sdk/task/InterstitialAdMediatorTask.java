/*
 * Tries mediated interstitial ads in list order until one loads, returning a CustomEventConfig for
 * the winner together with every ad tried up to it. Each candidate custom event is built by
 * CustomEventFactory and must first be reserved through CustomEventReservations; an instance that
 * is already reserved is skipped. A nested loader task calls loadInterstitialAd and turns the load
 * callbacks into a TaskResult under the ad's own timeout. On success the reservation is kept and
 * loaded pings are sent. On a load failure the reservation is released and the loop continues,
 * ending in NO_FILL when no ad remains.
 */
package com.valvonex.sdk.task;

import android.content.Context;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexSdk;
import com.valvonex.sdk.customevent.CustomEventAd;
import com.valvonex.sdk.customevent.CustomEventFactory;
import com.valvonex.sdk.customevent.CustomEventInterstitial;
import com.valvonex.sdk.customevent.CustomEventLoadListener;
import com.valvonex.sdk.customevent.CustomEventReservations;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.UrlPinger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialAdMediatorTask extends BaseTask<CustomEventConfig> {

    private final static String LOG_TAG = "InterstitialAdMediatorTask";

    private List<CustomEventAd> adList = new ArrayList<>();
    /**
     * Holds the caller's map itself, and the loader writes the request id into it.
     */
    private Map<String, Object> extras = new HashMap<>();
    private Context context;
    private String requestId;

    public InterstitialAdMediatorTask(Context context, String requestId, List<CustomEventAd> adList,
            Map<String, Object> extras) {

        super(LOG_TAG);
        this.context = context;
        this.requestId = requestId;
        this.adList = adList;
        this.extras = extras;

        // Bounds the whole pass over all ads; each attempt also has its own per-ad load timeout.
        withTimeout(AppConfig.getMediationTimeout());

    }

    @Override
    public void doDestroy() {
        adList = null;
        context = null;
    }

    @Override
    protected void doWork() {

        // An ad is added here before it is attempted, so ads skipped for a held reservation or
        // missing adapters still reach the list handed to CustomEventConfig. Example: if A is
        // skipped, B fails and C loads, the list is [A, B, C].
        List<CustomEventAd> customEventAds = new ArrayList<>();

        for (final CustomEventAd ad: adList) {

            customEventAds.add(ad);

            // Ads without direct data need the mediation adapters to be initialized
            if (ad.getDirectAdData() != null || ValvonexSdk.getAdaptersInitialized()) {

                CustomEventInterstitial customEvent = null;
                try {

                    customEvent = CustomEventFactory.createInterstitial(ad);

                    if (customEvent != null) {
                        Logger.debug(LOG_TAG,
                                "Found custom event class " + customEvent.getClass().getName());

                        // If reserve returns false, the instance is already held, so the ad is
                        // passed over without loading; the continue inside the try goes straight
                        // to the next ad.
                        if (!CustomEventReservations.reserve(customEvent)) {
                            Logger.warn(LOG_TAG, "Custom event already reserved.  Trying next ad.");
                            continue;
                        }

                        Logger.debug(LOG_TAG, "Reserved custom event for " + requestId + " in preparation to load custom event");

                        final CustomEventInterstitial customEventFinal = customEvent;

                        BaseTask<Void> loaderTask =
                                new BaseTask<Void>(LOG_TAG + "_customEventLoaderTask") {

                                    @Override
                                    protected void doWork() {

                                        // The listener is a local variable here, so there is
                                        // nothing to clear on destroy.
                                        CustomEventLoadListener loadListener = new CustomEventLoadListener() {
                                            @Override
                                            public void onAdFailedToLoad(Reason reason) {
                                                Logger.debug(LOG_TAG, "Custom event onAdFailedToLoad() called with reason: " + reason);
                                                setResult(TaskResult.failed(
                                                        reason, "Custom event failed to load ad"));
                                            }

                                            @Override
                                            public void onAdLoaded() {
                                                Logger.debug(LOG_TAG, "Custom event onAdLoaded() called");
                                                setResult(TaskResult.success(null));
                                            }
                                        };

                                        // Written into the shared extras before each attempt.
                                        extras.put("valvonexRequestId", requestId);
                                        // Attempt pings are sent before the adapter is called,
                                        // even if it then throws.
                                        UrlPinger.sendPings(ad.getAttemptPingUrls());

                                        try {
                                            customEventFinal.loadInterstitialAd(context, loadListener, ad.getServerParams(), extras, ad.getAdData());
                                        }
                                        catch (Exception ex) {
                                            // A synchronous throw from the adapter becomes a
                                            // failed result instead of escaping the loader.
                                            setResult(TaskResult.failed(Reason.CUSTOM_EVENT_ERROR,
                                                    "Exception calling loadAd() on custom event: " + ex.toString()));
                                        }

                                    }
                                };

                        loaderTask.withTimeout(ad.getLoadTimeout());
                        loaderTask.run();

                        // Waits for the loader's result, which a callback may set after
                        // loadInterstitialAd has returned.
                        TaskResult<Void> taskResult = loaderTask.waitForResult();
                        loaderTask.destroy();

                        if (taskResult.isOk()) {
                            // Loaded pings go out only for the winning ad, before the success
                            // result is set.
                            UrlPinger.sendPings(ad.getLoadedPingUrls());
                            // The reservation is not released on success; it stays on the instance
                            // placed in the returned config.
                            setResult(TaskResult.success(new CustomEventConfig(
                                    customEvent, ad, customEventAds)));

                            return;

                        }
                        else {
                            Logger.debug(LOG_TAG, "Unreserving custom event for " + requestId + " because it failed to load");
                            // Released before throwing so this instance can be reserved again.
                            CustomEventReservations.release(customEvent);
                            // Caught by the TaskException handler below, which only logs, because
                            // the reservation has already been released.
                            throw new TaskException(taskResult.getReason(), taskResult.getMessage());
                        }

                    }
                    else {
                        Logger.error(LOG_TAG, "Cannot load ad because custom event did not return an instance.  Trying next ad.");
                    }
                }
                catch (ClassNotFoundException ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because custom event class "
                            + ad.getClassName() + " cannot be found.  Trying next ad.");
                }
                catch (NoSuchMethodException ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because custom event does not implement getInstance().  Trying next ad.");
                }
                catch (InvocationTargetException ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because getInstance() in custom event threw exception.  Trying next ad.");
                }
                catch (IllegalAccessException ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because getInstance() threw IllegalAccessException.  Trying next ad.");
                }
                catch (ClassCastException ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because custom event claas does not implement CustomEventInterstitial.  Trying next ad.");
                }
                catch (TaskException ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because custom event failed to load: " + ex.toString() + ".  Trying next ad.");
                }
                catch (Exception ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because an exception occurred: " + ex.toString() + ".  Trying next ad.");
                    // Unexpected failures release this attempt's reservation before the loop moves
                    // on.
                    CustomEventReservations.release(customEvent);
                }
            }
            else {
                Logger.warn(LOG_TAG, "Cannot load mediated ad because adapters have not been initialized.  Trying next ad.");
            }

        }

        // Reached only if no ad loaded, which includes an empty list.
        setResult(TaskResult.failed(Reason.NO_FILL, "None of the ads in ad list was able to load"));

    }
}
