/*
 * Collects a flat set of optional string and integer attributes through the nested Builder and
 * flattens them into a key/value map with toMap. The Builder stores each value as it is set,
 * turning null or empty strings into null and URL-encoding the query value, and build() hands the
 * Builder to a private constructor that copies every value across. toMap then walks the entity's
 * declared fields by reflection, keys each non-null value by its @SerializedName value or, without
 * one, by the Java field name, and merges the extra params map last. The needed order is: call
 * setters, call build(), then call toMap on the result.
 */
package com.elsanix.agents.plugin.analytics.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Both constructors are private and the class has no setters, so an instance with values can only
 * come from Builder.build(). Adding an attribute takes four matching edits: a field here, a
 * Builder field, a Builder setter and a copy line in the Builder constructor. toMap picks up the
 * new field on its own, with no change there.
 */
@SuppressWarnings("unused")
public class LLAnalyticsEntity {

    /**
     * Used as the log tag in toMap. Because it is a declared field, getDeclaredFields also returns
     * it, which is why toMap skips the key "TAG".
     */
    private static final String TAG = LLAnalyticsEntity.class.getSimpleName();

    //region Fields block

    @SerializedName("ad_type")
    private String adType;

    /**
     * For annotated fields the emitted key comes from the annotation, so such a field can be
     * renamed in Java without changing the map output. Changing the annotation string does change
     * the key.
     */
    @SerializedName("ad_format")
    private String adFormat;

    @SerializedName("context")
    private String context;

    /**
     * The count fields are Integer, not String, and their setters skip the empty-to-null step. A
     * value of 0 is therefore non-null and reaches the map, for example imgCount(0) yields
     * "img_count" -> 0, while an unset count is absent.
     */
    @SerializedName("img_count")
    private Integer imgCount;

    @SerializedName("result_count")
    private Integer resultCount;

    @SerializedName("favorites_count")
    private Integer favoritesCount;

    @SerializedName("name")
    private String name;

    /**
     * The emitted key is "cta" while the field and its setter are named adCTA, so the two names do
     * not match when searching for either.
     */
    @SerializedName("cta")
    private String adCTA;

    @SerializedName("ad_timestamp")
    private String adTimestamp;

    @SerializedName("install_source")
    private String installSource;

    @SerializedName("ad_unit_id")
    private String adUnitId;

    @SerializedName("ad_view_class")
    private String adViewClass;

    @SerializedName("app_ver")
    private String appVer;

    /**
     * Unannotated fields such as this one use the Java field name as the map key, here
     * "autoMakeModel". Renaming one of them changes what toMap emits.
     */
    private String autoMakeModel;

    private String autoMaxYear;

    private String autoMilesMax;

    private String autoMilesMin;

    private String autoMinYear;

    @SerializedName("auto_bodytype")
    private String autoBodytype;

    @SerializedName("auto_cylinders")
    private String autoCylinders;

    @SerializedName("auto_drivetrain")
    private String autoDrivetrain;

    @SerializedName("auto_fuel_type")
    private String autoFuelType;

    /**
     * This field emits the key "auto_make_model", which is distinct from the "autoMakeModel" key
     * of the field above. Both can appear in the same map, since each has its own setter.
     */
    private String auto_make_model;

    @SerializedName("auto_paint")
    private String autoPaint;

    @SerializedName("auto_size")
    private String autoSize;

    @SerializedName("auto_title_status")
    private String autoTitleStatus;

    @SerializedName("auto_transmission")
    private String autoTransmission;

    /**
     * Like the other unannotated fields, its key is the field name "availabilityMode" as written,
     * camel case and all.
     */
    private String availabilityMode;

    private String bathrooms;

    private String bedrooms;

    @SerializedName("boat_propulsion_type")
    private String boatPropulsionType;

    private String bundleDuplicates;

    @SerializedName("bundle_id")
    private String bundleId;

    private String cat;

    private String category;

    @SerializedName("cat_abbr")
    private String catAbbr;

    @SerializedName("client_id")
    private String clientId;

    private String condition;

    private String configuration;

    private String content;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_id_type")
    private String deviceIdType;

    @SerializedName("employment_type")
    private String employmentType;

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("error_domain")
    private String errorDomain;

    @SerializedName("error_recovery")
    private String errorRecovery;

    @SerializedName("failing_url")
    private String failingUrl;

    private String hasPic;

    @SerializedName("housing_type")
    private String housingType;

    /**
     * Integer like the count fields, so the setter stores any value, including 0 or a negative
     * number, without normalising it.
     */
    @SerializedName("http_status_code")
    private Integer httpStatusCode;

    private String id;

    private String index;

    @SerializedName("is_furnished")
    private String isFurnished;

    @SerializedName("is_internship")
    private String isInternship;

    @SerializedName("is_local")
    private String isLocal;

    @SerializedName("is_paid")
    private String isPaid;

    @SerializedName("is_parttime")
    private String isParttime;

    @SerializedName("is_telecommuting")
    private String isTelecommuting;

    private String keyword;

    @SerializedName("launch_reason")
    private String launchReason;

    private String laundry;

    @SerializedName("lost_and_found_type")
    private String lostAndFoundType;

    private String maxAsk;

    private String maxSqft;

    /**
     * "max_auto_miles" is a separate key from the unannotated "autoMilesMax" above, and the same
     * holds for the year pair "max_auto_year" and "autoMaxYear". Setting one never fills the
     * other.
     */
    @SerializedName("max_auto_miles")
    private String maxAutoMiles;

    @SerializedName("max_auto_year")
    private String maxAutoYear;

    @SerializedName("max_boat_length_overall")
    private String maxBoatLengthOverall;

    @SerializedName("max_engine_displacement_cc")
    private String maxEngineDisplacementCc;

    @SerializedName("max_pers_age")
    private String maxPersAge;

    @SerializedName("max_price")
    private String maxPrice;

    @SerializedName("max_year_manufactured")
    private String maxYearManufactured;

    private String mediator;

    private String minAsk;

    private String minSqft;

    @SerializedName("min_auto_miles")
    private String minAutoMiles;

    @SerializedName("min_auto_year")
    private String minAutoYear;

    @SerializedName("min_boat_length_overall")
    private String minBoatLengthOverall;

    @SerializedName("min_engine_displacement_cc")
    private String minEngineDisplacementCc;

    @SerializedName("min_pers_age")
    private String minPersAge;

    @SerializedName("min_price")
    private String minPrice;

    @SerializedName("min_year_manufactured")
    private String minYearManufactured;

    @SerializedName("mobile_os")
    private String mobileOs;

    private String nearbyArea;

    private String nh;

    @SerializedName("no_rows_in_section")
    private String noRowsInSection;

    @SerializedName("no_smoking")
    private String noSmoking;

    @SerializedName("number_of_amazon_listings")
    private String numberOfAmazonListings;

    /**
     * The emitted key keeps the mixed case "eBay" exactly as written in the annotation, while the
     * Java field spells it Ebay.
     */
    @SerializedName("number_of_eBay_listings")
    private String numberOfEbayListings;

    @SerializedName("package_name")
    private String packageName;

    private String parking;

    private String petsAccepted;

    @SerializedName("pets_cat")
    private String petsCat;

    @SerializedName("pets_dog")
    private String petsDog;

    private String placement;

    private String postal;

    private String postedToday;

    private String priceMax;

    private String priceMin;

    @SerializedName("private_bath")
    private String privateBath;

    @SerializedName("private_room")
    private String privateRoom;

    /**
     * q and query are separate keys. The Builder stores q as given after the empty check, but
     * URL-encodes query, so the two can carry different text for the same input.
     */
    private String q;

    private String query;

    /**
     * Excluded from the reflective loop in toMap by its name. Its entries are copied into the map
     * afterwards as separate keys rather than as one nested value.
     */
    private HashMap<String,String> params;

    @SerializedName("response_code")
    private String responseCode;

    @SerializedName("rideshare_type")
    private String rideshareType;

    private String row;

    @SerializedName("sale_date")
    private String saleDate;

    private String searchNearby;

    @SerializedName("search_distance")
    private String searchDistance;

    private String section;

    private String site;

    private String sort;

    private String srchType;

    private String subcat;

    private String test;

    private String title;

    private String url;

    private String userid;

    private String wheelchaccess;

    @SerializedName("source_app_id")
    private String sourceAppId;

    @SerializedName("app_state")
    private String appState;

    private String origin;

    /**
     * The last declared field. Fields added after it are still found by toMap's getDeclaredFields
     * loop with no further change there.
     */
    private String keyphrase;
    //endregion

    public Map<String, Object> toMap() {
        // A new map is built on every call, so callers may modify the result without affecting
        // this entity or later calls.
        Map<String, Object> map = new HashMap<>();

        // getDeclaredFields returns only this class's own fields, including the static TAG, and
        // does not list them in a guaranteed order. Keys must stay unique across fields; if two
        // fields produced the same key, which one wins in the map would depend on that order.
        for (Field field : this.getClass().getDeclaredFields()) {

            // The default key is the Java field name, used unchanged when no @SerializedName
            // annotation is present.
            String key = field.getName();

            SerializedName serializedName = null;
            // A SerializedName annotation, when present, replaces the default key with its value(), for example
            // adType becomes "ad_type".
            for (Annotation annotation : field.getAnnotations()) {
                if (annotation instanceof SerializedName) {
                    serializedName = (SerializedName) annotation;
                    key = serializedName.value();
                }
            }

            // The checks compare keys, not field names, so they rely on params and TAG carrying no
            // annotation. If either gained one, it would no longer be excluded here.
            if (!"params".equals(key) && !"TAG".equals(key)) {

                Object value = null;
                try {
                    // The call runs inside the declaring class, which is why the private fields
                    // can be read. For the static TAG field the instance argument is ignored, but
                    // TAG never gets this far.
                    value = field.get(this);
                } catch (IllegalAccessException ex) {
                    // A failed read is logged, and value stays null, so that field is simply left
                    // out of the map instead of aborting the whole conversion.
                    Logger.e(TAG, null, ex);
                }

                // Null means unset. Because the Builder turns empty strings into null, an
                // attribute set to "" is also absent from the map, not present with an empty
                // value.
                if (value != null) {
                    map.put(key, value);
                }
            }
        }

        // params is merged after the field loop, so a params entry whose key equals a field's key
        // overwrites it. For example, adType "banner" plus params {"ad_type": "x"} yields
        // "ad_type" -> "x". A null params adds nothing.
        if (params != null) {
            map.putAll(params);
        }

        // The map holds String values from string fields and params, and Integer values from the
        // count and status fields.
        return map;
    }

    /**
     * The only constructor that skips the Builder. It leaves every field null, so toMap on such an
     * instance returns an empty map.
     */
    private LLAnalyticsEntity() {
    }

    /**
     * A fluent builder in which every setter returns this, so calls can be chained in any order.
     * Calling a setter again replaces the earlier value, so the last call wins.
     */
    public static final class Builder {

        /**
         * These fields mirror the entity's fields one for one and start as null. A value that is
         * never set stays null and is omitted by toMap.
         */
        private String adType;
        private String adFormat;
        private String context;
        private Integer imgCount;
        private Integer resultCount;
        private Integer favoritesCount;
        private String name;
        private String adCTA;
        private String adTimestamp;
        private String installSource;
        private String adUnitId;
        private String adViewClass;
        private String appVer;
        private String autoMakeModel;
        private String autoMaxYear;
        private String autoMilesMax;
        private String autoMilesMin;
        private String autoMinYear;
        private String autoBodytype;
        private String autoCylinders;
        private String autoDrivetrain;
        private String autoFuelType;
        private String auto_make_model;
        private String autoPaint;
        private String autoSize;
        private String autoTitleStatus;
        private String autoTransmission;
        private String availabilityMode;
        private String bathrooms;
        private String bedrooms;
        private String boatPropulsionType;
        private String bundleDuplicates;
        private String bundleId;
        private String cat;
        private String category;
        private String catAbbr;
        private String clientId;
        private String condition;
        private String configuration;
        private String content;
        private String deviceId;
        private String deviceIdType;
        private String employmentType;
        private String errorCode;
        private String errorDescription;
        private String errorDomain;
        private String errorRecovery;
        private String failingUrl;
        private String hasPic;
        private String housingType;
        private Integer httpStatusCode;
        private String id;
        private String index;
        private String isFurnished;
        private String isInternship;
        private String isLocal;
        private String isPaid;
        private String isParttime;
        private String isTelecommuting;
        private String keyword;
        private String launchReason;
        private String laundry;
        private String lostAndFoundType;
        private String maxAsk;
        private String maxSqft;
        private String maxAutoMiles;
        private String maxAutoYear;
        private String maxBoatLengthOverall;
        private String maxEngineDisplacementCc;
        private String maxPersAge;
        private String maxPrice;
        private String maxYearManufactured;
        private String mediator;
        private String minAsk;
        private String minSqft;
        private String minAutoMiles;
        private String minAutoYear;
        private String minBoatLengthOverall;
        private String minEngineDisplacementCc;
        private String minPersAge;
        private String minPrice;
        private String minYearManufactured;
        private String mobileOs;
        private String nearbyArea;
        private String nh;
        private String noRowsInSection;
        private String noSmoking;
        private String numberOfAmazonListings;
        private String numberOfEbayListings;
        private String packageName;
        private String parking;
        private String petsAccepted;
        private String petsCat;
        private String petsDog;
        private String placement;
        private String postal;
        private String postedToday;
        private String priceMax;
        private String priceMin;
        private String privateBath;
        private String privateRoom;
        private String q;
        private String query;
        /**
         * Holds the caller's map reference as passed in; the setter does not make a copy.
         */
        private HashMap<String,String> params;
        private String responseCode;
        private String rideshareType;
        private String row;
        private String saleDate;
        private String searchNearby;
        private String searchDistance;
        private String section;
        private String site;
        private String sort;

        private String srchType;
        private String subcat;

        private String test;
        private String title;
        private String url;
        private String userid;
        private String wheelchaccess;
        private String sourceAppId;
        private String appState;
        private String origin;
        private String keyphrase;

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both become null.
         * Whitespace is not trimmed: " " is kept as " " and will appear in the map.
         */
        private String wrappedVal(String s) {
            return TextUtils.isEmpty(s) ? null : s;
        }

        /**
         * This setter shows the pattern shared by every String setter: normalise with wrappedVal,
         * store, return the Builder. Passing null or "" clears any value set earlier.
         */
        public Builder adType(String v) {
            adType = wrappedVal(v);
            return this;
        }

        public Builder adFormat(String v) {
            adFormat = wrappedVal(v);
            return this;
        }

        public Builder context(String v) {
            context = wrappedVal(v);
            return this;
        }

        /**
         * The Integer setters store the argument directly; passing null clears the value, and any
         * number, including 0, is kept.
         */
        public Builder imgCount(Integer v) {
            imgCount = v;
            return this;
        }

        public Builder resultCount(Integer v) {
            resultCount = v;
            return this;
        }

        public Builder favoritesCount(Integer v) {
            favoritesCount = v;
            return this;
        }

        public Builder name(String v) {
            name = wrappedVal(v);
            return this;
        }

        public Builder adCTA(String v) {
            adCTA = wrappedVal(v);
            return this;
        }

        public Builder adTimestamp(String v) {
            adTimestamp = wrappedVal(v);
            return this;
        }

        public Builder installSource(String v) {
            installSource = wrappedVal(v);
            return this;
        }

        public Builder adUnitId(String v) {
            adUnitId = wrappedVal(v);
            return this;
        }

        public Builder adViewClass(String v) {
            adViewClass = wrappedVal(v);
            return this;
        }

        public Builder appVer(String v) {
            appVer = wrappedVal(v);
            return this;
        }

        public Builder autoMakeModel(String v) {
            autoMakeModel = wrappedVal(v);
            return this;
        }

        public Builder autoMaxYear(String v) {
            autoMaxYear = wrappedVal(v);
            return this;
        }

        public Builder autoMilesMax(String v) {
            autoMilesMax = wrappedVal(v);
            return this;
        }

        public Builder autoMilesMin(String v) {
            autoMilesMin = wrappedVal(v);
            return this;
        }

        public Builder autoMinYear(String v) {
            autoMinYear = wrappedVal(v);
            return this;
        }

        public Builder autoBodytype(String v) {
            autoBodytype = wrappedVal(v);
            return this;
        }

        public Builder autoCylinders(String v) {
            autoCylinders = wrappedVal(v);
            return this;
        }

        public Builder autoDrivetrain(String v) {
            autoDrivetrain = wrappedVal(v);
            return this;
        }

        public Builder autoFuelType(String v) {
            autoFuelType = wrappedVal(v);
            return this;
        }

        /**
         * A separate setter from autoMakeModel, filling the "auto_make_model" key rather than
         * "autoMakeModel".
         */
        public Builder auto_make_model(String v) {
            auto_make_model = wrappedVal(v);
            return this;
        }

        public Builder autoPaint(String v) {
            autoPaint = wrappedVal(v);
            return this;
        }

        public Builder autoSize(String v) {
            autoSize = wrappedVal(v);
            return this;
        }

        public Builder autoTitleStatus(String v) {
            autoTitleStatus = wrappedVal(v);
            return this;
        }

        public Builder autoTransmission(String v) {
            autoTransmission = wrappedVal(v);
            return this;
        }

        public Builder availabilityMode(String v) {
            availabilityMode = wrappedVal(v);
            return this;
        }

        public Builder bathrooms(String v) {
            bathrooms = wrappedVal(v);
            return this;
        }

        public Builder bedrooms(String v) {
            bedrooms = wrappedVal(v);
            return this;
        }

        public Builder boatPropulsionType(String v) {
            boatPropulsionType = wrappedVal(v);
            return this;
        }

        public Builder bundleDuplicates(String v) {
            bundleDuplicates = wrappedVal(v);
            return this;
        }

        public Builder bundleId(String v) {
            bundleId = wrappedVal(v);
            return this;
        }

        public Builder cat(String v) {
            cat = wrappedVal(v);
            return this;
        }

        public Builder category(String v) {
            category = wrappedVal(v);
            return this;
        }

        public Builder catAbbr(String v) {
            catAbbr = wrappedVal(v);
            return this;
        }

        public Builder clientId(String v) {
            clientId = wrappedVal(v);
            return this;
        }

        public Builder condition(String v) {
            condition = wrappedVal(v);
            return this;
        }

        public Builder configuration(String v) {
            configuration = wrappedVal(v);
            return this;
        }

        public Builder content(String v) {
            content = wrappedVal(v);
            return this;
        }

        public Builder deviceId(String v) {
            deviceId = wrappedVal(v);
            return this;
        }

        public Builder deviceIdType(String v) {
            deviceIdType = wrappedVal(v);
            return this;
        }

        public Builder employmentType(String v) {
            employmentType = wrappedVal(v);
            return this;
        }

        public Builder errorCode(String v) {
            errorCode = wrappedVal(v);
            return this;
        }

        public Builder errorDescription(String v) {
            errorDescription = wrappedVal(v);
            return this;
        }

        public Builder errorDomain(String v) {
            errorDomain = wrappedVal(v);
            return this;
        }

        public Builder errorRecovery(String v) {
            errorRecovery = wrappedVal(v);
            return this;
        }

        public Builder failingUrl(String v) {
            failingUrl = wrappedVal(v);
            return this;
        }

        public Builder hasPic(String v) {
            hasPic = wrappedVal(v);
            return this;
        }

        public Builder housingType(String v) {
            housingType = wrappedVal(v);
            return this;
        }

        /**
         * Stored as given, so a status of 0 is emitted, unlike an empty string passed to the
         * String setters.
         */
        public Builder httpStatusCode(Integer v) {
            httpStatusCode = v;
            return this;
        }

        public Builder id(String v) {
            id = wrappedVal(v);
            return this;
        }

        public Builder index(String v) {
            index = wrappedVal(v);
            return this;
        }

        public Builder isFurnished(String v) {
            isFurnished = wrappedVal(v);
            return this;
        }

        public Builder isInternship(String v) {
            isInternship = wrappedVal(v);
            return this;
        }

        public Builder isLocal(String v) {
            isLocal = wrappedVal(v);
            return this;
        }

        public Builder isPaid(String v) {
            isPaid = wrappedVal(v);
            return this;
        }

        public Builder isParttime(String v) {
            isParttime = wrappedVal(v);
            return this;
        }

        public Builder isTelecommuting(String v) {
            isTelecommuting = wrappedVal(v);
            return this;
        }

        public Builder keyword(String v) {
            keyword = wrappedVal(v);
            return this;
        }

        public Builder launchReason(String v) {
            launchReason = wrappedVal(v);
            return this;
        }

        public Builder laundry(String v) {
            laundry = wrappedVal(v);
            return this;
        }

        public Builder lostAndFoundType(String v) {
            lostAndFoundType = wrappedVal(v);
            return this;
        }

        public Builder maxAsk(String v) {
            maxAsk = wrappedVal(v);
            return this;
        }

        public Builder maxSqft(String v) {
            maxSqft = wrappedVal(v);
            return this;
        }

        public Builder maxAutoMiles(String v) {
            maxAutoMiles = wrappedVal(v);
            return this;
        }

        public Builder maxAutoYear(String v) {
            maxAutoYear = wrappedVal(v);
            return this;
        }

        public Builder maxBoatLengthOverall(String v) {
            maxBoatLengthOverall = wrappedVal(v);
            return this;
        }

        public Builder maxEngineDisplacementCc(String v) {
            maxEngineDisplacementCc = wrappedVal(v);
            return this;
        }

        public Builder maxPersAge(String v) {
            maxPersAge = wrappedVal(v);
            return this;
        }

        public Builder maxPrice(String v) {
            maxPrice = wrappedVal(v);
            return this;
        }

        public Builder maxYearManufactured(String v) {
            maxYearManufactured = wrappedVal(v);
            return this;
        }

        public Builder mediator(String v) {
            mediator = wrappedVal(v);
            return this;
        }

        public Builder minAsk(String v) {
            minAsk = wrappedVal(v);
            return this;
        }

        public Builder minSqft(String v) {
            minSqft = wrappedVal(v);
            return this;
        }

        public Builder minAutoMiles(String v) {
            minAutoMiles = wrappedVal(v);
            return this;
        }

        public Builder minAutoYear(String v) {
            minAutoYear = wrappedVal(v);
            return this;
        }

        public Builder minBoatLengthOverall(String v) {
            minBoatLengthOverall = wrappedVal(v);
            return this;
        }

        public Builder minEngineDisplacementCc(String v) {
            minEngineDisplacementCc = wrappedVal(v);
            return this;
        }

        public Builder minPersAge(String v) {
            minPersAge = wrappedVal(v);
            return this;
        }

        public Builder minPrice(String v) {
            minPrice = wrappedVal(v);
            return this;
        }

        public Builder minYearManufactured(String v) {
            minYearManufactured = wrappedVal(v);
            return this;
        }

        public Builder mobileOs(String v) {
            mobileOs = wrappedVal(v);
            return this;
        }

        public Builder nearbyArea(String v) {
            nearbyArea = wrappedVal(v);
            return this;
        }

        public Builder nh(String v) {
            nh = wrappedVal(v);
            return this;
        }

        public Builder noRowsInSection(String v) {
            noRowsInSection = wrappedVal(v);
            return this;
        }

        public Builder noSmoking(String v) {
            noSmoking = wrappedVal(v);
            return this;
        }

        public Builder numberOfAmazonListings(String v) {
            numberOfAmazonListings = wrappedVal(v);
            return this;
        }

        public Builder numberOfEbayListings(String v) {
            numberOfEbayListings = wrappedVal(v);
            return this;
        }

        public Builder packageName(String v) {
            packageName = wrappedVal(v);
            return this;
        }

        public Builder parking(String v) {
            parking = wrappedVal(v);
            return this;
        }

        public Builder petsAccepted(String v) {
            petsAccepted = wrappedVal(v);
            return this;
        }

        public Builder petsCat(String v) {
            petsCat = wrappedVal(v);
            return this;
        }

        public Builder petsDog(String v) {
            petsDog = wrappedVal(v);
            return this;
        }

        public Builder placement(String v) {
            placement = wrappedVal(v);
            return this;
        }

        public Builder postal(String v) {
            postal = wrappedVal(v);
            return this;
        }

        public Builder postedToday(String v) {
            postedToday = wrappedVal(v);
            return this;
        }

        public Builder priceMax(String v) {
            priceMax = wrappedVal(v);
            return this;
        }

        public Builder priceMin(String v) {
            priceMin = wrappedVal(v);
            return this;
        }

        public Builder privateBath(String v) {
            privateBath = wrappedVal(v);
            return this;
        }

        public Builder privateRoom(String v) {
            privateRoom = wrappedVal(v);
            return this;
        }

        /**
         * Unlike query below, q is not URL-encoded, only normalised by wrappedVal.
         */
        public Builder q(String v) {
            q = wrappedVal(v);
            return this;
        }

        /**
         * The only setter that transforms a non-empty value. Null or empty input goes through
         * wrappedVal and becomes null, so nothing is encoded.
         */
        public Builder query(String v) {
            try {
                // URLEncoder uses form encoding. For example, "red car" becomes "red+car" and
                // "a&b" becomes "a%26b". Input that is already encoded is encoded again, so "%20"
                // becomes "%2520".
                query = TextUtils.isEmpty(v) ? wrappedVal(v) :  URLEncoder.encode(v, "UTF-8");
            } catch (Exception ex) {
                // If encoding throws, the raw value is stored instead, still passed through
                // wrappedVal, so the key is kept rather than lost.
                query = wrappedVal(v);
            }

            return this;
        }

        /**
         * No empty check is applied here. Null leaves toMap with nothing to merge, and an empty
         * map merges nothing.
         */
        public Builder params(HashMap<String,String> v) {
            params = v;
            return this;
        }

        public Builder responseCode(String v) {
            responseCode = wrappedVal(v);
            return this;
        }

        public Builder rideshareType(String v) {
            rideshareType = wrappedVal(v);
            return this;
        }

        public Builder row(String v) {
            row = wrappedVal(v);
            return this;
        }

        public Builder saleDate(String v) {
            saleDate = wrappedVal(v);
            return this;
        }

        public Builder searchNearby(String v) {
            searchNearby = wrappedVal(v);
            return this;
        }

        public Builder searchDistance(String v) {
            searchDistance = wrappedVal(v);
            return this;
        }

        public Builder section(String v) {
            section = wrappedVal(v);
            return this;
        }

        public Builder site(String v) {
            site = wrappedVal(v);
            return this;
        }

        public Builder sort(String v) {
            sort = wrappedVal(v);
            return this;
        }

        public Builder srchType(String v) {
            srchType = wrappedVal(v);
            return this;
        }

        public Builder subcat(String v) {
            subcat = wrappedVal(v);
            return this;
        }

        public Builder test(String v) {
            test = wrappedVal(v);
            return this;
        }

        public Builder title(String v) {
            title = wrappedVal(v);
            return this;
        }

        public Builder url(String v) {
            url = wrappedVal(v);
            return this;
        }

        public Builder userid(String v) {
            userid = wrappedVal(v);
            return this;
        }

        public Builder wheelchaccess(String v) {
            wheelchaccess = wrappedVal(v);
            return this;
        }

        public Builder sourceAppId(String v) {
            sourceAppId = wrappedVal(v);
            return this;
        }

        public Builder appState(String v) {
            appState = wrappedVal(v);
            return this;
        }

        public Builder origin(String v) {
            origin = wrappedVal(v);
            return this;
        }

        public Builder keyphrase(String v) {
            keyphrase = wrappedVal(v);
            return this;
        }

        /**
         * Each call creates a new entity from the Builder's current values, so one Builder can
         * produce several entities. Later setter calls do not change entities that were already
         * built, except through the shared params map.
         */
        public LLAnalyticsEntity build() {
            return new LLAnalyticsEntity(this);
        }
    }

    /**
     * Copies every Builder field by assignment. The String and Integer values cannot be changed
     * afterwards, so only the params map stays linked to the Builder.
     */
    private LLAnalyticsEntity(Builder builder) {
        adType = builder.adType;
        adFormat = builder.adFormat;
        context = builder.context;
        imgCount = builder.imgCount;
        resultCount = builder.resultCount;
        favoritesCount = builder.favoritesCount;
        name = builder.name;
        adCTA = builder.adCTA;
        adTimestamp = builder.adTimestamp;
        installSource = builder.installSource;
        adUnitId = builder.adUnitId;
        adViewClass = builder.adViewClass;
        appVer = builder.appVer;
        autoMakeModel = builder.autoMakeModel;
        autoMaxYear = builder.autoMaxYear;
        autoMilesMax = builder.autoMilesMax;
        autoMilesMin = builder.autoMilesMin;
        autoMinYear = builder.autoMinYear;
        autoBodytype = builder.autoBodytype;
        autoCylinders = builder.autoCylinders;
        autoDrivetrain = builder.autoDrivetrain;
        autoFuelType = builder.autoFuelType;
        auto_make_model = builder.auto_make_model;
        autoPaint = builder.autoPaint;
        autoSize = builder.autoSize;
        autoTitleStatus = builder.autoTitleStatus;
        autoTransmission = builder.autoTransmission;
        availabilityMode = builder.availabilityMode;
        bathrooms = builder.bathrooms;
        bedrooms = builder.bedrooms;
        boatPropulsionType = builder.boatPropulsionType;
        bundleDuplicates = builder.bundleDuplicates;
        bundleId = builder.bundleId;
        cat = builder.cat;
        category = builder.category;
        catAbbr = builder.catAbbr;
        clientId = builder.clientId;
        condition = builder.condition;
        configuration = builder.configuration;
        content = builder.content;
        deviceId = builder.deviceId;
        deviceIdType = builder.deviceIdType;
        employmentType = builder.employmentType;
        errorCode = builder.errorCode;
        errorDescription = builder.errorDescription;
        errorDomain = builder.errorDomain;
        errorRecovery = builder.errorRecovery;
        failingUrl = builder.failingUrl;
        hasPic = builder.hasPic;
        housingType = builder.housingType;
        httpStatusCode = builder.httpStatusCode;
        id = builder.id;
        index = builder.index;
        isFurnished = builder.isFurnished;
        isInternship = builder.isInternship;
        isLocal = builder.isLocal;
        isPaid = builder.isPaid;
        isParttime = builder.isParttime;
        isTelecommuting = builder.isTelecommuting;
        keyword = builder.keyword;
        launchReason = builder.launchReason;
        laundry = builder.laundry;
        lostAndFoundType = builder.lostAndFoundType;
        maxAsk = builder.maxAsk;
        maxSqft = builder.maxSqft;
        maxAutoMiles = builder.maxAutoMiles;
        maxAutoYear = builder.maxAutoYear;
        maxBoatLengthOverall = builder.maxBoatLengthOverall;
        maxEngineDisplacementCc = builder.maxEngineDisplacementCc;
        maxPersAge = builder.maxPersAge;
        maxPrice = builder.maxPrice;
        maxYearManufactured = builder.maxYearManufactured;
        mediator = builder.mediator;
        minAsk = builder.minAsk;
        minSqft = builder.minSqft;
        minAutoMiles = builder.minAutoMiles;
        minAutoYear = builder.minAutoYear;
        minBoatLengthOverall = builder.minBoatLengthOverall;
        minEngineDisplacementCc = builder.minEngineDisplacementCc;
        minPersAge = builder.minPersAge;
        minPrice = builder.minPrice;
        minYearManufactured = builder.minYearManufactured;
        mobileOs = builder.mobileOs;
        nearbyArea = builder.nearbyArea;
        nh = builder.nh;
        noRowsInSection = builder.noRowsInSection;
        noSmoking = builder.noSmoking;
        numberOfAmazonListings = builder.numberOfAmazonListings;
        numberOfEbayListings = builder.numberOfEbayListings;
        packageName = builder.packageName;
        parking = builder.parking;
        petsAccepted = builder.petsAccepted;
        petsCat = builder.petsCat;
        petsDog = builder.petsDog;
        placement = builder.placement;
        postal = builder.postal;
        postedToday = builder.postedToday;
        priceMax = builder.priceMax;
        priceMin = builder.priceMin;
        privateBath = builder.privateBath;
        privateRoom = builder.privateRoom;
        q = builder.q;
        // Already URL-encoded by the Builder when non-empty, so toMap emits the encoded form.
        query = builder.query;
        // This is the same HashMap object the caller passed to the Builder. Entries added to or
        // removed from it after build() show up in later toMap calls.
        params = builder.params;
        responseCode = builder.responseCode;
        rideshareType = builder.rideshareType;
        row = builder.row;
        saleDate = builder.saleDate;
        searchNearby = builder.searchNearby;
        searchDistance = builder.searchDistance;
        section = builder.section;
        site = builder.site;
        sort = builder.sort;
        srchType = builder.srchType;
        subcat = builder.subcat;
        test = builder.test;
        title = builder.title;
        url = builder.url;
        userid = builder.userid;
        wheelchaccess = builder.wheelchaccess;
        sourceAppId = builder.sourceAppId;
        appState = builder.appState;
        origin = builder.origin;
        // The last copy line. A field added to both classes but left out of this list stays null
        // in the entity and is silently missing from toMap.
        keyphrase = builder.keyphrase;
    }
}
