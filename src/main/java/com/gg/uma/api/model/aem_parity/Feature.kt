package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * One row of a perks table section. perkValues holds one string per perk column: "true",
 * "false" or a text to show. iconUrl is a path under the banner host.
 */
data class Feature(
    @SerializedName("title") val title: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("iconImageAltText") val iconImageAltText: String? = null,
    @SerializedName("perkValues") val perkValues: List<String?>? = null,
    @SerializedName("appCtaProps") val appCtaProps: ZoneItems? = null
)
