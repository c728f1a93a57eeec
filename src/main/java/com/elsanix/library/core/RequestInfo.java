/*
 * Holds one request's parameters as string keys mapped to objects in a single map, with typed
 * getters and chainable setters over it. Every setter goes through setObjectForKey, which drops
 * null values, so a key once set cannot be cleared through this class. The default constructor
 * seeds the sequence, platform and app build values, while the map constructor adopts the caller's
 * map as is. BaseParser looks up KEY_URL in its parameter map when reporting a failed transform.
 */
package com.elsanix.library.core;

import com.elsanix.library.common.LinksHelper;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;

import java.util.HashMap;
import java.util.Map;

public final class RequestInfo {

	public static final String KEY_APP_VERSION_NAME = "appVersionName";
	public static final String KEY_APP_VERSION_CODE = "appVersionCode";
	public static final String KEY_APP_FLAVOR = "appFlavor";
	public static final String KEY_URL = "URL";
	public static final String KEY_BASE_URL = "baseURL";
	public static final String KEY_AD_DATA = "keyAdData";
	public static final String KEY_SEQUENCE = "sequence";
	public static final String KEY_PLATFORM = "platform";
	public static final String KEY_PERSONALS = "personals";
	public static final String KEY_GROUP_BY = "keyGroupBy";
	public static final String KEY_CATEGORY_HREF = "categoryHref";
	public static final String KEY_LOCATION_HREF = "locationHref";
	public static final String KEY_STRING = "keyString";

    /**
     * Backing store shared with whoever supplied or fetched it. If the map constructor is given
     * null, reads return null and writes are ignored.
     */
    private Map<String, Object> map = new HashMap<String, Object>();

	public RequestInfo() {
		setObjectForKey(KEY_SEQUENCE, "0");
		setObjectForKey(KEY_PLATFORM, "android");
		try {
			setObjectForKey(KEY_APP_VERSION_NAME, "5.0.1");
		} catch (Exception e) {}
		try {
			setObjectForKey(KEY_APP_VERSION_CODE, "809");
		} catch (Exception e) {}
		try {
			setObjectForKey(KEY_APP_FLAVOR, "googleMaterial");
		} catch (Exception e) {}
	}

    /**
     * Keeps the given map by reference, so later changes made on either side are seen by the
     * other.
     */
    public RequestInfo(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * A stored value of another type makes this cast throw ClassCastException, which can happen
     * with a map supplied from outside.
     */
    public Ad getAd() {
        return (Ad) getObjectForKey(KEY_AD_DATA);
    }

    /**
     * Reads the same key that setLocation writes, so the location is stored under the href key
     * rather than a key of its own.
     */
    public Location getLocation() {
        return (Location) getObjectForKey(KEY_LOCATION_HREF);
    }

    public Object getObjectForKey(String key) {
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public String getString() {
        return (String) getObjectForKey(KEY_STRING);
    }

    public String getUrl() {
        return (String) getObjectForKey(KEY_URL);
    }

    /**
     * Gives false when the key is absent; a non-Boolean value under the key throws
     * ClassCastException.
     */
    public boolean isPersonals() {
		Boolean personals = (Boolean) getObjectForKey(KEY_PERSONALS);
		if (personals != null) {
            return personals.booleanValue();
        } else {
            return false;
        }
    }

    public RequestInfo setAdData(Ad adData) {
        return setObjectForKey(KEY_AD_DATA, adData);
    }

	/**
	 * Boxes the group as an Integer. No getter in this class reads it back, so it is reached only
	 * through getMap.
	 */
	public RequestInfo setGroupBy(int group) {
		return setObjectForKey(KEY_GROUP_BY, Integer.valueOf(group));
	}

    public RequestInfo setLocation(Location location) {
        return setObjectForKey(KEY_LOCATION_HREF, location);
    }

    /**
     * Skips a null value instead of storing it, so the earlier value under that key stays in
     * place. Returns this so calls can be chained.
     */
    public RequestInfo setObjectForKey(String key, Object value) {
        if (map != null && value != null) {
            map.put(key, value);
        }
        return this;
    }

    public RequestInfo setPersonals(boolean personals) {
		return setObjectForKey(KEY_PERSONALS, Boolean.valueOf(personals));
    }

    public RequestInfo setString(String str) {
        return setObjectForKey(KEY_STRING, str);
    }

    public RequestInfo setTopCategoryHref(String href) {
        return setObjectForKey(KEY_CATEGORY_HREF, href);
    }

    /**
     * Derives two entries from one Link: its base goes under KEY_BASE_URL and its full string
     * under KEY_URL, which getUrl returns. A null url, or a null result from
     * LinksHelper.encodeArgs, leaves both keys unchanged.
     */
    public RequestInfo setUrl(String url) {
        if (url != null) {
            Link link = LinksHelper.encodeArgs(new Link(url));
            if (link != null) {
                setObjectForKey(KEY_BASE_URL, link.base());
                setObjectForKey(KEY_URL, link.toString());
            }
        }
        return this;
    }

    /**
     * Returns the live map, so changes made through it act on this request directly.
     */
    public Map<String, Object> getMap() {
        return map;
    }
}
