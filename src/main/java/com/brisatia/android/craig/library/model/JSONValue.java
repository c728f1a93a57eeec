/*
 * Wraps a value parsed by the json-simple library in one typed node. The Object constructor checks
 * the runtime class, records a SearchFieldValueType tag and stores the value in the matching
 * field, and it turns JSONObject entries and JSONArray elements into child nodes recursively. Only
 * the field named by the tag carries the value; the rest keep their defaults. Callers read the
 * result through toValue and toDisplayName, which follow the first child down to a scalar, and
 * through equalsPrimitiveValues for a comparison by tag. Instances move between Android components
 * as Parcelables, with children written as a nested array.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONValue extends BaseEntity {
    /**
     * Tag that selects which storage field holds the value: JSON_VALUE marks an object with
     * exactly one key, JSON_VALUES an object with any other key count, and JSON_ARRAY an array.
     */
    public enum SearchFieldValueType {
        BYTE, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, JSON_VALUE, JSON_VALUES, JSON_ARRAY, UNDEFINED
    }
    /**
     * Stays UNDEFINED for a null input or for any class the Object constructor does not recognise.
     */
    private JSONValue.SearchFieldValueType type = SearchFieldValueType.UNDEFINED;
    private byte byteValue;
    private int intValue;
    private long longValue;
    private float floatValue;
    private double doubleValue;
    private boolean booleanValue;
    private String stringValue;
    /**
     * Children for the three container tags; object children carry their key in name, while array
     * children have no name.
     */
    private JSONValue[] jsonValues;
    /**
     * Set from the parent object's key, so it is null for top-level values and for array elements.
     */
    private String name;

    /**
     * Converts each element in order with the Object constructor, so a null element becomes an
     * UNDEFINED entry and a nested array becomes a JSON_ARRAY child; an empty array gives an empty
     * result.
     */
    public static JSONValue[] createJSONValuesArr(JSONArray rows) {
        int size = rows.size();
        JSONValue[] arr = new JSONValue[size];
        for(int i=0;i<size;i++) {
            Object obj = rows.get(i);
            JSONValue val = new JSONValue(obj);
            arr[i] = val;
        }
        return arr;
    }
    public JSONValue() {

    }
    public JSONValue(Object obj) {
        // A null input skips every branch, leaving the UNDEFINED tag and all fields at their
        // defaults.
        if(obj != null) {
            if(obj instanceof Byte) {
                setType(SearchFieldValueType.BYTE);
                setByteValue((Byte)obj);
            }
            else if(obj instanceof Integer) {
                setType(SearchFieldValueType.INT);
                setIntValue((Integer)obj);
            }
            else if(obj instanceof Long) {
                setType(SearchFieldValueType.LONG);
                setLongValue((Long)obj);
            }
            else if(obj instanceof Float) {
                setType(SearchFieldValueType.FLOAT);
                setFloatValue((Float)obj);
            }
            else if(obj instanceof Double) {
                setType(SearchFieldValueType.DOUBLE);
                setDoubleValue((Double)obj);
            }
            else if(obj instanceof Boolean) {
                setType(SearchFieldValueType.BOOLEAN);
                setBooleanValue((Boolean)obj);
            }
            else if(obj instanceof String) {
                setType(SearchFieldValueType.STRING);
                setStringValue((String)obj);
            }
            else if(obj instanceof JSONObject) {
                JSONObject json = (JSONObject)obj;
                Set<String> keys = json.keySet();
                if(keys != null) {
                    int size = keys.size();
                    JSONValue[] jsonValues = new JSONValue[size];
                    // The tag depends only on the key count: one key gives JSON_VALUE, while zero
                    // or two or more give JSON_VALUES, so an empty object becomes JSON_VALUES with
                    // an empty child array.
                    setType(size == 1 ? SearchFieldValueType.JSON_VALUE : SearchFieldValueType.JSON_VALUES);
                    int j = 0;
                    // Children follow the map's key iteration order, with j filling the array
                    // slots in that order; each child gets its key as its name.
                    for(String k : keys) {
                        Object o = json.get(k);
                        JSONValue val = new JSONValue(o);
                        val.setName(k);
                        jsonValues[j++] = val;
                    }
                    setJsonValues(jsonValues);
                }
            }
            else if(obj instanceof JSONArray) {
                setType(SearchFieldValueType.JSON_ARRAY);
                setJsonValues(createJSONValuesArr((JSONArray)obj));
            }
        }
    }
    public SearchFieldValueType getType() {
        return this.type;
    }
    public void setType(SearchFieldValueType type) {
        this.type = type;
    }
    public byte getByteValue() {
        return this.byteValue;
    }
    public void setByteValue(byte byteValue) {
        this.byteValue = byteValue;
    }
    public int getIntValue() {
        return this.intValue;
    }
    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }
    public long getLongValue() {
        return this.longValue;
    }
    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }
    public float getFloatValue() {
        return this.floatValue;
    }
    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }
    public double getDoubleValue() {
        return this.doubleValue;
    }
    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }
    public boolean getBooleanValue() {
        return this.booleanValue;
    }
    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }
    public String getStringValue() {
        return this.stringValue;
    }
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
    public JSONValue[] getJsonValues() {
        return this.jsonValues;
    }
    public void setJsonValues(JSONValue[] jsonValues) {
        this.jsonValues = jsonValues;
    }
    public JSONValue getJsonValue() {
        // Returns the first child, or null when there is none; toDisplayName and toValue use this
        // to descend into containers.
        return this.jsonValues != null && this.jsonValues.length > 0 ? this.jsonValues[0] : null;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // JSONValue.
        if (o == null || getClass() != o.getClass()) return false;

        JSONValue JSONValue = (JSONValue) o;

        // Every field is compared whatever the tag, so two INT values with the same int but
        // different values set through other setters are unequal; equalsPrimitiveValues compares
        // by tag alone.
        if (booleanValue != JSONValue.booleanValue) return false;
        if (byteValue != JSONValue.byteValue) return false;
        if (Double.compare(JSONValue.doubleValue, doubleValue) != 0)
            return false;
        if (Float.compare(JSONValue.floatValue, floatValue) != 0)
            return false;
        if (intValue != JSONValue.intValue) return false;
        if (longValue != JSONValue.longValue) return false;
        // Arrays.equals calls equals on each child, so the comparison recurses through the whole
        // tree, including child names.
        if (!Arrays.equals(jsonValues, JSONValue.jsonValues)) return false;
        if (name != null ? !name.equals(JSONValue.name) : JSONValue.name != null)
            return false;
        if (stringValue != null ? !stringValue.equals(JSONValue.stringValue) : JSONValue.stringValue != null)
            return false;
        if (type != JSONValue.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = (type != null ? type.hashCode() : 0);
        result = 31 * result + (int) byteValue;
        result = 31 * result + intValue;
        result = 31 * result + (int) (longValue ^ (longValue >>> 32));
        // Both +0.0f and -0.0f hash to 0 here, because they compare equal with !=.
        result = 31 * result + (floatValue != +0.0f ? Float.floatToIntBits(floatValue) : 0);
        temp = Double.doubleToLongBits(doubleValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (booleanValue ? 1 : 0);
        result = 31 * result + (stringValue != null ? stringValue.hashCode() : 0);
        result = 31 * result + (jsonValues != null ? Arrays.hashCode(jsonValues) : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public boolean isPrimitive() {
        // UNDEFINED counts as primitive, since only the three container tags are excluded.
        return this.getType() != SearchFieldValueType.JSON_VALUE && this.getType() != SearchFieldValueType.JSON_VALUES && this.getType() != SearchFieldValueType.JSON_ARRAY;
    }
    public boolean equalsPrimitiveValues(JSONValue that) {
        boolean isEqual = false;
        // A container, a null argument or a different tag gives false without looking at the
        // values, so an INT 1 and a LONG 1 are not equal.
        if(that != null && this.isPrimitive() && that.isPrimitive() && this.getType() == that.getType()) {
            switch (this.getType()) {
                case BYTE:
                    isEqual = this.getByteValue() == that.getByteValue();
                    break;
                case INT:
                    isEqual = this.getIntValue() == that.getIntValue();
                    break;
                case LONG:
                    isEqual = this.getLongValue() == that.getLongValue();
                    break;
                case FLOAT:
                    // Plain == means NaN never matches itself and 0.0f matches -0.0f, unlike
                    // equals, which uses Float.compare.
                    isEqual = this.getFloatValue() == that.getFloatValue();
                    break;
                case DOUBLE:
                    isEqual = this.getDoubleValue() == that.getDoubleValue();
                    break;
                case BOOLEAN:
                    isEqual = this.getBooleanValue() == that.getBooleanValue();
                    break;
                case STRING:
                    // TextUtils.equals treats two null strings as equal.
                    isEqual = TextUtils.equals(this.getStringValue(), that.getStringValue());
                    break;
                // UNDEFINED reaches this branch, so two UNDEFINED values compare as not equal.
                default:
                    break;
            }
        }
        return isEqual;
    }

    @Override
    public String toString() {
        // A null or empty name leaves out the name part, so an unnamed INT 5 prints as {value: 5}.
        String str = TextUtils.isEmpty(this.getName()) ? "{" : "{" + "name: " + this.getName() + ", ";
        str += "value: ";
        switch (this.getType()) {
            case BYTE:
                str += this.getByteValue();
                break;
            case INT:
                str += this.getIntValue();
                break;
            case LONG:
                str += this.getLongValue();
                break;
            case FLOAT:
                str += this.getFloatValue();
                break;
            case DOUBLE:
                str += this.getDoubleValue();
                break;
            case BOOLEAN:
                str += this.getBooleanValue();
                break;
            case STRING:
                str += "'" + this.getStringValue() + "'";
                break;
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
                // Children's strings are joined with no separator; an unnamed object holding key a
                // with int 5 prints as {value: {name: a, value: 5}}.
                StringBuilder sb = new StringBuilder();
                for (JSONValue jsonValue : this.getJsonValues()) {
                    sb.append(jsonValue.toString());
                }
                str += sb.toString();
                break;
            case UNDEFINED:
                str += "''";
                break;
        }
        str += "}";
        return str;
    }
    /**
     * Follows the first-child chain to the first node that is not a container and returns its
     * name, which is the key it had in its parent; for {"a": 5} the result is "a". A top-level
     * scalar or an empty container gives null.
     */
    public String toDisplayName() {
        String strVal = null;
        switch (this.getType()) {
            case BYTE:
            case INT:
            case LONG:
            case FLOAT:
            case DOUBLE:
            case BOOLEAN:
            case STRING:
            case UNDEFINED:
                strVal = this.getName();
                break;
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
                JSONValue jsonVal = this.getJsonValue();
                if(jsonVal != null)
                    strVal = jsonVal.toDisplayName();
                break;
        }
        return strVal;
    }
    /**
     * Follows the same first-child chain as toDisplayName but returns the scalar as text; for
     * {"a": 5} the result is "5".
     */
    public String toValue() {
        String strVal = null;
        switch (this.getType()) {
            case BYTE:
                strVal = String.valueOf(this.getByteValue());
                break;
            case INT:
                strVal = String.valueOf(this.getIntValue());
                break;
            case LONG:
                strVal = String.valueOf(this.getLongValue());
                break;
            case FLOAT:
                strVal = String.valueOf(this.getFloatValue());
                break;
            case DOUBLE:
                strVal = String.valueOf(this.getDoubleValue());
                break;
            case BOOLEAN:
                strVal = String.valueOf(this.getBooleanValue());
                break;
            case STRING:
                strVal = this.getStringValue();
                break;
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
            // UNDEFINED goes through the child lookup, which gives null unless children were set
            // through setJsonValues.
            case UNDEFINED:
                JSONValue jsonVal = this.getJsonValue();
                if(jsonVal != null)
                    strVal = jsonVal.toValue();
                break;
        }
        return strVal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order, so adding or reordering a field needs the same change in both places.
        dest.writeString(this.type.name());
        dest.writeByte(this.byteValue);
        dest.writeInt(this.intValue);
        dest.writeLong(this.longValue);
        dest.writeFloat(this.floatValue);
        dest.writeDouble(this.doubleValue);
        // The boolean is stored as int 1 or 0 and restored by comparing with 1.
        dest.writeInt(this.booleanValue ? 1 : 0);
        dest.writeString(this.stringValue);
        // Children are written as a nested parcelable array, each child through this same method.
        dest.writeParcelableArray(this.jsonValues, 0);
        dest.writeString(this.name);
    }
    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<JSONValue> CREATOR = new Parcelable.Creator<JSONValue>() {
        public JSONValue createFromParcel(Parcel source) {
            return new JSONValue(source);
        }

        public JSONValue[] newArray(int size) {
            return new JSONValue[size];
        }
    };

    public JSONValue(Parcel in) {
        // valueOf throws for a name that is not in the enum, so renaming a constant breaks reading
        // parcels written under the old name.
        this.type = SearchFieldValueType.valueOf(in.readString());
        this.byteValue = in.readByte();
        this.intValue = in.readInt();
        this.longValue = in.readLong();
        this.floatValue = in.readFloat();
        this.doubleValue = in.readDouble();
        this.booleanValue = in.readInt() == 1;
        this.stringValue = in.readString();
        this.jsonValues = BaseEntity.createParcelableArray(in, JSONValue.class);
        this.name = in.readString();
    }
}
