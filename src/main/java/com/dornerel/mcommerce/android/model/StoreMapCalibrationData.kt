package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Store map calibration helper data.
 */
data class StoreMapCalibrationData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("cancelButtonText")
    val cancelButtonText: String? = null,
)
