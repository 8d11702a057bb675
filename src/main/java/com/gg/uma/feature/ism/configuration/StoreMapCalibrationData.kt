/*
 * Gson-mapped text for the store map calibration screen; every field is nullable and defaults to
 * null.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class StoreMapCalibrationData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("cancelButtonText") val cancelButtonText: String? = null,
)
