/*
 * Turns the database's location hierarchy (a major-cities container, continents, states, locations
 * and their sublocations) into Location models by querying the provider's database. Subclasses
 * supply the four model classes that every where(...) query is built on. On first use, a lazily
 * built pair of index tables gives each string database id a small integer, and all public lookups
 * and Location.fromDbModel calls go through them. Lookups by integer id or by link try the tables
 * in a fixed order and return the first match. The major-cities entry is a synthetic key, "major",
 * that is handled before any table query.
 */
package com.elsanix.library.db

import android.text.TextUtils
import com.elsanix.library.R
import com.elsanix.library.db.impls.Case
import com.elsanix.library.db.interfaces.DbContinentData
import com.elsanix.library.db.interfaces.DbLocationData
import com.elsanix.library.db.interfaces.DbStateData
import com.elsanix.library.db.interfaces.DbUSMajorCitiesContainer
import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.model.IndexTable
import com.elsanix.library.model.IndexTables
import com.elsanix.library.model.Location
import com.elsanix.library.provider.ContentProviderBase
import com.velvetro.app.VelvetroApplication
import com.velvetro.utils.common.DistanceCalculator
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager
import java.util.Locale

/**
 * Abstract repository for loading all database information (continents, states, locations)
 */
abstract class BaseLocationsRepository<T1, T2, T3, T4>
    (private val base: ContentProviderBase) {

    /**
     * Forward map from integer id to database string id. It is filled only inside the indexTables
     * lazy block, in step with indexTableReverse.
     */
    private val indexTable = IndexTable<Int, String>()
    private val indexTableReverse = IndexTable<String, Int>()

    abstract fun locationData(): Class<T4>
    abstract fun continentDataModel(): Class<T2>
    abstract fun stateDataModel(): Class<T3>
    abstract fun usMajorCitiesContainerModel(): Class<T1>

    /**
     * The first access runs three full-table queries. Integers are handed out in order: locations
     * first, then states, then continents, starting at 1. Null rows are skipped and use no number.
     * For example, 3 locations and 2 states give locations 1–3, states 4–5 and the first continent
     * 6. The "major" entry is keyed by the value of R.string.id_major_cities, not by the counter.
     */
    private val indexTables: IndexTables<Int,String> by lazy {
        var index = 1

        indexTable.put(R.string.id_major_cities, "major")
        indexTableReverse.put("major", R.string.id_major_cities)

        dbAllLocations().forEach {
            it?.let {
                val itId = it.id

                indexTable.put(index, itId)
                indexTableReverse.put(itId, index)

                ++index
            }
        }

        dbStates().forEach {
            it?.let {
                val itId = it.getId()

                indexTable.put(index, itId)
                indexTableReverse.put(itId, index)

                ++index
            }
        }

        dbContinents().forEach {
            it?.let {
                val itId = it.id

                indexTable.put(index, itId)
                indexTableReverse.put(itId, index)

                ++index
            }
        }

        IndexTables(indexTable, indexTableReverse)
    }

    /**
     * Synthetic continent-level entry for the major-cities container. It is built once, so
     * subareasCount reflects the container's size at first use and is not refreshed afterwards.
     */
    private val majorCitiesLocation: Location by lazy {
        Location(R.string.id_major_cities).apply {
            setName(ResourcesManager.getInstance().getString(R.string.fragment_locations_major_us_cities))
            areaType = Location.AreaType.CONTINENT
            sequence = -1L
            subareasCount = dbMajorCitiesContainer()?.locations?.size ?: 0
        }
    }

    private fun dbContinent(column: String, value: String): DbContinentData? {
        var continentData: DbContinentData? = null

        // Continents are never matched by link. For the href column no query runs and null is
        // returned, so link lookups in subLocationsByColumnName fall through to states (also null)
        // and then to locations.
        if (!"href".equals(column, ignoreCase = true)) {
            continentData = base.getDb<Any?>()
                .where(DbContinentData::class.java, continentDataModel())
                .equalTo(column, value)
                .findFirst()
        }

        return continentData
    }

    private fun dbContinentById(id: String): DbContinentData? {
        return dbContinent("_id", id)
    }

    private fun dbLocation(column: String, value: String): DbLocationData? {
        return base.getDb<Any?>()
            .where(DbLocationData::class.java, locationData())
            .equalTo(column, value)
            .findFirst()
    }

    private fun dbLocationById(id: String): DbLocationData? {
        return dbLocation("_id", id)
    }

    private fun dbLocationByLink(link: String): DbLocationData? {
        return dbLocation("href", link)
    }

    /**
     * Case-insensitive substring match on the name column, so "ala" matches any name containing
     * those letters in any case.
     */
    private fun dbLocationsByName(name: String): DbWrapperResults<DbLocationData, T4> {
        return base.getDb<Any?>()
            .where(DbLocationData::class.java, locationData())
            .contains("name", name, Case.INSENSITIVE)
            .findAll()
    }

    private fun dbMajorCitiesContainer(): DbUSMajorCitiesContainer? {
        return base.getDb<Any?>()
            .where(DbUSMajorCitiesContainer::class.java, usMajorCitiesContainerModel())
            .findFirst()
    }

    private fun dbState(column: String, value: String): DbStateData? {
        var stateData: DbStateData? = null

        // As with continents, an href column skips the query and gives null.
        if (!"href".equals(column, ignoreCase = true)) {
            stateData = base.getDb<Any?>()
                .where(DbStateData::class.java, stateDataModel())
                .equalTo(column, value)
                .findFirst()
        }

        return stateData
    }

    private fun dbStateById(id: String): DbStateData? {
        return dbState("_id", id)
    }

    private fun dbAllLocations(): DbWrapperResults<DbLocationData, T4> {
        return base.getDb<Any?>().where(DbLocationData::class.java, locationData()).findAll()
    }

    private fun dbContinents(): DbWrapperResults<DbContinentData, T2> {
        return base.getDb<Any?>().where(DbContinentData::class.java, continentDataModel()).findAll()
    }

    private fun dbStates(): DbWrapperResults<DbStateData, T3> {
        return base.getDb<Any?>().where(DbStateData::class.java, stateDataModel()).findAll()
    }

    /**
     * An empty value lists the top level: the major-cities entry followed by every continent. The
     * value "major" lists the container's cities. Any other value is tried as a continent, then as
     * a state, then as a location, and the children of the first match are returned. No match
     * yields an empty list, never null.
     */
    private fun subLocationsByColumnName(columnName: String, value: String): List<Location> {
        val result = ArrayList<Location>()

        if (!TextUtils.isEmpty(value)) {
            if ("major" == value) {
                val container = dbMajorCitiesContainer()
                container?.locations?.let { locations ->
                    for (location in locations) {
                        val curLocation = Location.fromDbModel(location, indexTables.reverse)

                        result.add(curLocation)
                    }
                }
            } else {
                // Continent?
                val continentData = dbContinent(columnName, value)

                if (continentData != null) {
                    // Continent
                    continentData.states.forEach { state ->
                        result.add(Location.fromDbModel(state, indexTables.reverse))
                    }
                } else {
                    // State?
                    val stateData = dbState(columnName, value)

                    if (stateData != null) {
                        // State
                        stateData.getLocations()
                            .forEach { location ->
                                result.add(Location.fromDbModel(location, indexTables.reverse))
                            }
                    } else {
                        // Location, but maybe has subareas

                        // Location?
                        val locationData = dbLocation(columnName, value)

                        if (locationData != null) {
                            locationData.sublocations
                                .forEach { sublocation ->
                                    val location = Location.fromDbModel(sublocation, indexTables.reverse).apply {
                                        // Children of a plain location are always tagged SUBAREA,
                                        // replacing whatever area type fromDbModel derived.
                                        areaType = Location.AreaType.SUBAREA
                                    }

                                    result.add(location)
                                }
                        }
                    }
                }
            }
        } else {
            // All Continents
            result.add(majorCitiesLocation)

            // The major-cities entry is added before the continents, so it always comes first in
            // the top-level list.
            dbContinents().forEach { continent ->
                result.add(Location.fromDbModel(continent, indexTables.reverse))
            }
        }

        return result
    }

    /**
     * Clearing the Locations cache is not supported; only logs in debug builds
     */
    fun clearCache() {
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "clearCache is not supported")
        }
    }

    /**
     * Returns up to SUGGESTIONS_LIMIT locations closest to the given point, nearest first
     *
     * @param latitude - point latitude
     * @param longitude - point longitude
     * @return List of closest locations
     */
    fun closestLocations(latitude: Double, longitude: Double): List<Location> {
        val result = ArrayList<Location>()

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, String.format(Locale.US, "Closest location for %2.5f, %2.5f", latitude, longitude))
        }

        // currentPoint stays fixed, while points is one buffer that is overwritten with each row's
        // coordinates just before calc is called.
        val currentPoint = doubleArrayOf(latitude, longitude)
        val points = DoubleArray(2)

        val dataWithDistances = ArrayList<DbLocationDataWithDistance>()

        dbAllLocations()
            .forEach { locationData ->
                locationData?.let {
                    val dataWithDistance = DbLocationDataWithDistance(
                        locationData,
                        distanceCalculator.calc(currentPoint, points.also {
                            it[0] = locationData.fLatitude
                            it[1] = locationData.fLongitude
                        }))

                    dataWithDistances.add(dataWithDistance)
                }
            }

        // Sorts ascending by distance through DbLocationDataWithDistance.compareTo. Every row is
        // scored and sorted before the first results are taken.
        dataWithDistances.sort()

        // Stops after SUGGESTIONS_LIMIT results. With fewer rows, all of them are returned in
        // distance order.
        var counter = SUGGESTIONS_LIMIT
        for (dataWithDistance in dataWithDistances) {
            result.add(Location.fromDbModel(dataWithDistance.locationData, indexTables.reverse))
            counter--
            if (counter <= 0) {
                break
            }
        }

        return result
    }

    /**
     * Finds appropriate location by longitude and latitude
     */
    fun locationByCoordinates(latitude: Double, longitude: Double): Location? {
        val currentPoint = doubleArrayOf(latitude, longitude)
        val currentPoints = DoubleArray(2)

        var nearestLocation: DbLocationData? = null
        // The strict < comparison keeps the first row seen when two distances are equal.
        var minimalDistance = Double.MAX_VALUE

        dbAllLocations().forEach { locationData ->
            locationData?.let {
                val distance = distanceCalculator.calc(currentPoint, currentPoints.also {
                    it[0] = locationData.fLatitude
                    it[1] = locationData.fLongitude
                })

                if (distance < minimalDistance) {
                    minimalDistance = distance
                    // The distance is measured to the row itself, but its parent is kept when it
                    // has one. A sublocation near the point therefore yields its parent location.
                    nearestLocation = locationData.parent ?: locationData
                }
            }
        }

        return Location.fromDbModel(nearestLocation, indexTables.reverse)
    }

    /**
     * Returns Location by it's id
     */
    fun locationById(id: Int): Location? {
        var location: Location? = null

        // The integer id is first translated through the index table, and an unknown id leaves the
        // result null. The string is then tried as a location, a state and a continent, in that
        // order.
        indexTables.original[id]?.let { value ->
            if (!TextUtils.isEmpty(value)) {
                // The synthetic key returns the cached major-cities entry without any query.
                if ("major" == value) {
                    location = majorCitiesLocation
                } else {
                    val locationData = dbLocationById(value)
                    if (locationData != null) {
                        location = Location.fromDbModel(locationData, indexTables.reverse)
                    } else {
                        val stateData = dbStateById(value)
                        if (stateData != null) {
                            location = Location.fromDbModel(stateData, indexTables.reverse)
                        } else {
                            val continentData = dbContinentById(value)
                            location = Location.fromDbModel(continentData, indexTables.reverse)
                        }
                    }
                }
            }
        }

        return location
    }

    /**
     * Returns Location from link (like: /geo/usa/alabama)
     *
     * @param link - Location link
     * @return Location
     */
    fun locationByLink(link: String): Location? {
        var location: Location? = null

        // Only the locations table is searched by link. An empty link returns null without a
        // query.
        if (!TextUtils.isEmpty(link)) {
            val locationData: DbLocationData? = dbLocationByLink(link)
            if (locationData != null) {
                location = Location.fromDbModel(locationData, indexTables.reverse)
            }
        }

        return location
    }

    /**
     * Returns Locations whose name contains target name
     *
     * @param name - query name
     * @return List of suggestions
     */
    fun locationsByName(name: String): List<Location> {
        val result = ArrayList<Location>()

        if (!TextUtils.isEmpty(name)) {
            // counter counts scanned rows, including rows dropped for an UNDEFINED area type. At
            // most 20 rows are examined, so fewer than 20 results may come back.
            var counter = SUGGESTIONS_LIMIT

            for (locationObject in dbLocationsByName(name)) {
                val location = Location.fromDbModel(locationObject, indexTables.reverse)
                if (location.areaType !== Location.AreaType.UNDEFINED) {
                    result.add(location)
                }

                if (--counter == 0) {
                    break
                }
            }
        }

        return result
    }

    /**
     * Gets all sublocations of a location
     *
     * @param id - parent location id
     * @return List of sublocations, or null if the id is unknown
     */
    fun subLocationsById(id: Int): List<Location>? {
        var locations: List<Location>? = null

        // An unknown id returns null, while a known id with no children returns an empty list.
        indexTables.original[id]?.let { value ->
            locations = subLocationsByColumnName("_id", value)
        }

        return locations
    }

    /**
     * Gets all sublocations of a location
     *
     * @param link - parent location link
     * @return List of sublocations
     */
    fun subLocationsByLink(link: String): List<Location> {
        // With href, the continent and state steps give null. Results can only come from an empty
        // link (top level), the "major" key or a location's sublocations.
        return subLocationsByColumnName("href", link)
    }

    companion object {

        private val TAG: String = BaseLocationsRepository::class.java.simpleName

        /**
         * Shared by every repository instance through the companion object.
         */
        private val distanceCalculator = DistanceCalculator()

        /**
         * Result cap used by both closestLocations and locationsByName.
         */
        private const val SUGGESTIONS_LIMIT = 20
    }
}
