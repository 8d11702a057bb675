package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

/**
 * This is a data class of FeatureFlagsErrors.
 */
data class FeatureFlagsErrors(
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("errorCode") val errorCode: String? = null,
    @field:SerializedName("error") val error: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("subErrors") val subErrors: List<SubErrors>? = null
)
