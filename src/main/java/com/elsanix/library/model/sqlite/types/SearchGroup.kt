/*
 * Search scopes, each serialized by Gson as the string form of its Int value.
 */
package com.elsanix.library.model.sqlite.types

import com.google.gson.annotations.SerializedName

enum class SearchGroup(val value: Int) {
	@SerializedName("-1") UNDEFINED(-1),
	@SerializedName("0") BY_ALL(0),
	@SerializedName("1") BY_OWNER(1),
	@SerializedName("2") BY_DEALER(2),
}
