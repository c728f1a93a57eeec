/*
 * A read-only state row that links to its continent and its locations.
 */
package com.elsanix.library.db.interfaces;

public interface DbStateData extends WrapperModel {

    DbContinentData getContinent();

    String getId();

    DbWrapperList<DbLocationData> getLocations();

    String getName();
}
