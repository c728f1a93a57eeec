/*
 * Coordinates and postal code read by Gson, which maps the JSON key postal_code onto postalCode.
 */
package com.elsanix.library.model.sqlite.types

import com.google.gson.annotations.SerializedName

data class GeoCodingInfo(
		val lat: Double = 0.0,
		val lng: Double = 0.0,
		@SerializedName("postal_code")
		val postalCode: String = ""
)
