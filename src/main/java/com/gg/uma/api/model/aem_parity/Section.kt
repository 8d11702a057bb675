package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * One section of the perks table; a missing feature list stays null.
 */
data class Section(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("fontColor") val fontColor: String? = null,
    @SerializedName("features") val features: List<Feature>? = null
)
