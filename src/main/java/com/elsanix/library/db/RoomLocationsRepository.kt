/*
 * Binds the generic locations repository to the SQLite model classes. Each override returns the
 * class that the base passes to where(...) in its queries. The generic arguments must line up in
 * order: T1 is the major-cities container, T2 the continent, T3 the state and T4 the location
 * model.
 */
package com.elsanix.library.db

import com.elsanix.library.model.sqlite.CCSQLContinentData
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer
import com.elsanix.library.provider.ContentProviderBase

/**
 * Room-backed repository for loading all location information (continents, states, locations)
 */
class RoomLocationsRepository internal constructor(base: ContentProviderBase) :
    BaseLocationsRepository<
            CCSQLUSMajorCitiesContainer,
            CCSQLContinentData,
            CCSQLStateData,
            CCSQLLocationData>(base) {

    override fun usMajorCitiesContainerModel() = CCSQLUSMajorCitiesContainer::class.java

    override fun continentDataModel() = CCSQLContinentData::class.java

    override fun stateDataModel() = CCSQLStateData::class.java

    override fun locationData() = CCSQLLocationData::class.java
}
