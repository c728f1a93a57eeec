/*
 * Describes one form field (name, label, value, type, options, nested child fields, limits and
 * flags) as parsed from JSON through Gson's SerializedName keys, and copies it through Parcels.
 * writeToParcel and the Parcel constructor share a fixed field order. fromBlob rebuilds an
 * instance from marshalled bytes, and clone uses that round trip. equals and hashCode cover only a
 * subset of the fields.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class PostFieldData extends BaseEntity {

	@SerializedName("display_name")
	private String displayName;
	private String name;
	private String value;
	private String placeholder;
	@SerializedName("type")
	private FieldType fieldType;
	private PostFieldOptionData[] options;
	private boolean required;
	@SerializedName("is_checked")
	private boolean checked;
	@SerializedName("is_error")
	private boolean error;
	private PostFieldData[] fields;
	/**
	 * PostFieldDatesHelperImpl reads min and max as month offsets from today for the earliest and
	 * latest selectable dates.
	 */
	private int min;
	private int max;
	@SerializedName("augmentation_name")
	private String augmentationName;
	private String format;
	@SerializedName("depends_on_field_name")
	private String dependsOnFieldName;
    private boolean autofillable;
    private String price;

	public String getAugmentationName() {
		return augmentationName;
	}

	public String getDependsOnFieldName() {
		return dependsOnFieldName;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * A missing type, for example JSON without a type key, reads as text. The raw field stays
	 * null, and equals and hashCode see that null.
	 */
	public FieldType getFieldType() {
	    if (fieldType == null) {
	        return FieldType.text;
        }
        return fieldType;
	}

	public PostFieldData[] getFields() {
		return fields;
	}

	public String getFormat() {
		return format;
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public String getName() {
		return name;
	}

	public PostFieldOptionData[] getOptions() {
		return options;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	public String getValue() {
		return value;
	}

	public boolean hasError() {
		return error;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isRequired() {
		return required;
	}

	public void setAugmentationName(String augmentationName) {
		this.augmentationName = augmentationName;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}

	public void setFields(PostFieldData[] fields) {
		this.fields = fields;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(PostFieldOptionData[] options) {
		this.options = options;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "PostFieldData{" +
				"name='" + name + '\'' +
				", value='" + value + '\'' +
				", checked='" + checked + '\'' +
				", dependsOnFieldName='" + dependsOnFieldName + '\'' +
				", fieldType=" + fieldType +
				'}';
	}

	/**
	 * Constant names serve both as the JSON type values Gson matches and as the strings written to
	 * Parcels, so renaming one breaks both.
	 */
	public enum FieldType {
		 none, text, checkbox, radio, textarea, hidden, select,
		 file, submit, password, email, fieldset, number,
         calendar;
	}

	public PostFieldData() {
	}

    public static final Parcelable.Creator<PostFieldData> CREATOR = new Parcelable.Creator<PostFieldData>() {
        @Override
        public PostFieldData createFromParcel(Parcel source) {
            return new PostFieldData(source);
        }

        @Override
        public PostFieldData[] newArray(int size) {
            return new PostFieldData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getDisplayName());
        dest.writeString(this.getName());
        dest.writeString(this.getValue());
        dest.writeString(this.getPlaceholder());
        // Goes through the getter, so a null type is written as text, and the written name always
        // parses back in FieldType.valueOf.
        dest.writeString(this.getFieldType().name());
        // Arrays are written with writeParcelableArray and zero flags. The constructor reads them
        // back with createParcelableArray at the same positions.
        dest.writeParcelableArray(this.getOptions(), 0);
        // Booleans travel as 1 or 0 ints and are read back by comparing with 1.
        dest.writeInt(this.isRequired() ? 1 : 0);
        dest.writeInt(this.isChecked() ? 1 : 0);
        dest.writeInt(this.hasError() ? 1 : 0);
        dest.writeParcelableArray(this.getFields(), 0);
        dest.writeInt(this.getMin());
        dest.writeInt(this.getMax());
        dest.writeString(this.getAugmentationName());
        dest.writeString(this.getFormat());
        dest.writeString(this.dependsOnFieldName);
        dest.writeInt(this.autofillable ? 1 : 0);
        dest.writeString(this.price);
    }

    /**
     * Reads every value in the same order writeToParcel writes it, so a new field must be added at
     * the same spot in both.
     */
    public PostFieldData(Parcel in) {
        this.setDisplayName(in.readString());
        this.setName(in.readString());
        this.setValue(in.readString());
        this.setPlaceholder(in.readString());
        this.setFieldType(FieldType.valueOf(in.readString()));
        this.setOptions(createParcelableArray(in, PostFieldOptionData.class));
        this.setRequired(in.readInt() == 1);
        this.setChecked(in.readInt() == 1);
        this.setError(in.readInt() == 1);
        this.setFields(createParcelableArray(in, PostFieldData.class));
        this.setMin(in.readInt());
        this.setMax(in.readInt());
        this.setAugmentationName(in.readString());
        this.setFormat(in.readString());
        this.dependsOnFieldName = in.readString();
        this.autofillable = in.readInt() == 1;
        this.price = in.readString();
    }

	/**
	 * Null or empty bytes give null. Otherwise the bytes are loaded into a pooled Parcel, and the
	 * read position is reset to 0 because unmarshall leaves it at the end. The instance is then
	 * built and the Parcel is recycled.
	 */
	public static PostFieldData fromBlob(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(data, 0, data.length);
		parcel.setDataPosition(0);
		PostFieldData product =  PostFieldData.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return product;
	}

	/**
	 * Copies by marshalling this object to bytes and rebuilding it through fromBlob.
	 */
	@Override
	public PostFieldData clone() {
		return PostFieldData.fromBlob(this.marshall());
	}

    public boolean isAutofillable() {
        return autofillable;
    }

    public String getPrice() {
        return price;
    }


    /**
     * Compares displayName, name, value, placeholder, the raw fieldType, and the child fields
     * array element by element, which recurses into nested PostFieldData. Options, flags, limits
     * and the other strings are ignored, and hashCode combines the same six fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostFieldData that = (PostFieldData) o;

        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        if (placeholder != null ? !placeholder.equals(that.placeholder) : that.placeholder != null)
            return false;
        if (fieldType != that.fieldType) return false;
        return Arrays.equals(fields, that.fields);

    }

    @Override
    public int hashCode() {
        int result = displayName != null ? displayName.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
        result = 31 * result + (fieldType != null ? fieldType.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(fields);
        return result;
    }
}
