/*
 * Models one entry of a category tree and moves it between several forms: a Parcel, a database
 * cursor row, a DbCategoryData record, and JSON through a shared parser. The Parcel constructor
 * and writeToParcel share one field order. fromCursor depends on that order, because it turns the
 * cursor row into a Parcel with the inherited parcelFromCursor helper and reads it back through
 * CREATOR. fromDbModel copies fields directly and works out the ids and the tree level. compareTo
 * sorts top-level entries by sequence and the rest by name, while equals and hashCode look only at
 * abbr and name.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.db.interfaces.DbCategoryData;
import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.velvetro.utils.common.Objects;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import java.util.List;

public class Category extends BaseEntity implements Comparable<Category> {
    private static final String TAG = Category.class.getSimpleName();
    /**
     * Built once per class. The static parse methods below cast its untyped result to Category or
     * Category[].
     */
    private static final Parser PARSER = ParsersFactory.createInstance(Category.class);
    private static final Parser JSON_COLUMN_PARSER = ParsersFactory.createInstance(JsonColumn.class);

    /**
     * fromDbModel sets CATEGORY, SUB_CATEGORY or SUB_SUB_CATEGORY by how many parents a record
     * has. UNKNOWN is the default and is also what an empty type string in a parcel becomes.
     */
    public enum CategoryType {
        ALL,
        CATEGORY,
        SUB_CATEGORY,
        SUB_SUB_CATEGORY,
        UNKNOWN
    }

    private CategoryType categoryType = CategoryType.UNKNOWN;
    private int resId;
    private int id;
    private int parentId;
    private String href;
    private String name;
    private String abbr;
    private boolean personals;
    private boolean hasSubcategories;
    private boolean unmovable;
    private String[] exceptLocationsContaining;
    private String[] onlyForLocationsContaining;
    private boolean header;
    private int sectionManager;
    private int sectionFirstPosition;
    private long byOwnerByDealerType;
    /**
     * Set only by fromDbModel and setSequence. It is not part of the parcel layout, so a Category
     * rebuilt from a Parcel or a cursor row keeps 0 here.
     */
    private long sequence;

    public Category() {
    }

    public Category(int id) {
        setId(id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together.
     */
    @SuppressWarnings("WeakerAccess")
    public Category(Parcel in) {
        String val = in.readString();
        // A null or empty string maps to UNKNOWN. Any other string must match a constant name, or
        // valueOf throws IllegalArgumentException.
        categoryType =  TextUtils.isEmpty(val) ? CategoryType.UNKNOWN : CategoryType.valueOf(val);
        resId = in.readInt();
        id = in.readInt();
        parentId = in.readInt();
        href = in.readString();
        // Applies the same word capitalization as setName, so a name read from a parcel matches
        // one set directly.
        name = WordCapitalize.capitalizeEveryWord(in.readString());
        setHasSubcategories(in.readInt() != 0);
        personals = in.readInt() != 0;
        unmovable = in.readInt() != 0;
        exceptLocationsContaining = in.createStringArray();
        onlyForLocationsContaining = in.createStringArray();
        abbr = in.readString();
        header = in.readInt() != 0;
        sectionManager = in.readInt();
        sectionFirstPosition = in.readInt();
        byOwnerByDealerType = in.readLong();
    }

    public static Category fromCursor(Cursor cursor) {
        return fromCursor(cursor, false);
    }

    /**
     * Returns null for a null, closed or empty cursor. If the cursor sits before the first row it
     * is moved to the first row; otherwise the current row is read, so a caller can step through
     * rows itself. The cursor is closed only when closeCursor is true and a non-empty open cursor
     * was passed.
     */
    public static Category fromCursor(Cursor cursor, boolean closeCursor) {
        if (cursor != null && !cursor.isClosed() && cursor.getCount() != 0) {
            if (cursor.getPosition() == -1)
                cursor.moveToFirst();
            Parcel parc = parcelFromCursor(cursor);
            if (parc != null) {
                Category result = Category.CREATOR.createFromParcel(parc);
                // The Category has already copied every value out of the parcel, so the parcel can
                // go back to the pool.
                parc.recycle();
                if (closeCursor && !cursor.isClosed())
                    cursor.close();
                return result;
            } else if (closeCursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A null dbModel gives an empty Category with id 0 and type UNKNOWN. The record's id is looked
     * up in idToResIdMap, and the mapped value becomes this Category's id (not resId). A missing
     * map or key gives 0, and the parent's id is resolved the same way.
     */
    public static Category fromDbModel(DbCategoryData dbModel, IndexTable<String, Integer> idToResIdMap) {
        Category result = new Category();
        if (dbModel != null) {
            String id = dbModel.getId();
            Integer resId = idToResIdMap != null ? idToResIdMap.get(id) : null;
            result.setId(resId != null ? resId : 0);

            result.setName(dbModel.getName());
            result.setHref(dbModel.getHref());
            result.setSequence(dbModel.getSequence());
            DbCategoryData parentModel = dbModel.getParent();
            CategoryType categoryType;

            if (parentModel != null) {
                Integer parentResId = idToResIdMap != null ? idToResIdMap.get(parentModel.getId()) : null;
                // For example, a record whose parent has its own parent becomes SUB_SUB_CATEGORY.
                // A record whose parent has no parent becomes SUB_CATEGORY. A record with no
                // parent becomes CATEGORY and keeps parentId 0.
                categoryType = parentModel.getParent() != null ? CategoryType.SUB_SUB_CATEGORY : CategoryType.SUB_CATEGORY;
                result.setParentId(parentResId != null ? parentResId : 0);
            } else {
                categoryType = CategoryType.CATEGORY;
            }

            result.setAbbr(dbModel.getAbbr());
            result.setByOwnerByDealerType(dbModel.getByOwnerByDealerType());
            result.setCategoryType(categoryType);

            // Each location list is stored as a JSON string. It is parsed into values with the
            // BaseEntity helper and then flattened into a String array.
            JSONValue[] jsonColumns = BaseEntity.parseJsonItems(dbModel.getExceptLocationsContainingJSONString());
            result.setExceptLocationsContaining(BaseEntity.jsonValuesToStringArray(jsonColumns));
            jsonColumns = BaseEntity.parseJsonItems(dbModel.getOnlyForLocationsContainingJSONString());
            result.setOnlyForLocationsContaining(BaseEntity.jsonValuesToStringArray(jsonColumns));
            result.setHasSubcategories(dbModel.getSubcategories().size() > 0);
        }
        return result;
    }

    public static Category parse(JSONObject jo) {
        return (Category) PARSER.parse(jo);
    }

    public static Category[] parse(JSONArray ja) {
        return (Category[]) PARSER.parse(ja);
    }

    public String getAbbr() {
        return abbr;
    }

    public long getByOwnerByDealerType() {
        return byOwnerByDealerType;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public String[] getExceptLocationsContaining() {
        return exceptLocationsContaining;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getOnlyForLocationsContaining() {
        return onlyForLocationsContaining;
    }

    public int getParentId() {
        return parentId;
    }

    public int getResId() {
        return resId;
    }

    public int getSectionFirstPosition() {
        return sectionFirstPosition;
    }

    public int getSectionManager() {
        return sectionManager;
    }

    public long getSequence() {
        return sequence;
    }

    /**
     * Compares case-insensitively by lowercasing both sides, which matters because stored names
     * are capitalized: "Cars For Sale" matches "cars for sale". A null on either side counts as
     * "", so a null name matches both null and "".
     */
    public boolean hasName(String name) {
        String targetName = null == getName() ? "" : getName().toLowerCase();
        String sourceName = null == name ? "" : name.toLowerCase();
        return TextUtils.equals(targetName, sourceName);
    }

    public boolean hasSubcategories() {
        return hasSubcategories;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isPersonals() {
        return personals;
    }

    public boolean isUnmovable() {
        return unmovable;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setByOwnerByDealerType(long byOwnerByDealerType) {
        this.byOwnerByDealerType = byOwnerByDealerType;
    }

    public void setCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public void setExceptLocationsContaining(String[] exceptLocationsContaining) {
        this.exceptLocationsContaining = exceptLocationsContaining;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Every name set here passes through word capitalization, which is what hasName's lowercasing
     * has to undo.
     */
    public void setName(String name) {
        this.name = WordCapitalize.capitalizeEveryWord(name);
    }

    public void setOnlyForLocationsContaining(String[] onlyForLocationsContaining) {
        this.onlyForLocationsContaining = onlyForLocationsContaining;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPersonals(boolean personals) {
        this.personals = personals;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSectionFirstPosition(int sectionFirstPosition) {
        this.sectionFirstPosition = sectionFirstPosition;
    }

    public void setSectionManager(int sectionManager) {
        this.sectionManager = sectionManager;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setUnmovable(boolean unmovable) {
        this.unmovable = unmovable;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id=" + id +
                ", href='" + href + '\'' +
                ", name='" + name + '\'' +
                ", personals=" + personals +
                ", parentId=" + parentId +
                ", categoryType=" + categoryType +
                '}';
    }

    /**
     * The field order here is the contract read by the Parcel constructor. sequence is not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryType.name());
        dest.writeInt(resId);
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeString(href);
        dest.writeString(name);
        dest.writeInt(hasSubcategories() ? 1 : 0);
        dest.writeInt(personals ? 1 : 0);
        dest.writeInt(unmovable ? 1 : 0);
        dest.writeStringArray(exceptLocationsContaining);
        dest.writeStringArray(onlyForLocationsContaining);
        dest.writeString(abbr);
        dest.writeInt(header ? 1 : 0);
        dest.writeInt(sectionManager);
        dest.writeInt(sectionFirstPosition);
        dest.writeLong(byOwnerByDealerType);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * If either side is unmovable the result is 0, so a stable sort leaves those entries where
     * they are. Which comparison is used depends only on this entry's parentId. At 0, sequences
     * are compared; otherwise names are compared case-sensitively, and a null name on either side
     * gives 0.
     */
    @Override
    public int compareTo(Category another) {
        if (isUnmovable() || another.isUnmovable())
            return 0;

        if (getParentId() == 0) {
            long mySequence = getSequence();
            long anotherSequence = another != null ? another.getSequence() : 0;

            // For example, sequence 3 against 5 gives -1, so the entry with the smaller sequence
            // sorts first.
            return mySequence > anotherSequence ? 1 : mySequence < anotherSequence ? -1 : 0;
        } else {
            String myName = getName();
            String anotherName = another != null ? another.getName() : null;

            if (myName != null && anotherName != null) {
                return myName.compareTo(anotherName);
            } else {
                return 0;
            }
        }
    }

    /**
     * Only abbr and name decide equality. Two categories with different ids but the same abbr and
     * name are equal, and hashCode uses the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        if (!Objects.equals(abbr, category.abbr)) return false;
        return Objects.equals(name, category.name);
    }

    @Override
    public int hashCode() {
        int result = abbr != null ? abbr.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
