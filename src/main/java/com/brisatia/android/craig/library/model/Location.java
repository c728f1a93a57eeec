/*
 * Models a geographic area with ids, a name, links, geocoding data, neighborhood and nearby value
 * arrays, and subarea lists. It is moved between JSON (through a factory-made parser), Android
 * Parcels, byte blobs and database cursors. Subarea data lives in a SubLocationsMap looked up by
 * the current name, which falls back to a shared default entry, so the subarea getters and setters
 * depend on what the name is at call time. The Parcel constructor and writeToParcel must read and
 * write the same fields in the same order, and fromBlob and fromCursor both rebuild instances
 * through CREATOR. Equality and hashing use only the url, while ordering uses only the sequence.
 */
package com.brisatia.android.craig.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.brisatia.android.craig.library.model.extra.ParsersFactory;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@SuppressWarnings("deprecation")
public class Location extends BaseEntity implements Comparable<Location> {

    private static final String TAG = Location.class.getSimpleName();
    private static final Parser PARSER = ParsersFactory.createInstance(Location.class);

    /**
     * Shared instance with id 0 and every other field at its default.
     */
    public static final Location EMPTY_LOCATION = new Location(0);

    public static Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {

        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    private int id;
    private int parentId;
    /**
     * Stays at -1 until a parcel, a clone or a caller sets it.
     */
    private int refId = -1;
    private AreaType areaType = AreaType.UNDEFINED;
    private String name;
    /**
     * Holds subarea arrays and counts keyed by name; see getSubareasCount for how the key is
     * chosen.
     */
    private SubLocationsMap subLocationsMap = new SubLocationsMap();
    private long sequence;
    private String link;
    private String url;
    private String postLink;
    private long langSwitcher;
    private LocationGeocodingInfo geocodingInfo;
    private JSONValue[] neighborhoods;
    private int areaId;
    private JSONValue[] nearby;
    private String extName;

    public static Location parse(JSONObject json) {
        return (Location) PARSER.parse(json);
    }

    /**
     * The array form casts the parser's result to Location[].
     */
    public static Location[] parse(JSONArray json) {
        return (Location[]) PARSER.parse(json);
    }

    /**
     * Returns null for a null or zero-length blob. Otherwise it unmarshals the bytes and rewinds
     * to position 0 so CREATOR reads from the start, then recycles the Parcel after the read.
     */
    public static Location fromBlob(byte[] blob) {
        if (blob != null && blob.length != 0) {
            Parcel p = Parcel.obtain();
            p.unmarshall(blob, 0, blob.length);
            p.setDataPosition(0);

            Location location = Location.CREATOR.createFromParcel(p);

            p.recycle();

            return location;
        }

        return null;
    }

    /**
     * Returns null when parcelFromCursor yields no Parcel.
     */
    public static Location fromCursor(Cursor cursor) {
        Parcel p = parcelFromCursor(cursor);
        if (p != null) {
            Location location = Location.CREATOR.createFromParcel(p);

            p.recycle();

            return location;
        }
        return null;
    }

    public enum AreaType {
        CONTINENT, STATE, LOCATION, SUBAREA, SUBAREAS, UNDEFINED
    }

    public Location() {

    }

    public Location(Location... subareas) {
        setSubareas(subareas);
    }

    /**
     * Field order here must match writeToParcel exactly. The name is set before the subarea counts
     * because those setters look up their entry by name. sequence and langSwitcher are not in the
     * parcel, so a round trip leaves them at 0.
     */
    public Location(Parcel p) {
        setId(p.readInt());
        setParentId(p.readInt());
        setRefId(p.readInt());
        name = WordCapitalize.capitalizeEveryWord(p.readString());
        setLink(p.readString());
        setPostLink(p.readString());
        setSubareasCount(p.readInt());
        setGeocodingInfo((LocationGeocodingInfo) p.readParcelable(LocationGeocodingInfo.class.getClassLoader()));
        // valueOf throws IllegalArgumentException for a string that matches no AreaType constant.
        setAreaType(AreaType.valueOf(p.readString()));
        setSelectedSubareasCount(p.readInt());
        neighborhoods = createParcelableArray(p, JSONValue.class);
        setAreaId(p.readInt());
        nearby = createParcelableArray(p, JSONValue.class);
        setUrl(p.readString());
        setExtName(p.readString());
    }

    public Location(int id) {
        this();
        setId(id);
    }

    /**
     * When clone is true, each subarea is copied with clone(), which is clone(false), so the copy
     * goes only one level deep. Otherwise the subareas are not copied, but their count is.
     */
    public Location clone(boolean clone) {
        Location clonedLocation = new Location();
        clone(clonedLocation, clone);
        return clonedLocation;
    }

    public void clone(Location clonedLocation, boolean clone) {
        clonedLocation.setId(this.id);
        clonedLocation.setParentId(this.parentId);
        clonedLocation.setRefId(this.refId);
        clonedLocation.setAreaType(this.areaType);

        // When clonedLocation comes from clone(boolean), its name is still null here. setSubareas
        // therefore writes to the default entry of its map, which later lookups by the name set
        // below also reach unless an entry for that name exists.
        if (clone) {
            Location[] subareas = getSubareas();
            if (subareas != null) {
                // Sized from the stored count, which setSubareas sets to the array length.
                Location[] clonedSubareas = new Location[getSubareasCount()];
                int index = 0;
                for (Location l : subareas) {
                    clonedSubareas[index++] = l.clone();
                }
                clonedLocation.setSubareas(clonedSubareas);
            }
        }
        // Copies the count even when subareas were not cloned, so the copy still answers
        // hasSubareas and observeable like the source.
        clonedLocation.setSubareasCount(getSubareasCount());
        clonedLocation.setSequence(this.sequence);
        clonedLocation.setName(this.name);
        clonedLocation.setExtName(this.extName);
        clonedLocation.setLink(this.link);
        clonedLocation.setUrl(this.url);
        clonedLocation.setPostLink(this.postLink);
        clonedLocation.setLangSwitcher(this.langSwitcher);
        clonedLocation.setAreaId(this.areaId);

        // The geocoding info gets its own copy, not a shared reference.
        clonedLocation.setGeocodingInfo((geocodingInfo != null) ? geocodingInfo.clone() : null);

        JSONValue[] neighborhoods = this.neighborhoods;
        JSONValue[] nearby = this.nearby;
        // Copies only the arrays; the JSONValue elements are shared with the source. When
        // ArrayHelper reports an array empty, the copy's field keeps its default null.
        if (!ArrayHelper.isArrayEmpty(neighborhoods)) {
            JSONValue[] clonedNeighborhoods = new JSONValue[neighborhoods.length];
            System.arraycopy(neighborhoods, 0, clonedNeighborhoods, 0, neighborhoods.length);
            clonedLocation.setNeighborhoods(clonedNeighborhoods);
        }
        if (!ArrayHelper.isArrayEmpty(nearby)) {
            JSONValue[] clonedNearby = new JSONValue[nearby.length];
            System.arraycopy(nearby, 0, clonedNearby, 0, nearby.length);
            clonedLocation.setNearby(clonedNearby);
        }
    }

    @Override
    public Location clone() {
        return clone(false);
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = WordCapitalize.capitalizeEveryWord(name);
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public AreaType getAreaType() {
        return this.areaType;
    }

    public void setAreaType(AreaType areaType) {
        this.areaType = areaType;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostLink() {
        return this.postLink;
    }

    public void setPostLink(String postLink) {
        this.postLink = postLink;
    }

    public int getSubareasCount() {
        // Reads the entry for the current name. SubLocationsMap.get returns the default entry for
        // a null, empty or unknown name, so renaming a Location can change which counts are seen.
        return subLocationsMap.get(this.name).getSubareasCount();
    }

    public void setSubareasCount(int subAreasCount) {
        subLocationsMap.get(this.name).setSubareasCount(subAreasCount);
    }

    public int getSelectedSubareasCount() {
        return subLocationsMap.get(this.name).getSelectedSubareasCount();
    }

    public void setSelectedSubareasCount(int selectedSubareasCount) {
        subLocationsMap.get(this.name).setSelectedSubareasCount(selectedSubareasCount);
    }

    public long getLangSwitcher() {
        return langSwitcher;
    }

    public void setLangSwitcher(long langSwitcher) {
        this.langSwitcher = langSwitcher;
    }

    /**
     * @return contextual subareas
     * 
     * @see #getSubareasCount()
     * @see SubLocationsMap
     */
    public Location[] getSubareas() {
        return getSubareas(this.name);
    }

    public Location[] getSubareas(String key) {
        return subLocationsMap.get(key).getSubareas();
    }


    /**
     * Sets contextual subareas
     * 
     * @param subareas subareas stored under the current name
     * 
     * @see SubLocationsMap
     */
    public void setSubareas(Location[] subareas) {
        subLocationsMap.get(this.name)
            .setSubareas(subareas);
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public JSONValue[] getNearby() {
        return nearby;
    }

    public void setNearby(JSONValue[] nearby) {
        this.nearby = nearby;
    }

    public JSONValue[] getNeighborhoods() {
        return neighborhoods;
    }

    public void setNeighborhoods(JSONValue[] neighborhoods) {
        this.neighborhoods = neighborhoods;
    }

    public LocationGeocodingInfo getGeocodingInfo() {
        return geocodingInfo;
    }

    public boolean hasGeocodingInfo() {
        return getGeocodingInfo() != null;
    }

    public void setGeocodingInfo(LocationGeocodingInfo geocodingInfo) {
        this.geocodingInfo = geocodingInfo;
    }

    public boolean hasSubareas() {
        return getSubareasCount() > 0;
    }

    /**
     * True only with at least one subarea and a type other than SUBAREAS: a count of 3 with STATE
     * gives true, and a count of 3 with SUBAREAS gives false.
     */
    public boolean observeable() {
        int subareasCount = getSubareasCount();
        AreaType areaType = getAreaType();
        return subareasCount > 0 && areaType != AreaType.SUBAREAS;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    /**
     * The order must match the Parcel constructor. A null geocoding info is written as a null
     * marker that readParcelable turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getParentId());
        dest.writeInt(getRefId());
        dest.writeString(getName());
        dest.writeString(getLink());
        dest.writeString(getPostLink());
        dest.writeInt(getSubareasCount());
        dest.writeParcelable(getGeocodingInfo(), 0);
        dest.writeString(areaType.name());
        dest.writeInt(this.getSelectedSubareasCount());
        dest.writeParcelableArray(neighborhoods, 0);
        dest.writeInt(areaId);
        dest.writeParcelableArray(nearby, 0);
        dest.writeString(url);
        dest.writeString(getExtName());
    }

    @Override
    public int compareTo(Location another) {
        // Orders ascending by sequence using comparisons rather than subtraction, so large long
        // values cannot overflow. For example, sequences 7 and 2 give 1.
        return (this.getSequence() == another.getSequence()) ? 0
            : ((this.getSequence() > another.getSequence()) ? 1 : -1);
    }

    /**
     * Compares only the url, so two Locations with different ids but the same url are equal, and
     * so are two with null urls.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location)o;

        if (url != null ? !url.equals(location.url) : location.url != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the url, with 0 for a null url.
        return url != null ? url.hashCode() : 0;
    }

}
