/*
 * Gson reads the "container" JSON object as a map from each key to its entry.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidInfoContainer (
    @SerializedName("container")
    val container: Map<String, CovidTestInfoKeyValue>,
)
