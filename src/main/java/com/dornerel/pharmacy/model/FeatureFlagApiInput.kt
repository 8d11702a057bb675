/*
 * Feature flag request body; Gson serializes each mutable field under its annotated JSON key.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class FeatureFlagApiInput(
    @SerializedName("appCode")
    var appCode: String,
    @SerializedName("version")
    var version: String,
    @SerializedName("attributes")
    var attributes: Attributes
)
