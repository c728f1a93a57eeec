package com.elsanix.library.common;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

/**
 * Shows a posting form's choices (its radio fields, such as the categories) as universal list
 * rows, and finds the field behind a chosen row: a row's id is its field's index in the form.
 */
public final class UniversalItemHelper {

    private UniversalItemHelper() {
    }

    /** The breadcrumbs of the form, then its title: "for sale > electronics". */
    public static String createTitle(PostFormData form) {
        String crumbs = createTitleWithoutTopTitle(form);
        String top = form.getTopTitle();
        if (TextUtils.isEmpty(top)) {
            return crumbs;
        }
        return TextUtils.isEmpty(crumbs) ? top : crumbs + " > " + top;
    }

    /** The breadcrumbs of the form, or its category name when it has none. */
    public static String createTitleWithoutTopTitle(PostFormData form) {
        return !TextUtils.isEmpty(form.getBreadcrumbs()) ? form.getBreadcrumbs() : form.getCategoryName();
    }

    public static void uncheckAllFormFields(PostFormData form) {
        PostFieldData[] fields = form.getFields();
        if (fields != null) {
            for (PostFieldData field : fields) {
                if (field != null) {
                    field.setChecked(false);
                }
            }
        }
    }

    /** The radio field that the row stands for, or null. */
    public static PostFieldData returnAssociatedPostField(PostFormData form, UniversalListItem item) {
        PostFieldData[] fields = form.getFields();
        int index = item != null ? item.getId() : -1;
        if (fields == null || index < 0 || index >= fields.length) {
            return null;
        }
        PostFieldData field = fields[index];
        return field != null && field.getFieldType() == PostFieldData.FieldType.radio ? field : null;
    }

    /** One row a radio field, in the columns of Contract.UniversalItem. */
    public static Cursor buildUniversalCursorFromPostForm(PostFormData form) {
        MatrixCursor cursor = new MatrixCursor(Contract.UniversalItem.COLUMNS);
        PostFieldData[] fields = form.getFields();
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                PostFieldData field = fields[i];
                if (field != null && field.getFieldType() == PostFieldData.FieldType.radio) {
                    UniversalListItem item = new UniversalListItem(i, 0,
                            WordCapitalize.capitalizeEveryWord(field.getDisplayName()),
                            UniversalListItem.UniversalListItemType.ITEM_WITH_ARROW);
                    Parcel parcel = Parcel.obtain();
                    item.writeToParcel(parcel, 0);
                    cursor.newRow().add(Integer.toString(i)).add(parcel.marshall());
                    parcel.recycle();
                }
            }
        }
        return cursor;
    }
}
