/*
 * Describes one filter control in a search form: its name, display text, control type, default and
 * allowed values, date range, nested sub-fields and the hrefs it applies to or is kept from.
 * Instances come from JSON through a shared parser or from a Parcel, and writeToParcel and the
 * Parcel constructor must keep the same field order. Extra boolean flags live in a string-keyed
 * meta map, read with is() and written with set(), using the keys declared at the top of the
 * class.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.extra.ParsersFactory;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchField extends BaseEntity implements Comparable<SearchField>, SearchFieldProxy {

    /**
     * Keys for the meta map used by is() and set(). A key that was never set reads as false.
     */
    public static String BY_OWNER_BY_DEALER = "is_by_owner_by_dealer";
    public static String EXCLUDE = "is_exclude";
    public static String GROUP_BY = "is_group_by";
    public static String NEARBY = "is_nearby";
    public static String NEIGHBORHOODS = "is_neighborhoods";
    public static String QUERY = "is_query";
    public static String SEARCH_NEARBY = "is_search_nearby";
    public static String SORT = "is_sort";
    public static String USER_CHECKBOX = "is_user_checkbox";
    public static String USER_ID = "is_user_id";

    /**
     * One parser per class, shared by both parse overloads. Its results are cast to SearchField or
     * SearchField[].
     */
    private static final Parser PARSER = ParsersFactory.createInstance(SearchField.class);

    public static final Parcelable.Creator<SearchField> CREATOR = new Parcelable.Creator<SearchField>() {
        @Override
        public SearchField createFromParcel(final Parcel source) {
            return new SearchField(source);
        }

        @Override
        public SearchField[] newArray(final int size) {
            return new SearchField[size];
        }
    };

    public static String USER_ID_NAME = "userpostingid";

    private String dateFormat;
    private int dateFrom;
    private int dateTo;
    private JSONValue defaultValue;
    private String displayName;
    /**
     * When SearchFields.getFields(href) filters by href, a null array sets no limit. Otherwise the
     * href must be listed in forHrefs and absent from notForHrefs.
     */
    private String[] forHrefs;
    private String name;
    private String[] notForHrefs;
    private JSONValue[] options;
    private String placeholder;
    private SearchField[] subFields;
    /**
     * Starts as UNDEFINED, so a field with no type set still has a constant name for toString and
     * writeToParcel.
     */
    private SearchFieldType type = SearchFieldType.UNDEFINED;
    private String urlFormat;

    private boolean multiple;

    private boolean disabled;

    /**
     * Starts as an empty map so is() and set() work on a new instance. The Parcel constructor
     * replaces it with the map read back from the Parcel.
     */
    private HashMap<String, Boolean> meta = new HashMap<>();

    public SearchField() {
    }

    /**
     * Reads in the same order writeToParcel writes. Booleans arrive as ints, where only 1 means
     * true. The type comes back through valueOf on its written name, so renaming a SearchFieldType
     * constant makes older Parcels throw IllegalArgumentException here.
     */
    public SearchField(final Parcel parcel) {
        this.setDisplayName(parcel.readString());
        this.setPlaceholder(parcel.readString());
        this.setName(parcel.readString());
        // Passing JSONValue's class loader lets the Parcel find that Parcelable's creator.
        this.setDefaultValue(parcel.<JSONValue>readParcelable(JSONValue.class.getClassLoader()));
        this.setType(SearchFieldType.valueOf(parcel.readString()));
        this.setDisabled(parcel.readInt() == 1);
        this.setForHrefs(parcel.createStringArray());
        this.setNotForHrefs(parcel.createStringArray());
        this.setMultiple(parcel.readInt() == 1);
        this.setUrlFormat(parcel.readString());
        this.setDateFormat(parcel.readString());
        this.setDateFrom(parcel.readInt());
        this.setDateTo(parcel.readInt());
        this.setSubFields(BaseEntity.createParcelableArray(parcel, SearchField.class));
        this.setOptions(BaseEntity.createParcelableArray(parcel, JSONValue.class));
        // The flags map travels as a Serializable and is cast back to the HashMap type on read.
        this.setMeta((HashMap<String, Boolean>) parcel.readSerializable());
    }

    public SearchField(final String name) {
        setName(name);
    }

    private HashMap<String, Boolean> getMeta() {
        return this.meta;
    }

    /**
     * As a SearchFieldProxy, the field is its own target.
     */
    @Override
    public SearchField getTarget() {
        return this;
    }

    private void setMeta(final HashMap<String, Boolean> meta) {
        this.meta = meta;
    }

    public static SearchField parse(final JSONObject jsonObject) {
        return (SearchField) SearchField.PARSER.parse(jsonObject);
    }

    public static SearchField[] parse(final JSONArray jsonArray) {
        return (SearchField[]) SearchField.PARSER.parse(jsonArray);
    }

    /**
     * Orders fields by name in String's natural, case-sensitive order, so "Zip" sorts before
     * "area". Both names must be non-null.
     */
    @Override
    public int compareTo(final SearchField another) {
        return this.getName().compareTo(another.getName());
    }

    @Override
    public String getDateFormat() {
        return this.dateFormat;
    }

    public int getDateFrom() {
        return this.dateFrom;
    }

    public int getDateTo() {
        return this.dateTo;
    }

    @Override
    public JSONValue getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    public String[] getForHrefs() {
        return this.forHrefs;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String[] getNotForHrefs() {
        return this.notForHrefs;
    }

    @Override
    public JSONValue[] getOptions() {
        return this.options;
    }

    @Override
    public String getPlaceholder() {
        return this.placeholder;
    }

    @Override
    public SearchField[] getSubFields() {
        return this.subFields;
    }

    public SearchFieldType getType() {
        return this.type;
    }

    public String getUrlFormat() {
        return this.urlFormat;
    }

    /**
     * Returns false for a key that was never set, and otherwise the stored flag, unboxed.
     */
    public boolean is(final String name) {
        return this.meta.containsKey(name) ? this.meta.get(name) : false;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isMultiple() {
        return this.multiple;
    }

    public void set(final String name, boolean value) {
        this.meta.put(name, value);
    }

    public void setDateFormat(final String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateFrom(final int dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(final int dateTo) {
        this.dateTo = dateTo;
    }

    public void setDefaultValue(final JSONValue defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * The text passes through WordCapitalize.capitalizeEveryWord, so getDisplayName may not return
     * the argument unchanged. Parcel reads also go through this setter.
     */
    public void setDisplayName(final String displayName) {
        this.displayName = WordCapitalize.capitalizeEveryWord(displayName);
    }

    public void setForHrefs(final String[] forHrefs) {
        this.forHrefs = forHrefs;
    }

    public void setMultiple(final boolean multiple) {
        this.multiple = multiple;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNotForHrefs(final String[] notForHrefs) {
        this.notForHrefs = notForHrefs;
    }

    public void setOptions(final JSONValue[] options) {
        this.options = options;
    }

    public void setPlaceholder(final String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSubFields(final SearchField[] subFields) {
        this.subFields = subFields;
    }

    public void setType(final SearchFieldType type) {
        this.type = type;
    }

    public void setUrlFormat(final String urlFormat) {
        this.urlFormat = urlFormat;
    }

    @Override
    public String toString() {
        // A null or empty display name or placeholder prints as empty quotes, and the option list
        // comes from optionsToString.
        return new StringBuilder("type: '")
                .append(this.getType().name())
                .append("', name: '")
                .append(this.getName())
                .append("', displayName: '")
                .append(TextUtils.isEmpty(this.getDisplayName()) ? "" : this.getDisplayName())
                .append("', defaultValue: '")
                .append(this.getDefaultValue())
                .append("', placeholder: '")
                .append(!TextUtils.isEmpty(this.getPlaceholder()) ? this.getPlaceholder() : "")
                .append("', multiple: ")
                .append(this.isMultiple())
                .append(", disabled: ")
                .append(this.isDisabled())
                .append(", forHrefs: ")
                .append(StringArrayHelper.arrayToString(this.getForHrefs()))
                .append(", notForHrefs: ")
                .append(StringArrayHelper.arrayToString(this.getNotForHrefs()))
                .append(", options: ")
                .append(this.optionsToString())
                .toString();
    }

    /**
     * Wraps the options in brackets with no separator between entries, and gives "[]" when the
     * array is null or empty.
     */
    private String optionsToString() {
        final StringBuilder optionsBuilder = new StringBuilder();

        optionsBuilder.append("[");
        if (this.getOptions() != null) {
            for (final JSONValue option : this.getOptions()) {
                optionsBuilder.append(option.toString());
            }
        }
        optionsBuilder.append("]");

        return optionsBuilder.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This is the wire format for the Parcel constructor, and any change to the sequence must
        // be mirrored there.
        dest.writeString(this.getDisplayName());
        dest.writeString(this.getPlaceholder());
        dest.writeString(this.getName());
        dest.writeParcelable(this.getDefaultValue(), 0);
        dest.writeString(this.getType().name());
        dest.writeInt(this.isDisabled() ? 1 : 0);
        dest.writeStringArray(this.getForHrefs());
        dest.writeStringArray(this.getNotForHrefs());
        dest.writeInt(this.isMultiple() ? 1 : 0);
        dest.writeString(this.getUrlFormat());
        dest.writeString(this.getDateFormat());
        dest.writeInt(this.getDateFrom());
        dest.writeInt(this.getDateTo());
        // Sub-fields are SearchFields themselves, so each nested field writes its own full record,
        // including its own sub-fields.
        dest.writeParcelableArray(this.getSubFields(), 0);
        dest.writeParcelableArray(this.getOptions(), 0);
        dest.writeSerializable(this.getMeta());
    }

    /**
     * Control kinds. The constant names are also the values stored in Parcels.
     */
    public enum SearchFieldType {
        CHECKBOX, TEXT, SELECT, SEGMENT, SEARCHBOX, DATE, GROUP, HIDDEN, UNDEFINED
    }
}
