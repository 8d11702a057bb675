package com.dornerel.core.component.featureFlags.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a data class of the feature flags API request.
 */
@Parcelize
data class FeatureFlagsAPIRequest(
    @field:SerializedName("appCode") val appCode: String? = null,
    @field:SerializedName("version") val version: String? = null,
    @field:SerializedName("attributes") val attributes: FeatureFlagsRequestAttributes?
) : Parcelable
