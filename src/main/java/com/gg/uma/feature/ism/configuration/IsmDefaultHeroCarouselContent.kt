/*
 * Holds a hero carousel card's title and subtitle, read by Gson. Every parameter has a default, so
 * Gson keeps these texts for keys that are absent.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class IsmDefaultHeroCarouselContent(
    @field:SerializedName("title")
    val title: String? = "Scan & save",
    @field:SerializedName("subTitle")
    val subTitle: String? = "Scan your items to find available coupons and deals."
)
