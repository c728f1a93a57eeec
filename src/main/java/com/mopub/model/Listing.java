/*
 * Simple XML model of one listing: every element is optional, so any getter may return null, and
 * unknown elements are ignored. The annotations map lowercase tags such as displayurl and clickurl
 * onto the camel-case fields that AdMarketplaceUtil's cache hands out one per load.
 */
package com.mopub.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One text ad of an AdMarketplace reply.
 */
@Root(name = "listing", strict = false)
public class Listing {
    @Element(name = "title", required = false)
    private String title;
    @Element(name = "description", required = false)
    private String description;
    @Element(name = "displayurl", required = false)
    private String displayUrl;
    @Element(name = "clickurl", required = false)
    private String clickUrl;
    @Element(name = "imageurl", required = false)
    private String imageUrl;
    @Element(name = "impressionurl", required = false)
    private String impressionUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }
}
