/*
 * Gson model for a point, reading JSON key x as longitude and y as latitude.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("x") var longitude: Double? = null,
        @SerializedName("y") var latitude: Double? = null)
