/*
 * Holds the button labels for location-based deals, with separate primary labels for clipped and
 * unclipped states and a secondary dismiss label, each with default text.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class LocationBasedDealsData(
    @field:SerializedName("primaryClippedCta")
    val primaryClippedCta: String? = "View eligible items",
    @field:SerializedName("primaryUnClippedCta")
    val primaryUnClippedCta: String? = "View & clip",
    @field:SerializedName("secondaryCta")
    val secondaryCta: String? = "Not interested",
)
