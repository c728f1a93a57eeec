/*
 * Stores one category as a Realm object keyed by a unique _id string, with plain getters and
 * setters for each field. Categories form a tree through a parent link and a RealmList of
 * subcategories, and location filters are kept as JSON text rather than as Realm objects. No
 * method checks or converts its value.
 */
package com.elsanix.library.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CCRLMCategoryData extends RealmObject{
    /**
     * Realm allows only one stored category per _id value.
     */
    @PrimaryKey
    private String _id;
    private String abbr;
    private String categoryID;
    private String descr;
    private String name;
    private int sequence;
    private boolean isBestOf;
    /**
     * Both location filter fields hold raw JSON text; this class never parses them, so callers
     * must decode and validate them.
     */
    private String exceptLocationsContainingJSONString;
    private String onlyForLocationsContainingJSONString;
    /**
     * parent and subcategories are set independently; setting one does not update the other, so
     * callers must keep both directions consistent.
     */
    private CCRLMCategoryData parent;
    private RealmList<CCRLMCategoryData> subcategories;
    private String href;
    private String params;
    private int byOwnerByDealerType;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public int getByOwnerByDealerType() {
        return byOwnerByDealerType;
    }

    public void setByOwnerByDealerType(int byOwnerByDealerType) {
        this.byOwnerByDealerType = byOwnerByDealerType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getExceptLocationsContainingJSONString() {
        return exceptLocationsContainingJSONString;
    }

    public void setExceptLocationsContainingJSONString(String exceptLocationsContainingJSONString) {
        this.exceptLocationsContainingJSONString = exceptLocationsContainingJSONString;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public boolean isBestOf() {
        return isBestOf;
    }

    /**
     * setBestOf and setIsBestOf write the same field; either may be used.
     */
    public void setBestOf(boolean bestOf) {
        this.isBestOf = bestOf;
    }

    public void setIsBestOf(boolean isBestOf) {
        this.isBestOf = isBestOf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnlyForLocationsContainingJSONString() {
        return onlyForLocationsContainingJSONString;
    }

    public void setOnlyForLocationsContainingJSONString(String onlyForLocationsContainingJSONString) {
        this.onlyForLocationsContainingJSONString = onlyForLocationsContainingJSONString;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public CCRLMCategoryData getParent() {
        return parent;
    }

    public void setParent(CCRLMCategoryData parent) {
        this.parent = parent;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Until setSubcategories is called, a category not yet stored in Realm returns null here
     * because the field has no initializer.
     */
    public RealmList<CCRLMCategoryData> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(RealmList<CCRLMCategoryData> subcategories) {
        this.subcategories = subcategories;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
