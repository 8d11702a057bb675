/*
 * Point data read by Gson from the keys x, y, coordinates and type, each left null when absent.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class Location(
		@SerializedName("x")
		val X: Double? = null,
		@SerializedName("coordinates")
		val coordinates: List<Double>? = null,
		@SerializedName("y")
		val Y: Double? = null,
		@SerializedName("type")
		val type: String? = null
)
