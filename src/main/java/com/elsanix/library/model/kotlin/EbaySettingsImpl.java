/*
 * Exposes eBay settings from a JSON object, parsed from the remote-config string field or passed
 * in directly for a nested section. Lookups go through getValueSafe, which returns null for a
 * missing key, a null object or a JSON error, and ebaySettings walks a key path by recursing into
 * nested objects.
 */
package com.elsanix.library.model.kotlin;

import com.elsanix.library.interfaces.EbaySettings;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class EbaySettingsImpl implements EbaySettings {

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static final String TAG;

    @FirebaseRemoteStringValue(resourceId = "ebay_settings", defaultValue = "{}")
    private String ebaySettingsJson;

    private JSONObject settings;

    static {
        ajc$preClinit();
        TAG = EbaySettings.class.getSimpleName();
    }

    /**
     * If the JSON does not parse, the error is logged and settings stays null, so every getter
     * then returns null.
     */
    public EbaySettingsImpl() {
        try {
            // Reading ebaySettingsJson goes through the Firebase remote config aspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            FirebaseAspect aspect = FirebaseAspect.aspectOf();
            Object[] state = {this, this, point};
            String json = aspect.ajc$around$com_velvetro_aspects_services_FirebaseAspect$4$99808ca2(new EbaySettingsImpl$AjcClosure1(state),
                    point);
            settings = new JSONObject(json);
        } catch (JSONException e) {
            Logger.e(TAG, null, e);
        }
    }

    public EbaySettingsImpl(JSONObject settings) {
        this.settings = settings;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EbaySettingsImpl.java", EbaySettingsImpl.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "ebaySettingsJson", "com.elsanix.library.model.kotlin.EbaySettingsImpl",
                "java.lang.String"), 22);
    }

    /**
     * Plain read of the field, reached only when the closure proceeds; target and owner are the
     * same instance here.
     */
    static final String ebaySettingsJson_aroundBody0(EbaySettingsImpl target, EbaySettingsImpl owner, JoinPoint point) {
        return owner.ebaySettingsJson;
    }

    /**
     * The cast is unchecked, so the stored value must already match the caller's type, or a
     * ClassCastException appears where the result is used.
     */
    private <T> T getValueSafe(String propertyName) {
        try {
            if (settings != null && settings.has(propertyName)) return (T) settings.get(propertyName);
        } catch (JSONException e) {
            Logger.e(TAG, null, e);
        }
        return null;
    }

    /**
     * Path ("a", "b") reads key a, wraps it if it is a JSON object, then asks that section for
     * ("b"); an empty path, a missing key or a non-object value at any step gives null.
     */
    @Override
    public EbaySettings ebaySettings(String... path) {
        if (path == null || path.length == 0) return null;

        Object value = getValueSafe(path[0]);

        EbaySettings settings = null;
        if (value instanceof JSONObject) settings = new EbaySettingsImpl((JSONObject) value);
        if (value instanceof EbaySettings) settings = (EbaySettings) value;

        if (settings != null && path.length > 1) {
            String[] tail = new String[path.length - 1];
            System.arraycopy(path, 1, tail, 0, path.length - 1);
            return settings.ebaySettings(tail);
        }
        return settings;
    }

    @Override public String getAppName() { return getValueSafe("appName"); }

    /**
     * Any JSON number is widened to Long, so an Integer 42 from the parsed JSON becomes 42L.
     */
    @Override public Long getCampaignId() {
        Object value = getValueSafe("campaignId");
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : (Long) value;
    }

    @Override public Integer getCategoryId() { return getValueSafe("categoryId"); }

    @Override public Boolean getEbayEnabled() { return getValueSafe("ebayEnabled"); }

    @Override public Boolean getGeoTracking() { return getValueSafe("geoTracking"); }
}
