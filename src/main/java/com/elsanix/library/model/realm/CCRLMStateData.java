/*
 * Stores a state as a Realm object keyed by a unique _id, linking up to its continent and down to
 * a list of locations, with plain accessors only.
 */
package com.elsanix.library.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CCRLMStateData extends RealmObject {
    @PrimaryKey
    private String _id;
    /**
     * Set independently of the continent's states list, so linking one way does not add the other.
     */
    private CCRLMContinentData continent;
    private String href;
    /**
     * Null on an object not yet stored in Realm until setLocations is called.
     */
    private RealmList<CCRLMLocationData> locations;
    private String name;

    public CCRLMContinentData getContinent() {
        return continent;
    }

    public void setContinent(CCRLMContinentData continent) {
        this.continent = continent;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public RealmList<CCRLMLocationData> getLocations() {
        return locations;
    }

    public void setLocations(RealmList<CCRLMLocationData> locations) {
        this.locations = locations;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
