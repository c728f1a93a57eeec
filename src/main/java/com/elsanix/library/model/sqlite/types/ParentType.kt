/*
 * Parent kinds that Gson reads and writes as the quoted number matching value.
 */
package com.elsanix.library.model.sqlite.types

import com.google.gson.annotations.SerializedName

enum class ParentType(val value: Int) {
	@SerializedName("-1") UNDEFINED(-1),
	@SerializedName("0") STATE(0),
	@SerializedName("1") LOCATION(1)
}
