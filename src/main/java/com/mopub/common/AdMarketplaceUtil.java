package com.mopub.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mopub.model.AdMarketplaceResponse;
import com.mopub.model.Listing;
import com.mopub.net.AdMarketplaceNetworkService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters and the reply cache of the AdMarketplace banner. One reply holds several ads: they are
 * shown one per load, from the cache, before the next request.
 */
public final class AdMarketplaceUtil {
    public static final AdMarketplaceNetworkService NETWORK_SERVICE = new AdMarketplaceNetworkService();
    public static final SparseArray<AdMarketplaceResponseWithIndex> CACHE = new SparseArray<>();

    private AdMarketplaceUtil() {
    }

    public interface CheckCacheListener {
        void render(Context context, Listing listing, Map<String, String> requestParams);

        void request(Context context, int key, Map<String, String> requestParams);
    }

    /**
     * The ads of one reply, handed out in order.
     */
    public static class AdMarketplaceResponseWithIndex {
        private final List<Listing> listings;
        private int index;

        public AdMarketplaceResponseWithIndex(AdMarketplaceResponse response) {
            listings = response.getListings();
        }

        public synchronized boolean hasNext() {
            return listings != null && index < listings.size();
        }

        public synchronized Listing next() {
            return listings.get(index++);
        }
    }

    /**
     * The query of a request: the server extras of the line item (its "url" among them, "spotID" left out)
     * and the device's user agent. Null, after onFailure ran, when the line item names no URL.
     */
    public static Map<String, String> buildRequestParams(Context context, Map<String, String> dataExtras,
            Map<String, String> extras, Runnable onFailure) {
        if (TextUtils.isEmpty(extras.get("url"))) {
            onFailure.run();
            return null;
        }
        Map<String, String> params = new HashMap<>(dataExtras);
        params.remove("spotID");
        String userAgent = Utils.extractUserAgent(context);
        if (!TextUtils.isEmpty(userAgent)) params.put("ua", userAgent);
        return params;
    }

    /**
     * Renders the next cached ad for these parameters, or asks for a request when none is left.
     */
    public static void getFromCache(Context context, Map<String, String> requestParams, CheckCacheListener listener) {
        int key = requestParams.hashCode();
        AdMarketplaceResponseWithIndex cached;
        Listing listing = null;
        synchronized (CACHE) {
            cached = CACHE.get(key);
            if (cached != null && !cached.hasNext()) {
                CACHE.remove(key);
                cached = null;
            }
            if (cached != null) listing = cached.next();
        }
        if (cached != null) {
            listener.render(context, listing, requestParams);
        } else {
            listener.request(context, key, requestParams);
        }
    }
}
