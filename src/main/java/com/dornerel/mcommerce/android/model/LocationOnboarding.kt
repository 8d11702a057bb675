package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.ism.configuration.Version1
import com.google.gson.annotations.SerializedName

/**
 * Data class providing the v1 and v2
 */
data class LocationOnboarding(

    @SerializedName("v1")
    val v1: Version1? = null ,

    @SerializedName("v2")
    val v2: Version2? = null
)
