/*
 * Gathers the search fields from every filter row of a cursor into one array, and hands out the
 * subset that applies to a given href.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.text.TextUtils;

import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.ArrayList;

public final class SearchFields extends BaseEntity {
	private SearchField[] fields;

	private SearchFields() {
	}

	public SearchFields(final Parcel parcel) {
		this.setFields(BaseEntity.createParcelableArray(parcel, SearchField.class));
	}

	public static SearchFields fromCursor(final Cursor cursor) {
		return SearchFields.fromCursor(cursor, false);
	}

	/**
	 * Walks every row from the first, decodes each with SearchFilter.fromCursor, skips rows that
	 * give null and appends the rest through ArrayHelper.mergeArrays. A null, closed or empty
	 * cursor yields an instance whose fields are null, and that cursor is left open even when
	 * alwaysCloseCursor is set.
	 */
	public static SearchFields fromCursor(final Cursor cursor, final boolean alwaysCloseCursor) {
		SearchField[] fields = null;

		final SearchFields result = new SearchFields();

		if (cursor != null && !cursor.isClosed() && cursor.getCount() != 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				final SearchFilter filter = SearchFilter.fromCursor(cursor);
				if (filter != null) {
					fields = SearchFields.mergeFields(fields, filter.getFields());
				}
				cursor.moveToNext();
			}

			result.setFields(fields);

			if (alwaysCloseCursor && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}

	private static SearchField[] mergeFields(final SearchField[] fields1, final SearchField[] fields2) {
		return ArrayHelper.mergeArrays(fields1, fields2, SearchField.class);
	}

	public SearchField[] getFields() {
		return this.getFields(null);
	}

	/**
	 * An empty or null href returns the stored array as it is, possibly null. Otherwise a field is
	 * kept when its forHrefs is null or lists href, and its notForHrefs is null or lacks href. For
	 * example, forHrefs ["a","b"] keeps the field for "b" and drops it for "c". Null entries are
	 * skipped, and this branch always returns a non-null array.
	 */
	public SearchField[] getFields(final String href) {
		if (TextUtils.isEmpty(href)) {
			return this.fields;
		}
		else {
			final ArrayList<SearchField> result = new ArrayList<>();

			if (this.fields != null) {
				for (final SearchField field : this.fields) {
					if (field != null && (field.getForHrefs() == null || StringArrayHelper.findItemAtArray(field.getForHrefs(), href) >= 0) &&
						(field.getNotForHrefs() == null || StringArrayHelper.findItemAtArray(field.getNotForHrefs(), href) < 0)) {
						result.add(field);
					}
				}
			}

			return result.toArray(new SearchField[result.size()]);
		}
	}

	public void setFields(final SearchField[] fields) {
		this.fields = fields;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelableArray(this.getFields(), 0);
	}
}
