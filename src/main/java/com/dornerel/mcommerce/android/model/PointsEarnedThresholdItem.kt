/*
 * Describes one points threshold range with a title and toast count; Kotlin defaults make omitted
 * numeric fields 0, not null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PointsEarnedThresholdItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("minLimit") val minLimit: Int? = 0,
    @SerializedName("maxLimit") val maxLimit: Int? = 0,
    @SerializedName("toastCount") val toastCount: Int? = 0
)
