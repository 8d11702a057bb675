package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * One perk of the perks table. imageUrl is a path under the banner host.
 */
data class Perk(
    @SerializedName("name") val name: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null,
    @SerializedName("fontColor") val fontColor: String? = null
)
