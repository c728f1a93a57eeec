/*
 * Search result sort orders; toString prints each lowercase name, e.g. PRICEASC as "priceasc".
 */
package com.elsanix.library.analytics;

public enum SortingType {

	DATE, PRICEASC, PRICEDESC, REL, NONE;

	@Override
	public String toString() {
		switch (this) {
			case DATE:      return "date";
			case PRICEASC:  return "priceasc";
			case PRICEDESC: return "pricedesc";
			case REL:       return "rel";
			case NONE:      return "none";
			// Any constant without its own case prints "none".
			default:        return "none";
		}
	}

}
