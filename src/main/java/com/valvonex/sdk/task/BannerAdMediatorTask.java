/*
 * Walks an ordered list of mediated banner ads and tries to load each one in turn, stopping at the
 * first that succeeds. For each ad it builds the custom event through CustomEventFactory, runs a
 * nested BaseTask that calls loadBannerAd and turns the load listener callbacks into a TaskResult,
 * then waits for that result. A success produces a CustomEventConfig holding the loaded event, its
 * ad and every ad tried so far. Each failure is logged and the loop moves on, and an exhausted
 * list ends in NO_FILL. The whole walk runs under the mediation timeout from AppConfig, while each
 * single load has its own per-ad timeout.
 */
package com.valvonex.sdk.task;

import android.content.Context;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.ValvonexSdk;
import com.valvonex.sdk.customevent.CustomEventAd;
import com.valvonex.sdk.customevent.CustomEventBanner;
import com.valvonex.sdk.customevent.CustomEventLoadListener;
import com.valvonex.sdk.customevent.CustomEventFactory;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.UrlPinger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Task to try to load banner ads from the ad list until one is loaded
 */

public class BannerAdMediatorTask extends BaseTask<CustomEventConfig> {

    private final static String LOG_TAG = "BannerAdMediatorTask";

    private List<CustomEventAd> adList = new ArrayList<>();
    /**
     * The caller's extras map is stored as is, not copied, so the request id put into it during
     * loading lands in the caller's map too.
     */
    private Map<String, Object> extras = new HashMap<>();
    private Context context;
    private String adRequestId;

    public BannerAdMediatorTask(Context context, String adRequestId, List<CustomEventAd> adList,
            Map<String, Object> extras) {

        super(LOG_TAG);
        this.context = context;
        this.adRequestId = adRequestId;
        this.adList = adList;
        this.extras = extras;

        // Limits the whole mediation pass across all ads, separate from each ad's own load timeout
        // set on the loader task below.
        withTimeout(AppConfig.getMediationTimeout());

    }

    @Override
    public void doDestroy() {
        context = null;
        adList = null;
    }

    @Override
    protected void doWork() {

        // An ad is added here before it is attempted, so on success this holds the winning ad and
        // all earlier ones, skipped or failed included. Example: with ads A, B, C where A fails
        // and B loads, it holds [A, B].
        List<CustomEventAd> customEventAds = new ArrayList<>();

        for (final CustomEventAd ad: adList) {

            customEventAds.add(ad);

            // Ads without direct data need the mediation adapters to be initialized
            if (ad.getDirectAdData() != null || ValvonexSdk.getAdaptersInitialized()) {

                try {

                    CustomEventBanner customEvent = CustomEventFactory.createBanner(ad);
                    if (customEvent != null) {

                        Logger.debug(LOG_TAG,
                                "Found custom event class " + customEvent.getClass().getName());

                        final CustomEventBanner customEventFinal = customEvent;

                        BaseTask<Void> loaderTask =
                                new BaseTask<Void>(LOG_TAG + "_customEventLoaderTask") {

                                    // Kept as a field so doDestroy can drop the reference once the
                                    // loader is finished.
                                    private CustomEventLoadListener loadListener = null;

                                    @Override
                                    protected void doDestroy() {
                                        super.doDestroy();
                                        loadListener = null;
                                    }

                                    @Override
                                    protected void doWork() {

                                        loadListener = new CustomEventLoadListener() {
                                            @Override
                                            public void onAdFailedToLoad(Reason reason) {
                                                Logger.debug(LOG_TAG, "Custom event onAdFailedToLoad() called with reason: " + reason);
                                                // Either callback records the loader's result, which
                                                // waitForResult below hands back to the mediator.
                                                setResult(TaskResult.failed(
                                                        reason, "Custom event failed to load ad"));
                                            }

                                            @Override
                                            public void onAdLoaded() {
                                                Logger.debug(LOG_TAG, "Custom event onAdLoaded() called");
                                                setResult(TaskResult.success(null));
                                            }
                                        };

                                        // Puts the request id into the shared extras before every
                                        // attempt, so each adapter receives it under this key.
                                        extras.put("valvonexRequestId", adRequestId);
                                        // Attempt pings fire before loadBannerAd runs, so every
                                        // attempted ad is reported even if it then fails or
                                        // throws.
                                        UrlPinger.sendPings(ad.getAttemptPingUrls());

                                        try {
                                            customEventFinal.loadBannerAd(
                                                context, loadListener, ad.getServerParams(), extras, ad.getAdData());
                                        }
                                        catch (Exception ex) {
                                            // An exception thrown synchronously by the adapter
                                            // becomes a failed result instead of escaping the
                                            // loader task.
                                            setResult(TaskResult.failed(Reason.CUSTOM_EVENT_ERROR,
                                                    "Exception calling loadAd() on custom event: " + ex.toString()));
                                        }

                                    }
                                };

                        // Each ad gets its own load limit from its config.
                        loaderTask.withTimeout(ad.getLoadTimeout());
                        loaderTask.run();

                        // Waits for the loader's result, which may come from a callback after
                        // loadBannerAd has already returned.
                        TaskResult<Void> taskResult = loaderTask.waitForResult();
                        // The loader is destroyed right after its result is read, which also drops
                        // its listener reference.
                        loaderTask.destroy();

                        if (taskResult.isOk()) {
                            setResult(TaskResult.success(
                                    new CustomEventConfig(customEventFinal, ad, customEventAds)));
                            // Returning here ends the loop, so ads after the winner are never
                            // attempted.
                            return;
                        }

                        // Thrown inside the try, this is caught by the general Exception handler
                        // below, logged, and the loop goes on to the next ad.
                        throw new TaskException(taskResult.getReason(), taskResult.getMessage());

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
                    Logger.error(LOG_TAG, "Cannot load ad because custom event claas does not implement CustomEventBanner.  Trying next ad.");
                }
                catch (Exception ex) {
                    Logger.error(LOG_TAG, "Cannot load ad because an exception occurred: " + ex.toString() + ".  Trying next ad.");
                }
            }
            else {
                Logger.warn(LOG_TAG, "Cannot load mediated ad because adapters have not been initialized.  Trying next ad.");
            }
        }

        // Reached only when no ad loaded, which includes an empty ad list.
        setResult(TaskResult.failed(Reason.NO_FILL, "None of the ads in ad list was able to load"));

    }
}
