/*
 * Ties a GoogleMap to a set of form fields keyed by augmentation name, and writes each chosen
 * location back into the latitude, longitude, dragged-pin and geocoder-accuracy fields. A location
 * comes from a map tap, a street geocode or a postal-code geocode. Each path moves the camera
 * through MapManager and then records its own accuracy level. The init method either restores a
 * saved point, when latitude and longitude are filled, or starts a search; searches run on the IO
 * dispatcher and post any failure message on the main dispatcher.
 */
package com.elsanix.library.common

import android.location.Geocoder
import com.elsanix.library.R
import com.elsanix.library.interfaces.MapMassageHelper
import com.elsanix.library.model.PostFieldData
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MapHelper(private val map: GoogleMap, private val data: Array<PostFieldData>?, geocoder: Geocoder?, val mapMassageHelper: MapMassageHelper) {

    companion object {
        const val FIELD_LAT = "latitude"
        const val FIELD_LNG = "longitude"
        const val FIELD_DRAGGED_PIN = "draggedPin"
        const val FIELD_GEOCODER_ACCURACY = "geocoderAccuracy"
        const val FIELD_STREET = "street"
        const val FIELD_CROSS_STREET = "crossStreet"
        const val FIELD_CITY = "city"
        const val FIELD_POSTAL = "postalCode"
    }

    val mapManager = MapManager(map, geocoder)
    @JvmField
    var cityName: String = ""
    /**
     * Fields are keyed by augmentationName, so a duplicate name keeps only the last field. Fields
     * without a name all share the key "null", and only the last of them stays in the map.
     */
    private val dataMap = HashMap<String, PostFieldData>()

    // Geocoder accuracy levels stored with the chosen location
    private var accuracyClick = 7
    private var accuracyArea = 22
    private var accuracyFind = 15
    /**
     * Holds whichever level the most recent init path set; it starts at the area level.
     */
    private var accuracy = 22

    init {
        setUpDataMap()
        initClickListener()
    }

    internal fun findFieldByName(keyName: String?): PostFieldData? = dataMap[keyName]

    private fun initByFind() {
        accuracy = accuracyFind
        setFieldValue(FIELD_LAT, mapManager.latitude)
        setFieldValue(FIELD_LNG, mapManager.longitude)
        setFieldValue(FIELD_DRAGGED_PIN, mapManager.draggedPin)
        setFieldValue(FIELD_GEOCODER_ACCURACY, accuracy)
    }

    private fun initByPoint() {
        accuracy = accuracyClick
        setFieldValue(FIELD_LAT, mapManager.latitude)
        setFieldValue(FIELD_LNG, mapManager.longitude)
        setFieldValue(FIELD_DRAGGED_PIN, mapManager.draggedPin)
        setFieldValue(FIELD_GEOCODER_ACCURACY, accuracy)
    }

    private fun initByPostal() {
        accuracy = accuracyArea
        setFieldValue(FIELD_LAT, mapManager.latitude)
        setFieldValue(FIELD_LNG, mapManager.longitude)
        setFieldValue(FIELD_DRAGGED_PIN, mapManager.draggedPin)
        setFieldValue(FIELD_GEOCODER_ACCURACY, accuracy)
    }

    private fun initClickListener() {
        map.setOnMapClickListener {
            mapManager.latitude = it.latitude
            mapManager.longitude = it.longitude
            mapManager.putPointAndMoveCamera()
            initByPoint()
        }
    }

    /**
     * A missing pin flag defaults to 1, so only a stored 0 draws the circle, and any other value
     * places a point. When latitude or longitude is empty, it returns false without touching the
     * map.
     */
    private fun restoreLastPoint(): Boolean {
        return if (isInitiated()) {
            mapManager.latitude = findFieldByName(FIELD_LAT)?.value?.toDouble() ?: 0.0
            mapManager.longitude = findFieldByName(FIELD_LNG)?.value?.toDouble() ?: 0.0
            mapManager.draggedPin = findFieldByName(FIELD_DRAGGED_PIN)?.value?.toInt() ?: 1
            if (mapManager.draggedPin == 0) mapManager.addCircleAndMoveCamera() else mapManager.putPointAndMoveCamera()
            true
        } else false
    }

    /**
     * Stores value.toString(), so an accuracy of 15 becomes "15". A key with no matching field is
     * ignored.
     */
    private fun <T> setFieldValue(key: String, value: T) {
        findFieldByName(key)?.let { it.value = value.toString() }
    }

    private fun setUpDataMap() {
        data?.let { fields ->
            fields.forEach { field ->
                field.augmentationName?.let { dataMap[it] = field } ?: kotlin.run {
                    dataMap["null"] = field
                }
            }
        }
    }

    /**
     * If street, cross street and postal code are all empty, the camera is reset and the
     * check-fields message is chosen. Otherwise streets are tried before the postal code. For
     * example, if the street is not found but the postal code is, the street-fields message still
     * stands.
     */
    fun find() {
        GlobalScope.launch(Dispatchers.IO) {
            var message = 0
            val street = findFieldByName(FIELD_STREET)?.value
            val crossStreet = findFieldByName(FIELD_CROSS_STREET)?.value
            val city = findFieldByName(FIELD_CITY)?.value
            val postalCode = findFieldByName(FIELD_POSTAL)?.value
            if (street.isNullOrEmpty() && crossStreet.isNullOrEmpty() && postalCode.isNullOrEmpty()) {
                message = R.string.common_check_fields
                mapManager.animateCamera(null)
            } else if (!street.isNullOrEmpty() || !crossStreet.isNullOrEmpty()) {
                if (!findAddressByStreets(street, crossStreet, city)) {
                    message = R.string.common_check_street_cross_street_fields
                    if (!findAddressByPostField()) message = R.string.common_can_not_find_address
                }
            } else if (!findAddressByPostField()) {
                message = R.string.common_can_not_find_address
            }
            // A message of 0 means a search succeeded, so nothing is posted.
            GlobalScope.launch(Dispatchers.Main) {
                if (message != 0) mapMassageHelper.sentMassageToUi(message)
            }
        }
    }

    internal suspend fun findAddressByPostField(): Boolean {
        return mapManager.findAddress(findFieldByName(FIELD_POSTAL)?.value).also {
            if (it) {
                mapManager.addCircleAndMoveCamera()
                initByPostal()
            }
        }
    }

    /**
     * Builds the query as city, comma, then streets, with cityName used when city is empty. For
     * example, city empty, cityName "Paris", street "Main" and cross street "Oak" give "Paris,
     * Main and Oak".
     */
    internal suspend fun findAddressByStreets(street: String? = null, crossStreet: String? = null, city: String? = null): Boolean {
        val location = StringBuilder()
        if (city.isNullOrEmpty()) location.append(cityName) else location.append(city)
        if (!street.isNullOrEmpty() || !crossStreet.isNullOrEmpty()) location.append(", ")
        when {
            !street.isNullOrEmpty() && !crossStreet.isNullOrEmpty() -> location.append("$street and $crossStreet")
            !street.isNullOrEmpty() -> location.append(street)
            else -> location.append(crossStreet)
        }
        return mapManager.findAddress(location.toString()).also {
            if (it) {
                mapManager.putPointAndMoveCamera()
                initByFind()
            }
        }
    }

    /**
     * A non-null cityName argument always wins. A null argument falls back to the saved city field
     * when a point exists, and otherwise to the posting-location preference.
     */
    fun init(cityName: String?) {
        val locationSite = cityName ?: Prefs.i().p().postingLocation().get()
        if (isInitiated()) {
            val city = findFieldByName(FIELD_CITY)?.value
            this.cityName = if (cityName == null && !city.isNullOrEmpty()) city else locationSite
            restoreLastPoint()
        } else {
            this.cityName = locationSite
            find()
        }
    }

    /**
     * True only when both the latitude and longitude values are non-empty; a field missing from
     * the map counts as empty.
     */
    fun isInitiated() = findFieldByName(FIELD_LAT)?.value.isNullOrEmpty().not() && findFieldByName(FIELD_LNG)?.value.isNullOrEmpty().not()
}
