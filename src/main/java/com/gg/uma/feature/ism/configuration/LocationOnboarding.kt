/*
 * Gson-mapped location onboarding settings; v1 and v2 stay null when absent from the JSON.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class LocationOnboarding(
    @SerializedName("v1") val v1: Version1? = null,
    @SerializedName("v2") val v2: Version2? = null,
)
