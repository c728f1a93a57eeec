/*
 * Stores a continent as a Realm object keyed by a unique _id, holding a name, href, int sequence
 * and a list of its states; every method is a plain field accessor.
 */
package com.elsanix.library.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CCRLMContinentData extends RealmObject {
    @PrimaryKey
    private String _id;
    private String href;
    private String name;
    private int sequence;
    /**
     * States point back through their own continent field, which is set separately from this list.
     */
    private RealmList<CCRLMStateData> states;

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

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public RealmList<CCRLMStateData> getStates() {
        return states;
    }

    public void setStates(RealmList<CCRLMStateData> states) {
        this.states = states;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
