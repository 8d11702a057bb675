package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

/**
 * Steps
 * Steps class holds the content of one step.
 *
 * @property title the [String]
 * @property subTitle the [String]
 */
data class Steps(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
)
