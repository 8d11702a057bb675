/*
 * Gson-mapped coordinate pair kept as strings rather than numbers; Serializable so it can travel
 * through Java serialization.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GeoCode(
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null
) : Serializable
