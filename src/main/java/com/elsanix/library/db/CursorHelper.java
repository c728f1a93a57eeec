/*
 * Static helpers that read a named column from a cursor's current row, first moving to the first
 * row if the cursor is still before it. Null or closed cursors and missing columns give a default.
 */
package com.elsanix.library.db;

import android.database.Cursor;

public final class CursorHelper {
	public static boolean equals(Cursor c1, Cursor c2) {
		// Two nulls are equal, one null is unequal, and otherwise Cursor.equals decides.
		return c1 == null && c2 == null ? true : c1 == null && c2 != null ? false : c1 != null && c2 == null ? false : c1.equals(c2);
	}
	public static String stringFromCursor(Cursor cursor, String columnName) {		
		String ret = "";
		if (cursor != null && !cursor.isClosed()) {
			// Only an unpositioned cursor is moved; one already on a row is read where it stands.
			if (cursor.getPosition() == -1)
				cursor.moveToFirst();
			int index = cursor.getColumnIndex( columnName );
			// A missing column gives "", but a present column can still yield null from getString.
			ret = index >= 0 ? cursor.getString( index ) : "";
		}		
		return ret;
	}	
	public static boolean boolFromCursor(Cursor cursor, String columnName) {
		boolean ret = false;
		if (cursor != null && !cursor.isClosed()) {
			if (cursor.getPosition() == -1)
				cursor.moveToFirst();
			int index = cursor.getColumnIndex( columnName );
			// True only when the stored text is exactly "1", so "0" or "true" read as false.
			ret = index >= 0 ? "1".equals(cursor.getString( index )) : false;
		}		
		return ret;
	}
	public static int intFromCursor(Cursor cursor, String columnName) {
		int ret = 0;
		if (cursor != null && !cursor.isClosed()) {
			if (cursor.getPosition() == -1)
				cursor.moveToFirst();
			int index = cursor.getColumnIndex( columnName );
			ret = index >= 0 ? cursor.getInt( index ) : 0;
		} else {
			// -1 marks a null or closed cursor, unlike 0 for a missing column.
			ret = -1;
		}		
		return ret;
	}
}
