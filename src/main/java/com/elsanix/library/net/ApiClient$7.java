/*
 * Runs one search request for a single URL as a cancelable task and writes its results into state
 * it shares with other tasks of the same bulk search: the next-page link list, the map of URLs
 * that returned no ads, the bulk processor that collects ads, and the exceptions counter.
 * Cancellation is checked before and after the blocking search, and the shared latch is counted
 * down at most once for this task, through either run or cancel. A failure is reported straight to
 * the client only when aurls has one element; otherwise it is saved in the counter.
 */
package com.elsanix.library.net;

import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.common.ExceptionsCounter;
import com.elsanix.library.common.LinksHelper;
import com.elsanix.library.exception.UnknownException;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.BulkSearchProcessor;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

class ApiClient$7 extends ApiClient.CancelableRunnableWithGroupId {
    final ApiClient apiClient;
    private final String url;
    private final CountDownLatch barrier;
    private final boolean searchFilter;
    /**
     * Shared flag that this task sets to true when its URL is non-null and searchFilter is on; it
     * is never cleared here.
     */
    private final AtomicBoolean filter;
    private final Boolean bestOf;
    private final String categoryHref;
    private final boolean isPersonals;
    private final List nextLinks;
    private final ConcurrentHashMap noClResultsMap;
    private final BulkSearchProcessor bulkSearchProcessor;
    private final String[] aurls;
    private final int callId;
    private final Bundle bundleWithToken;
    private final ExceptionsCounter exceptionsCounter;
    /**
     * One-shot guard that keeps run and cancel from both counting down the latch for this task.
     */
    private final AtomicBoolean countDownFired;

    ApiClient$7(ApiClient client, String groupId, String url, CountDownLatch barrier, boolean searchFilter, AtomicBoolean filter, Boolean bestOf, String categoryHref, boolean isPersonals, List nextLinks, ConcurrentHashMap noClResultsMap, BulkSearchProcessor bulkSearchProcessor, String[] aurls, int callId, Bundle bundleWithToken, ExceptionsCounter exceptionsCounter) {
        super(groupId);
        this.apiClient = client;
        this.url = url;
        this.barrier = barrier;
        this.searchFilter = searchFilter;
        this.filter = filter;
        this.bestOf = bestOf;
        this.categoryHref = categoryHref;
        this.isPersonals = isPersonals;
        this.nextLinks = nextLinks;
        this.noClResultsMap = noClResultsMap;
        this.bulkSearchProcessor = bulkSearchProcessor;
        this.aurls = aurls;
        this.callId = callId;
        this.bundleWithToken = bundleWithToken;
        this.exceptionsCounter = exceptionsCounter;
        this.countDownFired = new AtomicBoolean();
    }

    @Override
    public void run() {
        try {
            // A task cancelled before it starts skips the search but still releases the latch, so
            // a thread waiting on it is not held up.
            if (this.isCanceled()) {
                this.countDown();
                if (VelvetroApplication.DEBUG) {
                    Logger.d(ApiClient.TAG, "bulkSearchAds canceled for " + this.url);
                }
            } else {
                // A filtered request both raises the shared flag and stops this URL from being
                // recorded as having no results below.
                boolean isFiltered = this.url != null && this.searchFilter;
                if (isFiltered) {
                    this.filter.set(true);
                }

                // bestOf is unboxed here, so a null value throws, and the catch below handles it
                // like any other search failure.
                Ads searchResults = this.bestOf.booleanValue() ? this.apiClient.searchBestOf(this.url, this.categoryHref, this.isPersonals) : this.apiClient.searchRecentAds(this.url, this.categoryHref, this.isPersonals);
                // Checked again after the blocking search so that the results of a task cancelled
                // while it waited are dropped without touching shared state.
                if (this.isCanceled()) {
                    this.countDown();
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(ApiClient.TAG, "bulkSearchAds canceled for " + this.url);
                    }
                } else if (searchResults != null) {
                    String link = searchResults.getRequestUrl();
                    // For example, a next URL equal to the request URL, or a null or empty next
                    // URL, adds no link.
                    String nextUrl = searchResults.getNextUrl();
                    // A next page equal to the requested one is not a next page
                    if (!TextUtils.isEmpty(TextUtils.equals(link, nextUrl) ? "" : nextUrl)) {
                        this.nextLinks.add(new Link(nextUrl));
                    }

                    Ad[] responseAds = searchResults.getAds();
                    // A null ads array and an empty one are both treated as no results for this
                    // URL.
                    if (!isFiltered && (responseAds == null || responseAds.length == 0)) {
                        this.noClResultsMap.put(this.url, Boolean.TRUE);
                    }

                    // The ads are passed on even when there are none, with the link of the
                    // location found for the URL's site, or null when no location matches.
                    String prefixUrl = LinksHelper.getSite(this.url, this.categoryHref);
                    Location location = ContentProvidersHelper.flocations().queryLocation(prefixUrl);
                    this.bulkSearchProcessor.add(responseAds, location != null ? location.getLink() : null);
                } else if (!this.isCanceled()) {
                    RuntimeException error = new UnknownException();
                    this.apiClient.storeSearchRequestError(error.getMessage(), this.url, this.categoryHref);
                    // With one element in aurls the whole call fails at once; with several, the
                    // error is only counted, so the other URLs can still produce results.
                    if (this.aurls.length == 1) {
                        this.apiClient.onError(this.callId);
                        this.apiClient.fireError(this.bundleWithToken, error, true);
                    } else {
                        this.exceptionsCounter.save(error);
                    }
                }
            }
        } catch (Exception ex) {
            // Errors thrown after the task was cancelled are dropped without being stored or
            // reported.
            if (!this.isCanceled()) {
                this.apiClient.storeSearchRequestError(ex.getMessage(), this.url, this.categoryHref);
                if (this.aurls.length == 1) {
                    this.apiClient.onError(this.callId);
                    this.apiClient.fireError(this.bundleWithToken, ex, true);
                } else {
                    this.exceptionsCounter.save(ex);
                }
            }
        }

        // Reached on every path that does not throw out of the catch block; if cancel already
        // counted down, this call does nothing.
        this.countDown();
    }

    // Releases the barrier at most once
    private void countDown() {
        // getAndSet is atomic, so when cancel and run race only one of them counts down. A second
        // count would take a count that belongs to another task and could release the waiter too
        // early.
        if (!this.countDownFired.getAndSet(true)) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(ApiClient.TAG, new StringBuilder(String.valueOf(this.url)).append(" count down").toString());
            }

            this.barrier.countDown();
        }

    }

    @Override // com.elsanix.library.net.ApiClient.CancelableRunnableWithGroupId
    public void cancel() {
        // Releases the latch at once rather than waiting for an in-flight search; run's own
        // countDown later becomes a no-op.
        super.cancel();
        this.countDown();
    }
}
