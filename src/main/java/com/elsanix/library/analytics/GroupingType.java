/*
 * Search result grouping; toString prints "date" or "area".
 */
package com.elsanix.library.analytics;

public enum GroupingType {
		DATE, AREA;

		@Override
		public String toString() {
			switch (this) {
			case DATE:      return "date";
			case AREA:      return "area";
			default:
				return "";
			}
		}
}
