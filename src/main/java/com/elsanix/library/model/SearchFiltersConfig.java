/*
 * Keeps a lazily filled map from filter href to SearchFilter. reload() clears it and loads the
 * "common" entry, and get() adds any missing key on first access through addFilter. addFilter maps
 * the href through a JSON object read from the remote-config value filtersMappingsJson, falling
 * back to the href itself. It then builds a file name from the current content source's value and
 * loads that JSON file through ContentProviderBase to parse its "fields" array. The remote value
 * is read through FirebaseAspect's around advice, which reads the field back via
 * SearchFiltersConfigMappingsClosure and filtersMappingsJsonGetBody.
 */
package com.elsanix.library.model;

import android.content.Context;
import android.text.TextUtils;

import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.provider.ContentProviderBase;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FirebaseRemoteStringValue;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.simple.JSONArray;

public class SearchFiltersConfig extends HashMap<String, SearchFilter> {
    /**
     * Describes the read of filtersMappingsJson; built once in the static block and reused by
     * every mapHref call.
     */
    private static JoinPoint.StaticPart filtersMappingsJsonGet;
    private static final String TAG = SearchFiltersConfig.class.getSimpleName();

    static {
        initJoinPoints();
    }

    @FirebaseRemoteStringValue(resourceId = "filters_mappings", defaultValue = "{ \"sss\": \"sss_2\" }")
    private String filtersMappingsJson;

    private Context context;

    // Join point for reading filtersMappingsJson through the remote config aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchFiltersConfig.java", SearchFiltersConfig.class);
        filtersMappingsJsonGet = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "filtersMappingsJson", "com.elsanix.library.model.SearchFiltersConfig",
                "java.lang.String"), 40);
    }

    /**
     * Any failure is caught and only printed, so the key stays absent and the next get() for it
     * tries to load it again.
     */
    @ASkipExceptions
    private void addFilter(String href) {
        try {
            ContentSource cs = HidewayZoneHelper.get();

            String href1 = mapHref(href);
            String fileServerSubFolder = String.valueOf(cs.getValue());
            // Example: a source value of "data/" and href "common" with no mapping gives
            // "data/filter_common.json".
            String fileName = fileServerSubFolder + "filter_" + href1 + ".json";

            // The map key is the original href, not the mapped one, and the id is the size before
            // insertion, so the third filter added gets id 2.
            put(href, createSearchFilter(size(), href, fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * context is assigned before reload() because createSearchFilter passes it to
     * ContentProviderBase when loading the "common" filter.
     */
    public SearchFiltersConfig(Context context) {
        this.context = context;
        reload();
    }

    /**
     * Returns the target's raw field value; it is reached from
     * SearchFiltersConfigMappingsClosure.run when FirebaseAspect proceeds with the field read.
     */
    static final String filtersMappingsJsonGetBody(SearchFiltersConfig filtersConfig, SearchFiltersConfig target,
            JoinPoint joinPoint) {
        return target.filtersMappingsJson;
    }

    private String mapHref(String href) {
        // The around advice decides the string returned here, and it is given a closure that can
        // fall back to the raw field.
        JoinPoint joinPoint = Factory.makeJP(filtersMappingsJsonGet, this, this);
        String mappingsJson = FirebaseAspect.aspectOf()
                .ajc$around$com_velvetro_aspects_services_FirebaseAspect$4$99808ca2(
                        new SearchFiltersConfigMappingsClosure(new Object[]{this, this, joinPoint}), joinPoint);

        // A null or empty mappings string leaves the href unchanged.
        if (TextUtils.isEmpty(mappingsJson))
            return href;

        try {
            HashMap filtersMappings = GsonHelper.getInstance()
                    .fromJson(mappingsJson, HashMap.class);

            // Only a string value replaces the href; a missing key, a non-string value or a logged
            // parse failure all fall back to it. Example: mappings {"a":"b"} turn "a" into "b" and
            // leave "c" as "c".
            Object mappedHref = filtersMappings.get(href);
            if (mappedHref instanceof String)
                return (String) mappedHref;

        } catch (Exception e) {
            Logger.e(TAG, null, e);
        }

        return href;
    }

    private SearchFilter createSearchFilter(int id, String href, String fileName) {
        HashMap searchFilterMap = ContentProviderBase.loadJsonObj(context, fileName);

        // A missing file (null map) or an absent "fields" entry passes null to SearchField.parse.
        SearchField[] searchFields = SearchField.parse((JSONArray) (searchFilterMap != null ? searchFilterMap.get("fields") : null));

        SearchFilter filter = new SearchFilter();
        filter.setId(id);
        filter.setHref(href);
        filter.setFields(searchFields);
        return filter;
    }

    /**
     * Drops every cached filter, so ids restart at 0 with "common".
     */
    public void reload() {
        clear();
        addFilter("common");
    }

    /**
     * Synchronized so that, among ensure callers on this instance, the containment check and the
     * add run as one step and the same missing key is added once.
     */
    private synchronized void ensure(String key) {
        if (!containsKey(key)) {
            addFilter(key);
        }
    }

    @Override
    public SearchFilter get(Object key) {
        // Loads the entry under the key's string form before the plain map lookup.
        ensure(key + "");
        return super.get(key);
    }
}
