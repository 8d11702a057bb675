/*
 * Carries up to four comparison chart variants under the JSON keys v1 to v4; any absent key leaves
 * its property null.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.ComparisonChartV2
import com.google.gson.annotations.SerializedName

/**
 * No member here picks a variant; each property is read directly.
 */
data class EndlessPerksChart(
    @SerializedName("v1")
    val v1: ComparisonChartV2? = null,
    @SerializedName("v2")
    val v2: ComparisonChartV2? = null,
    @SerializedName("v3")
    val v3: ComparisonChartV2? = null,
    @SerializedName("v4")
    val v4: ComparisonChartV2? = null,
)
