package com.elsanix.library.interfaces;

/**
 * The eBay ads settings (remote configuration): the values of one section, and the nested
 * sections by path.
 */
public interface EbaySettings {

    EbaySettings ebaySettings(String... path);

    String getAppName();

    Long getCampaignId();

    Integer getCategoryId();

    Boolean getEbayEnabled();

    Boolean getGeoTracking();
}
