package com.elsanix.library.interfaces;

/**
 * The eBay listings settings (remote config): each getter gives null when the value is not set.
 */
public interface EbaySettings {

    /**
     * The nested settings under path (keys from the top), or null.
     */
    EbaySettings ebaySettings(String... path);

    String getAppName();

    Long getCampaignId();

    Integer getCategoryId();

    Boolean getEbayEnabled();

    Boolean getGeoTracking();
}
