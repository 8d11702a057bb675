package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

/**
 * Titles
 * A header title with its subTitle and type.
 *
 * @property type the [String]
 * @property headerTitle the [String]
 * @property subTitle the [String]
 */
data class Titles(
    @SerializedName("headerTitle") val headerTitle: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("type") val type: String? = null,
)
