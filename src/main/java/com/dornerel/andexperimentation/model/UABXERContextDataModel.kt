package com.dornerel.andexperimentation.model

import com.google.gson.annotations.SerializedName

/**
 * The body of a prefetch or on-demand request. A prefetch request leaves featureId null and asks
 * for every feature of the page; an on-demand request names the feature (mbox) it wants.
 */
data class UABXERContextDataModel(
    @SerializedName("featureId") var featureId: String? = null,
    @SerializedName("xerContext") var xerContext: XERContext? = null
)
