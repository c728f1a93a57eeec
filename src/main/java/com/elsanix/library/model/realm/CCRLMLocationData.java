/*
 * Stores one location as a Realm object keyed by a unique _id, with plain accessors for each
 * field. A location belongs to a state and can nest through a parent link and a list of
 * sublocations, while nearby places and neighborhoods are kept as JSON text. Coordinates are held
 * as two doubles.
 */
package com.elsanix.library.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CCRLMLocationData extends RealmObject {
    @PrimaryKey
    private String _id;
    private String areaID;
    /**
     * state, parent and sublocations are separate links; no setter here updates the matching list
     * on CCRLMStateData or on the parent, so callers must keep both sides in step.
     */
    private CCRLMStateData state;
    private CCRLMLocationData parent;
    private String abbr;
    private String descr;
    private String href;
    private String hostname;
    /**
     * Latitude and longitude default to 0.0 when never set, so an unset location reads as 0, 0
     * rather than as missing.
     */
    private double fLatitude;
    private double fLongitude;
    private String name;
    /**
     * Both fields are raw JSON strings that this class neither parses nor checks.
     */
    private String nearbyJSONString;
    private String neighborhoodsJSONString;
    private String postalCode;
    private String postLink;
    /**
     * Null on an object not yet stored in Realm until setSublocations is called, since the field
     * has no initializer.
     */
    private RealmList<CCRLMLocationData> sublocations;
    private String url;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNearbyJSONString() {
        return nearbyJSONString;
    }

    public void setNearbyJSONString(String nearbyJSONString) {
        this.nearbyJSONString = nearbyJSONString;
    }

    public String getNeighborhoodsJSONString() {
        return neighborhoodsJSONString;
    }

    public void setNeighborhoodsJSONString(String neighborhoodsJSONString) {
        this.neighborhoodsJSONString = neighborhoodsJSONString;
    }

    public CCRLMLocationData getParent() {
        return parent;
    }

    public void setParent(CCRLMLocationData parent) {
        this.parent = parent;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPostLink() {
        return postLink;
    }

    public void setPostLink(String postLink) {
        this.postLink = postLink;
    }

    public CCRLMStateData getState() {
        return state;
    }

    public void setState(CCRLMStateData state) {
        this.state = state;
    }

    public RealmList<CCRLMLocationData> getSublocations() {
        return sublocations;
    }

    public void setSublocations(RealmList<CCRLMLocationData> sublocations) {
        this.sublocations = sublocations;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Accessor names keep the field's f prefix, as getfLatitude and setfLatitude.
     */
    public double getfLatitude() {
        return fLatitude;
    }

    public void setfLatitude(double fLatitude) {
        this.fLatitude = fLatitude;
    }

    public double getfLongitude() {
        return fLongitude;
    }

    public void setfLongitude(double fLongitude) {
        this.fLongitude = fLongitude;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


}
