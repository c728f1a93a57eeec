/*
 * Models one node of a place hierarchy (continent, state, location or subarea) and converts it
 * between forms: database records through the fromDbModel overloads, JSON through a shared parser,
 * Android Parcels, and stored blobs or cursor rows. Subarea counts and child arrays are not kept
 * in plain fields but in subLocationsMap, and the no-argument subarea accessors all look up the
 * entry keyed by the current name. writeToParcel and the Parcel constructor must keep the same
 * field order, and sequence and langSwitcher are not part of that order. Equality and hashing use
 * url alone, while ordering uses sequence.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.db.interfaces.DbContinentData;
import com.elsanix.library.db.interfaces.DbLocationData;
import com.elsanix.library.db.interfaces.DbStateData;
import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.elsanix.library.model.extra.compat.LocationCompat;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Location extends BaseEntity implements Comparable<Location> {
	private static final String TAG = Location.class.getSimpleName();
	
	private static final Parser PARSER = ParsersFactory.createInstance(Location.class);
	
	public static Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {

		public Location createFromParcel(Parcel source) {
			return new Location(source);
		}

		public Location[] newArray(int size) {
			return new Location[size];
		}
	};
	
	private int id, parentId;
	
	/**
	 * Stays -1 until setRefId is called; parcels and clones carry it over.
	 */
	private int refId = -1;
	
	private AreaType areaType = AreaType.UNDEFINED;
	
	private long sequence;
	
	/**
	 * Holds subarea arrays and counts per key, and the instance methods below always pass name as
	 * that key. After setName, the count and subarea getters therefore consult the entry for the
	 * new, capitalized name.
	 */
	private SubLocationsMap subLocationsMap = new SubLocationsMap();
	
	private String name, extName, link, postLink, url;
	
	private long langSwitcher;
	
	private int areaId;
	
	private LocationGeocodingInfo geocodingInfo;
	
	private JSONValue[] neighborhoods, nearby;

	public Location() {
		
	}
	
	public Location(int id) {
		this.setId(id);
	}
	
	public Location(Location...locations) {
		this.setSubareas(locations);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
	 * needs the same change on both sides. setName runs before the count setters because those
	 * store into the name-keyed entry. AreaType.valueOf throws IllegalArgumentException if the
	 * stored name is no longer an enum constant, so renaming a constant breaks data already
	 * written.
	 */
	public Location(Parcel source) {
		this.setId(source.readInt());
		this.setParentId(source.readInt());
		this.setRefId(source.readInt());
		this.setName(source.readString());
		this.setLink(source.readString());
		this.setPostLink(source.readString());
		int countOfSubareas = source.readInt();
		this.setSubareasCount(countOfSubareas);
		this.setGeocodingInfo((LocationGeocodingInfo) source.readParcelable(LocationGeocodingInfo.class.getClassLoader()));
		String areaType = source.readString();
		this.setAreaType(AreaType.valueOf(areaType));
		int countOfSelectedSubareas = source.readInt();
		this.setSelectedSubareasCount(countOfSelectedSubareas);
		this.setNeighborhoods(createParcelableArray(source, JSONValue.class));
		this.setAreaId(source.readInt());
		this.setNearby(createParcelableArray(source, JSONValue.class));
		this.setUrl(source.readString());
		this.setExtName(source.readString());
	}
	
	@Override
	public Location clone() {
		return this.clone(false);
	}
	
	public Location clone(boolean deep) {
		Location clone = new Location();
		
		this.clone(clone, deep);
		
		return clone;
	}

	/**
	 * Only when deep is true are subareas copied, and each child is copied with its shallow
	 * clone(), so grandchildren are not carried. neighborhoods and nearby get new arrays that hold
	 * the same element references. When ArrayHelper reports such an array empty, the clone's field
	 * stays null. geocodingInfo is cloned only when present.
	 */
	public void clone(Location clone, boolean deep) {
		clone.setId(this.getId());
		clone.setParentId(this.getParentId());
		clone.setRefId(this.getRefId());
		clone.setAreaType(this.getAreaType());
		if (deep) {
			Location[] subareas = this.getSubareas();
			if (subareas != null) {
				Location[] subareasClone = new Location[this.getSubareasCount()];
				int i = 0;
				for (Location location : subareas) {
					subareasClone[i++] = location.clone();
				}
				clone.setSubareas(subareasClone);
			}
		}
		clone.setSubareasCount(this.getSubareasCount());
		clone.setSequence(this.getSequence());
		clone.setName(this.getName());
		clone.setExtName(this.getExtName());
		clone.setLink(this.getLink());
		clone.setUrl(this.getUrl());
		clone.setPostLink(this.getPostLink());
		clone.setLangSwitcher(this.getLangSwitcher());
		clone.setAreaId(this.getAreaId());
		clone.setGeocodingInfo(this.getGeocodingInfo() != null ?
				this.getGeocodingInfo().clone() : null);
		JSONValue[] neighborhoods = this.getNeighborhoods();
		JSONValue[] nearby = this.getNearby();
		if (!ArrayHelper.isArrayEmpty(neighborhoods)) {
			JSONValue[] sourceClone = new JSONValue[neighborhoods.length];
			System.arraycopy(neighborhoods, 0, sourceClone, 0, neighborhoods.length);
			clone.setNeighborhoods(sourceClone);
		}
		if (!ArrayHelper.isArrayEmpty(nearby)) {
			JSONValue[] sourceClone = new JSONValue[nearby.length];
			System.arraycopy(nearby, 0, sourceClone, 0, nearby.length);
			clone.setNearby(sourceClone);
		}
	}
	
	/**
	 * Returns null for a null or zero-length blob. Otherwise the bytes are unmarshalled into a
	 * fresh Parcel and rewound to position 0 so reading starts at the first field. They are then
	 * decoded by LocationCompat rather than CREATOR, and the Parcel is recycled afterwards.
	 */
	public static Location fromBlob(byte[] blob) {
		Location location = null;
		if (blob != null && blob.length != 0) {
	        Parcel parcel = Parcel.obtain();
	        parcel.unmarshall(blob, 0, blob.length);
	        parcel.setDataPosition(0);
	        location = LocationCompat.createFromParcel(parcel);
	        parcel.recycle();
		}
        return location;
	}
	
	/**
	 * If parcelFromCursor yields null, so does this method; a non-null Parcel is decoded through
	 * LocationCompat and then recycled.
	 */
	public static Location fromCursor(Cursor cursor) {
		Location location = null;
		Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
	        location = LocationCompat.createFromParcel(parcel);
	        parcel.recycle();
		}
        return location;
	}
	
	public static Location[] parse(JSONArray data) {
		return (Location[]) PARSER.parse(data);
	}
	
	public static Location parse(JSONObject data) {
		return (Location) PARSER.parse(data);
	}

	/**
	 * A null data gives an empty Location. The continent supplies both parentId and extName.
	 * setName precedes setSubareasCount so the count lands under the state's name.
	 */
	public static Location fromDbModel(DbStateData data, IndexTable<String, Integer> index) {
		Location model = new Location();
		if (data != null) {
			model.setId(parseId(index, data.getId()));
			DbContinentData continent = data.getContinent();
			if (continent != null) {
				model.setParentId(parseId(index, continent.getId()));
				model.setExtName(continent.getName());
			}
			model.setName(data.getName());
			model.setAreaType(AreaType.STATE);
			model.setSubareasCount(data.getLocations().size());
		}
		return model;
	}

	/**
	 * Unlike the other overloads, this one also needs a non-null index, otherwise it returns an
	 * empty Location. A parent record wins over a state. With a parent, the type is SUBAREA and
	 * extName stays unset. With only a state, the type is LOCATION and extName is the state name.
	 * With neither, the type stays UNDEFINED and parentId becomes 0.
	 */
	public static Location fromDbModel(DbLocationData data, IndexTable<String, Integer> index) {
		Location model = new Location();
		if (data != null && index != null) {
			model.setId(parseId(index, data.getId()));
			Integer parentId = null;
			DbStateData state = data.getState();
			DbLocationData parent = data.getParent();
			if (parent != null) {
				model.setAreaType(AreaType.SUBAREA);
				parentId = parseId(index, parent.getId());
			} else if (state != null) {
				model.setAreaType(AreaType.LOCATION);
				model.setExtName(state.getName());
				parentId = parseId(index, state.getId());
			}
			model.setParentId(parentId != null ? parentId : 0);
			// 0 is the fallback passed to tryParseInt for an area ID it cannot read as a number.
			model.setAreaId(SimpleTypeParser.tryParseInt(data.getAreaID(), 0));
			model.setName(data.getName());
			model.setSubareasCount(data.getSublocations().size());
			LocationGeocodingInfo info = new LocationGeocodingInfo();
			info.setLat(data.getFLatitude());
			info.setLng(data.getFLongitude());
			info.setPostalCode(data.getPostalCode());
			model.setGeocodingInfo(info);
			model.setPostLink(data.getPostLink());
			model.setUrl(data.getUrl());
			model.setLink(data.getHref());
			model.setNearby(BaseEntity.parseJsonItems(data.getNearbyJSONString()));
			model.setNeighborhoods(BaseEntity.parseJsonItems(data.getNeighborhoodsJSONString()));
		}
		return model;
	}

	public static Location fromDbModel(DbContinentData data, IndexTable<String, Integer> index) {
		Location model = new Location();
		if (data != null) {
			// The id is looked up directly rather than through parseId, so a null index or an
			// absent id gives 0, and an empty id is not turned into -1.
			Integer id = index != null ? index.get(data.getId()) : null;
			model.setId(id != null ? id : 0);
			model.setName(data.getName());
			model.setAreaType(AreaType.CONTINENT);
			model.setSequence(data.getSequence());
			model.setSubareasCount(data.getStates().size());
		}
		return model;
	}
	
	/**
	 * Has three outcomes: a null or empty id gives -1, an id missing from index (or a null index)
	 * gives 0, and anything else gives the mapped value. For example, with index {"us" -> 7}, "us"
	 * gives 7, "fr" gives 0 and "" gives -1.
	 */
	private static int parseId(IndexTable<String, Integer> index, String id) {
		if (TextUtils.isEmpty(id)) {
			return -1;
		}
		Integer parsedId = index != null ? index.get(id) : null;
		if (parsedId != null) {
			return parsedId;
		}
		return 0;
	}
	
	public boolean isValid() {
		return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(link);
	}
	
	public boolean hasSubareas() {
		return this.getSubareasCount() > 0;
	}
	
	/**
	 * True when there are subareas and the type is not SUBAREAS; a SUBAREA (singular) with
	 * children still qualifies.
	 */
	public boolean observeable() {
		return this.getSubareasCount() > 0 && !(this.getAreaType() == AreaType.SUBAREAS);
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getParentId() {
		return parentId;
	}

	public Location[] getSubareas() {
		return this.getSubareas(this.name);
	}
	
	public Location[] getSubareas(String key) {
		return subLocationsMap.get(key).getSubareas();
	}

	public int getSubareasCount() {
		return subLocationsMap.get(name).getSubareasCount();
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public long getSequence() {
		return sequence;
	}

	/**
	 * Stores the every-word-capitalized form, so getName may differ from the argument, and the
	 * subarea map key follows this form.
	 */
	public void setName(String name) {
		this.name = WordCapitalize.capitalizeEveryWord(name);
	}

	public String getName() {
		return name;
	}

	public void setExtName(String extName) {
		this.extName = extName;
	}

	public String getExtName() {
		return extName;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
	
	public void setPostLink(String postLink) {
		this.postLink = postLink;
	}

	public String getPostLink() {
		return postLink;
	}
	
	public void setLangSwitcher(long langSwitcher) {
		this.langSwitcher = langSwitcher;
	}

	public long getLangSwitcher() {
		return langSwitcher;
	}
	
	public void setAreaType(AreaType areaType) {
		this.areaType = areaType;
	}

	public AreaType getAreaType() {
		return areaType;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	public int getRefId() {
		return refId;
	}

	public void setSelectedSubareasCount(int selectedSubareasCount) {
		subLocationsMap.get(name).setSelectedSubareasCount(selectedSubareasCount);
	}

	public int getSelectedSubareasCount() {
		return subLocationsMap.get(name).getSelectedSubareasCount();
	}

	public void setSubareasCount(int subareasCount) {
		subLocationsMap.get(name).setSubareasCount(subareasCount);
	}

	public void setSubareas(Location[] subareas) {
		subLocationsMap.get(name).setSubareas(subareas);
	}
	
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setNeighborhoods(JSONValue[] neighborhoods) {
		this.neighborhoods = neighborhoods;
	}

	public JSONValue[] getNeighborhoods() {
		return neighborhoods;
	}

	public void setNearby(JSONValue[] nearby) {
		this.nearby = nearby;
	}

	public JSONValue[] getNearby() {
		return nearby;
	}

	public void setGeocodingInfo(LocationGeocodingInfo geocodingInfo) {
		this.geocodingInfo = geocodingInfo;
	}

	public LocationGeocodingInfo getGeocodingInfo() {
		return geocodingInfo;
	}
	
	public boolean hasGeocodingInfo() {
		return this.getGeocodingInfo() != null;
	}
	
	/**
	 * The write order must match the Parcel constructor. A null geocodingInfo is recorded by
	 * writeParcelable and comes back as null from readParcelable. areaType is stored by its enum
	 * name.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getId());
		dest.writeInt(getParentId());
		dest.writeInt(getRefId());
		dest.writeString(getName());
		dest.writeString(getLink());
		dest.writeString(getPostLink());
		dest.writeInt(this.getSubareasCount());
		dest.writeParcelable(geocodingInfo, 0);
		dest.writeString(areaType.name());
		dest.writeInt(getSelectedSubareasCount());
		dest.writeParcelableArray(neighborhoods, 0);
		dest.writeInt(areaId);
		dest.writeParcelableArray(nearby, 0);
		dest.writeString(url);
		dest.writeString(extName);
	}

	public String toString() {
		return String.format("Location [ id = %1$s, parentId = %2$s, areaId = %3$s, name = %4$s, extName = %5$s, link = %6$s, url = %7$s]", 
				id,
				parentId,
				areaId,
				"" + name,
				"" + extName,
				"" + link,
				"" + url);
	}

	public enum AreaType {
		CONTINENT,
		STATE,
		LOCATION,
		SUBAREA,
		SUBAREAS,
		UNDEFINED
	}

	/**
	 * Uses url only, so two Locations with different ids but the same url are equal, and so are
	 * two with a null url. This keeps hashCode consistent with equals.
	 */
	@Override
	public int hashCode() {
		return url != null ? url.hashCode() : 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		Location loc = (Location) o;
		return url != null ? url.equals(loc.url) : loc.url == null;
	}

	/**
	 * Orders by sequence ascending, using comparisons rather than subtraction so large longs
	 * cannot overflow. It returns 0 for equal sequences even when equals is false.
	 */
	@Override
	public int compareTo(Location another) {
		if (this.getSequence() == another.getSequence()) {
			return 0;
		}
		return this.getSequence() > another.getSequence() ? 1 : -1;
	}
}
