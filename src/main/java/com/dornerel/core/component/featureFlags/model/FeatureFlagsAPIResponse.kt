package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

/**
 * This is a data class of the feature flags API response.
 */
data class FeatureFlagsAPIResponse(
    @field:SerializedName("featureFlagName") val featureFlagName: String? = null,
    @field:SerializedName("featureFlagValue") val featureFlagValue: String? = null
)
