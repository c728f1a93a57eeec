/*
 * Chooses the locations repository for Contract.DB_SOURCE. ROOM yields a RoomLocationsRepository
 * on the given provider, and any other source falls out of the when and throws IOException.
 */
package com.elsanix.library.db

import com.elsanix.library.provider.ContentProviderBase
import com.elsanix.library.provider.Contract
import java.io.IOException

/**
 * Repository for loading all database information (continents, states, locations)
 */
class LocationsRepository {
    companion object {
        fun build(base: ContentProviderBase): RoomLocationsRepository {
            when (Contract.DB_SOURCE) {
                Contract.DbSource.ROOM -> {
                    return RoomLocationsRepository(base)
                }
            }

            throw IOException("Unsupported database source")
        }
    }
}
