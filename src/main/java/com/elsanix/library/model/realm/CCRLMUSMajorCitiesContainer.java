/*
 * Holds a Realm list of location records for major US cities. The typed getter and setter go
 * through the realmGet$/realmSet$ accessors, so a subclass that overrides those accessors supplies
 * the list in place of the plain field.
 */
package com.elsanix.library.model.realm;

import io.realm.RealmList;
import io.realm.internal.n;
import io.realm.o0;
import io.realm.x;

public class CCRLMUSMajorCitiesContainer extends x implements o0 {

    private RealmList<CCRLMLocationData> locations;

    public CCRLMUSMajorCitiesContainer() {
        // Realm proxy subclasses need their internal state set up on construction
        if (this instanceof n) {
            ((n) this).b();
        }
    }

    public RealmList<CCRLMLocationData> getLocations() {
        return realmGet$locations();
    }

    @Override
    public RealmList realmGet$locations() {
        return locations;
    }

    /**
     * Takes a raw RealmList, so the element type is not checked when the typed setter passes its
     * list through here.
     */
    public void realmSet$locations(RealmList locations) {
        this.locations = locations;
    }

    public void setLocations(RealmList<CCRLMLocationData> locations) {
        realmSet$locations(locations);
    }
}
