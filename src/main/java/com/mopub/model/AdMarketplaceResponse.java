/*
 * Simple XML model of the AdMarketplace reply: strict = false ignores unknown elements, and the
 * inline list takes listing elements placed directly under result.
 */
package com.mopub.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * AdMarketplace's XML reply: the text ads it found, or an error message.
 */
@Root(name = "result", strict = false)
public class AdMarketplaceResponse {
    @Attribute(name = "count", required = false)
    private int count;
    @Element(name = "error", required = false)
    private String errorMessage;
    @ElementList(entry = "listing", inline = true, required = false)
    private List<Listing> listings = new ArrayList<>();

    /**
     * Failure means no ad to show, whatever the error or count says; the null check covers a list
     * the parser left unset.
     */
    public boolean isFailed() {
        return listings == null || listings.isEmpty();
    }

    public int getCount() {
        return count;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Listing> getListings() {
        return listings;
    }
}
