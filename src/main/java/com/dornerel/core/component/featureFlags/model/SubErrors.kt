package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

/**
 * This is a data class of SubErrors.
 */
data class SubErrors(
    @field:SerializedName("field") val field: String? = null,
    @field:SerializedName("message") val message: String? = null
)
