/*
 * A read-only container model that holds a list of location rows.
 */
package com.elsanix.library.db.interfaces;

public interface DbUSMajorCitiesContainer extends WrapperModel {

    DbWrapperList<DbLocationData> getLocations();
}
