/*
 * Wraps a GoogleMap and an optional Geocoder so that either one marker or one circle is shown at
 * the stored latitude and longitude. findAddress fills those coordinates from a text query.
 * putPointAndMoveCamera and addCircleAndMoveCamera then clear the map, draw, move the camera and
 * record in draggedPin which shape was drawn. The drawing and camera work runs in GlobalScope
 * coroutines on the main dispatcher, so these calls return before the map changes, and the
 * coordinates are read only when the coroutine runs.
 */
package com.elsanix.library.common

import android.graphics.Color
import android.location.Geocoder
import com.elsanix.library.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.velvetro.app.VelvetroApplication
import com.velvetro.utils.common.helpers.Logger
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MapManager(private val map: GoogleMap, private val geoCoder: Geocoder?) {

    private val TAG = MapManager::class.simpleName

    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    /**
     * Set before the coroutine starts: 0 (areaDrawn) after addCircleAndMoveCamera and 1
     * (pinDragged) after putPointAndMoveCamera.
     */
    var draggedPin: Int = 0

    private val areaDrawn = 0
    private val pinDragged = 1

    private val zoom = 13.0f
    private val cityZoom = 8.0f

    private val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_material_pin_yellow)

    private fun drawCircle(position: LatLng) {
        val circleOptions = CircleOptions()
        circleOptions.center(position)
        // The radius is in metres, so the circle reaches 1400 m from the point, and the top byte
        // 0x30 of the ARGB fill is its alpha, which keeps the fill translucent.
        circleOptions.radius((1000 * 1.4).toDouble())
        circleOptions.strokeColor(Color.BLACK)
        circleOptions.fillColor(0x30ff0000)
        circleOptions.strokeWidth(2f)
        map.addCircle(circleOptions)
    }

    fun addCircleAndMoveCamera() {
        draggedPin = areaDrawn
        GlobalScope.launch(Dispatchers.Main) {
            val curPos = LatLng(latitude, longitude)
            map.clear()
            animateCamera(curPos)
            drawCircle(curPos)
        }
    }

    fun animateCamera(position: LatLng?) {
        GlobalScope.launch(Dispatchers.Main) {
            // For example, a current zoom of 17 animates to the point at zoom 13, while a zoom of
            // 12 moves to the point and stays at 12; a null position only zooms to 8 around the
            // current centre.
            position?.let {
                // keep the current zoom while it is between 11 and 15
                if (map.cameraPosition.zoom > 15f || map.cameraPosition.zoom < 11f) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoom))
                } else {
                    map.animateCamera(CameraUpdateFactory.newLatLng(it))
                }
            } ?: map.animateCamera(CameraUpdateFactory.zoomTo(cityZoom))
        }
    }

    fun findAddress(addressString: String?): Boolean {
        if (addressString.isNullOrEmpty()) {
            return false
        }

        geoCoder?.let {
            try {
                val currentLocale = Locale.getDefault()
                // This runs synchronously on the caller's thread and asks for at most one result,
                // with the default locale's country added, so "Baker Street" under a GB locale
                // becomes "Baker Street, GB".
                val addresses = it.getFromLocationName("$addressString, ${currentLocale.country}", 1)
                if (addresses != null && !addresses.isEmpty() && addresses.size > 0) {
                    latitude = addresses[0].latitude
                    longitude = addresses[0].longitude
                    return true
                }
            } catch (e: IOException) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, e.message)
                }
            }
        }
        // A null geocoder, no match or an IOException all give false and leave latitude and
        // longitude as they were.
        return false
    }

    fun putPointAndMoveCamera() {
        draggedPin = pinDragged

        GlobalScope.launch(Dispatchers.Main) {
            map.clear()
            val markerLocation = LatLng(latitude, longitude)

            val markerOptions = MarkerOptions()
            markerOptions.position(markerLocation)
            markerOptions.icon(bitmapDescriptor)

            map.addMarker(markerOptions)
            animateCamera(markerLocation)
        }
    }
}
