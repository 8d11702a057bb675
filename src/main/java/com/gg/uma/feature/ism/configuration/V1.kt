/*
 * Holds one Gson-mapped configuration block: a nullable list of SupportItems plus header,
 * manual-mode and geofence titles, all null by default.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class V1(
    @SerializedName("supportItems")
    val supportItems: ArrayList<SupportItems>? = null,
    @SerializedName("headerTitle")
    val headerTitle: String? = null,
    @SerializedName("manualModeTitle")
    val manualModeTitle: String? = null,
    @SerializedName("geoFenceTitle")
    val geoFenceTitle: String?= null
)
