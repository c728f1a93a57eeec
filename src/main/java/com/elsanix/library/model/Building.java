/*
 * Holds one building as an id and a name, built from a JSON array by parse and passed between
 * components as a Parcelable. parse keeps only the object items of the array. writeToParcel and
 * CREATOR use the same order, the int id first and the name second.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the "buildings" array of the buildings data map: an id and a name.
 */
public final class Building extends BaseEntity {

    public static final Parcelable.Creator<Building> CREATOR = new Parcelable.Creator<Building>() {
        @Override
        public Building createFromParcel(Parcel source) {
            // Reads in writeToParcel's order; swapping either side would read the name's bytes as
            // the id.
            return new Building(source.readInt(), source.readString());
        }

        @Override
        public Building[] newArray(int size) {
            return new Building[size];
        }
    };

    private final int id;
    private final String name;

    public Building(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The object items of the array; a null array gives null.
     */
    public static Building[] parse(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Building> buildings = new ArrayList<>();
        for (Object item : array) {
            if (item instanceof JSONObject) {
                JSONObject json = (JSONObject) item;
                Object id = json.get("id");
                // A missing or non-numeric id becomes 0, and a number such as 12.7 is cut to 12 by
                // intValue; the name value must be a string or absent, which gives null.
                buildings.add(new Building(id instanceof Number ? ((Number) id).intValue() : 0, (String) json.get("name")));
            }
        }
        // Items that are not objects are skipped, so an array holding only numbers gives an empty
        // array, not null.
        return buildings.toArray(new Building[0]);
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
