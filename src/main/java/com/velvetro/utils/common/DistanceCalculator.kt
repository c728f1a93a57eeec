package com.velvetro.utils.common

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle distance between two points given as [latitude, longitude] in degrees.
 */
class DistanceCalculator {

    /** The distance in kilometres (haversine formula). */
    fun calc(from: DoubleArray, to: DoubleArray): Double {
        val lat1 = Math.toRadians(from[0])
        val lat2 = Math.toRadians(to[0])
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to[1] - from[1])
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }

    private companion object {
        const val EARTH_RADIUS_KM = 6371.0
    }
}
