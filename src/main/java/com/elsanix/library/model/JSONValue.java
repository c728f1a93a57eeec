/*
 * Holds one typed value decoded from json-simple objects: a number, boolean or string, or a list
 * of nested JSONValue children for objects and arrays. The Object constructor picks the type from
 * the runtime class and recurses into children, naming each object child after its key. toValue,
 * toDisplayName and toString read that tree back, and the complex kinds mostly go through the
 * first child. The tree travels as a Parcelable: writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONValue extends BaseEntity {
    // region Enums

    public enum SearchFieldValueType {
        /**
         * Primitive kinds. Each one selects the single value field that holds the data.
         */
        BYTE,
        INT,
        LONG,
        FLOAT,
        DOUBLE,
        BOOLEAN,
        STRING,

        // Complex value
        JSON_VALUE,
        /**
         * An object with zero keys or with two or more keys gets this kind; exactly one key gives
         * JSON_VALUE.
         */
        JSON_VALUES,
        JSON_ARRAY,

        /**
         * The default for a new instance, and what remains when the constructor gets null or a
         * class it does not handle. isPrimitive treats it as primitive, yet equalsPrimitiveValues
         * never matches it.
         */
        UNDEFINED
    }

    // endregion

    // region Fields members

    private SearchFieldValueType type = SearchFieldValueType.UNDEFINED;
    /**
     * Only the field that matches type has meaning. Setters never clear the other fields, but
     * equals and hashCode still compare all of them, so leftover values affect equality.
     */
    private byte byteValue;
    private int intValue;
    private long longValue;
    private float floatValue;
    private double doubleValue;
    private boolean booleanValue;
    private String stringValue;
    /**
     * Children of a complex value: one per key for objects and one per element for arrays. Null
     * for primitives.
     */
    private JSONValue[] jsonValues;
    /**
     * Set to the key for children built from a JSONObject. Array elements and top-level values
     * stay unnamed.
     */
    private String name;

    // endregion

    // region Getters/Setters

    public SearchFieldValueType getType() {
        return type;
    }

    public void setType(SearchFieldValueType type) {
        this.type = type;
    }

    public JSONValue getJsonValue() {
        // Returns the first child, or null when there are no children. The complex branches of
        // toValue and toDisplayName rely on this null.
        return jsonValues != null && jsonValues.length > 0 ? jsonValues[0] : null;
    }

    public JSONValue[] getJsonValues() {
        return jsonValues;
    }

    public void setJsonValues(JSONValue[] jsonValues) {
        this.jsonValues = jsonValues;
    }

    public byte getByteValue() {
        return byteValue;
    }

    public void setByteValue(byte byteValue) {
        this.byteValue = byteValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // endregion

    // region Public methods

    public boolean isPrimitive() {
        // Works by exclusion, so UNDEFINED counts as primitive.
        return getType() != SearchFieldValueType.JSON_VALUE &&
                getType() != SearchFieldValueType.JSON_VALUES &&
                getType() != SearchFieldValueType.JSON_ARRAY;
    }

    /**
     * Checks primitive values for equality. Two complex objects as well as objects with different
     * primitive value types are considered NOT equal.
     *
     * @param other A value to check with equality.
     * @return {@code true} if both values represent the same primitive type and stored values are
     * equal. {@code false} in all other cases.
     */
    public boolean equalsPrimitiveValues(JSONValue other) {
        if (other != null && isPrimitive() && other.isPrimitive() && (getType() == other.getType())) {
            switch (getType()) {
                case BYTE:
                    return (getByteValue() == other.getByteValue());
                case INT:
                    return (getIntValue() == other.getIntValue());
                case LONG:
                    return (getLongValue() == other.getLongValue());
                case FLOAT:
                    // Here == treats NaN as unequal to itself and 0.0f as equal to -0.0f. equals
                    // uses Float.compare, which gives the opposite result in both cases.
                    return (getFloatValue() == other.getFloatValue());
                case DOUBLE:
                    return (getDoubleValue() == other.getDoubleValue());
                case BOOLEAN:
                    return (getBooleanValue() == other.getBooleanValue());
                case STRING:
                    return TextUtils.equals(getStringValue(), other.getStringValue());
                // Reached only for UNDEFINED, so two undefined values never compare equal here.
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Converts value to its human-readable name. If value is complex (nested) - internal value will
     * be processed too.
     *
     * @return Human-readable name of searchField.
     */
    public String toDisplayName() {
        switch (getType()) {
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
                JSONValue value = getJsonValue();
                // Descends through first children until a primitive is reached and returns that
                // child's name. For example, {"title":"x"} gives the child named "title", so the
                // result is "title".
                return value != null ? value.toDisplayName() : null;

            default:
                return getName();
        }
    }

    /**
     * Returns the stored value as a string. For complex values the first nested value is used.
     */
    public String toValue() {
        switch (getType()) {
            case BYTE:
                return String.valueOf(getByteValue());
            case INT:
                return String.valueOf(getIntValue());
            case LONG:
                return String.valueOf(getLongValue());
            case FLOAT:
                return String.valueOf(getFloatValue());
            case DOUBLE:
                return String.valueOf(getDoubleValue());
            case BOOLEAN:
                return String.valueOf(getBooleanValue());
            case STRING:
                return getStringValue();
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
            default:
                // UNDEFINED falls through to here as well and gives null, because it has no
                // children. For example, {"id":5} gives a LONG child, so the result is "5".
                JSONValue value = getJsonValue();
                return value != null ? value.toValue() : null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        JSONValue jsonValue = (JSONValue) o;

        if (booleanValue != jsonValue.booleanValue)
            return false;
        if (byteValue != jsonValue.byteValue)
            return false;
        if (Double.compare(jsonValue.doubleValue, doubleValue) != 0)
            return false;
        if (Float.compare(jsonValue.floatValue, floatValue) != 0)
            return false;
        if (intValue != jsonValue.intValue)
            return false;
        if (longValue != jsonValue.longValue)
            return false;
        // Arrays.equals compares children in order through this same equals method, so the
        // comparison runs down the whole tree.
        if (!Arrays.equals(jsonValues, jsonValue.jsonValues))
            return false;
        if (name != null ? !name.equals(jsonValue.name) : jsonValue.name != null)
            return false;
        if (stringValue != null ? !stringValue.equals(jsonValue.stringValue) : jsonValue.stringValue != null)
            return false;
        return type == jsonValue.type;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = type != null ? type.hashCode() : 0;
        result = 31 * result + (int) byteValue;
        result = 31 * result + intValue;
        result = 31 * result + (int) (longValue ^ (longValue >>> 32));
        // Both +0.0f and -0.0f equal +0.0f under !=, so both hash to 0.
        result = 31 * result + (floatValue != +0.0f ? Float.floatToIntBits(floatValue) : 0);
        temp = Double.doubleToLongBits(doubleValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (booleanValue ? 1 : 0);
        result = 31 * result + (stringValue != null ? stringValue.hashCode() : 0);
        result = 31 * result + (jsonValues != null ? Arrays.hashCode(jsonValues) : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String resultString = "{";
        if (!TextUtils.isEmpty(getName())) {
            resultString += "name: " + getName() + ", ";
        }
        resultString += "value: ";
        switch (getType()) {
            case BYTE:
                resultString += getByteValue();
                break;
            case INT:
                resultString += getIntValue();
                break;
            case LONG:
                resultString += getLongValue();
                break;
            case FLOAT:
                resultString += getFloatValue();
                break;
            case DOUBLE:
                resultString += getDoubleValue();
                break;
            case BOOLEAN:
                resultString += getBooleanValue();
                break;
            case STRING:
                resultString += "'" + getStringValue() + "'";
                break;
            case JSON_VALUE:
            case JSON_VALUES:
            case JSON_ARRAY:
                // Children are concatenated with no separator. For example, two children print as
                // "{value: {name: x, value: 1}{name: y, value: 2}}".
                StringBuilder sb = new StringBuilder();
                for (JSONValue value : getJsonValues()) {
                    sb.append(value.toString());
                }
                resultString += sb.toString();
                break;
            case UNDEFINED:
                resultString += "''";
                break;
        }
        resultString += "}";

        return resultString;
    }

    // endregion

    // region Overrides

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type by its enum name; the Parcel constructor reads it back with valueOf. Every
        // write here has a matching read in the Parcel constructor at the same position.
        dest.writeString(type.name());
        dest.writeByte(byteValue);
        dest.writeInt(intValue);
        dest.writeLong(longValue);
        dest.writeFloat(floatValue);
        dest.writeDouble(doubleValue);
        // The boolean goes out as the int 1 or 0. The Parcel constructor treats only 1 as true.
        dest.writeInt(booleanValue ? 1 : 0);
        dest.writeString(stringValue);
        dest.writeParcelableArray(jsonValues, 0);
        dest.writeString(name);
    }

    // endregion

    // region Constructors

    public JSONValue() {
    }

    public JSONValue(Object object) {
        // A null object leaves the value UNDEFINED with no children. The instanceof chain checks
        // boxed primitives first, then String, then json-simple's map and list types.
        if (object != null) {
            if (object instanceof Byte) {
                setType(SearchFieldValueType.BYTE);
                setByteValue((Byte) object);
            } else if (object instanceof Integer) {
                setType(SearchFieldValueType.INT);
                setIntValue((Integer) object);
            } else if (object instanceof Long) {
                setType(SearchFieldValueType.LONG);
                setLongValue((Long) object);
            } else if (object instanceof Float) {
                setType(SearchFieldValueType.FLOAT);
                setFloatValue((Float) object);
            } else if (object instanceof Double) {
                setType(SearchFieldValueType.DOUBLE);
                setDoubleValue((Double) object);
            } else if (object instanceof Boolean) {
                setType(SearchFieldValueType.BOOLEAN);
                setBooleanValue((Boolean) object);
            } else if (object instanceof String) {
                setType(SearchFieldValueType.STRING);
                setStringValue((String) object);
            } else if (object instanceof JSONObject) {
                // json-simple's JSONObject is a HashMap, so keys come out in hash order and the
                // child order follows it.
                HashMap jsonObject = (JSONObject) object;
                Set keys = jsonObject.keySet();
                if (keys != null) {
                    int keysSize = keys.size();
                    JSONValue[] jsonValues = new JSONValue[keysSize];
                    int i = 0;
                    setType(keysSize == 1 ? SearchFieldValueType.JSON_VALUE : SearchFieldValueType.JSON_VALUES);
                    for (Object keyObj : keys) {
                        // The cast assumes string keys, as json-simple objects use; any other key
                        // type throws ClassCastException.
                        String key = (String) keyObj;
                        // Each map value is converted recursively. A null value becomes an
                        // UNDEFINED child that still carries the key as its name.
                        JSONValue jsonValue = new JSONValue(jsonObject.get(key));
                        jsonValue.setName(key);
                        jsonValues[i++] = jsonValue;
                    }
                    setJsonValues(jsonValues);
                }
            } else if (object instanceof JSONArray) {
                setType(SearchFieldValueType.JSON_ARRAY);
                JSONArray jsonArray = (JSONArray) object;
                JSONValue[] jsonValues = createJSONValuesArr(jsonArray);
                setJsonValues(jsonValues);
            }
        }
    }

    public static JSONValue[] createJSONValuesArr(JSONArray array) {
        // Wraps each element in order without naming it. Nested arrays and objects recurse through
        // the Object constructor.
        int arraySize = array.size();
        JSONValue[] jsonValues = new JSONValue[arraySize];
        for (int i = 0; i < arraySize; i++) {
            Object value = array.get(i);
            jsonValues[i] = new JSONValue(value);
        }
        return jsonValues;
    }

    public JSONValue(Parcel in) {
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        type = SearchFieldValueType.valueOf(in.readString());
        byteValue = in.readByte();
        intValue = in.readInt();
        longValue = in.readLong();
        floatValue = in.readFloat();
        doubleValue = in.readDouble();
        booleanValue = in.readInt() == 1;
        stringValue = in.readString();
        // Reads the children that writeParcelableArray wrote, at the same position in the stream.
        jsonValues = BaseEntity.createParcelableArray(in, JSONValue.class);
        name = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<JSONValue> CREATOR = new Parcelable.Creator<JSONValue>() {
        @Override
        public JSONValue createFromParcel(Parcel in) {
            return new JSONValue(in);
        }

        @Override
        public JSONValue[] newArray(int size) {
            return new JSONValue[size];
        }
    };

    // endregion
}
