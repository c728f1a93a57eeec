/*
 * Pairs a location row with its distance from a query point so closestLocations can sort rows
 * nearest first. Equal distances compare as 0.
 */
package com.elsanix.library.db

import com.elsanix.library.db.interfaces.DbLocationData

internal class DbLocationDataWithDistance(
    val locationData: DbLocationData,
    val distanceFromCurrent: Double
) :
    Comparable<DbLocationDataWithDistance> {

    override fun compareTo(other: DbLocationDataWithDistance): Int {
        return when {
            distanceFromCurrent < other.distanceFromCurrent -> -1
            distanceFromCurrent > other.distanceFromCurrent -> 1
            else -> 0
        }
    }
}
