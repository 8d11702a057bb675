package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding a single optional description string.
 */
data class Codes(
    @SerializedName("description")
    var description: String? = null
)
