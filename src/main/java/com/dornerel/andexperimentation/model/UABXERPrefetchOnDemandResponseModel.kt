package com.dornerel.andexperimentation.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of a prefetch or on-demand call: one result per feature. It is also what the cache
 * keeps, so features may be null when read back from an empty answer.
 */
data class UABXERPrefetchOnDemandResponseModel(
    @SerializedName("features") val features: List<XERFeatureResult>? = null
)
