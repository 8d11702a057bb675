/*
 * Holds optional display strings, a link and an image URL for one scorecard state, including
 * singular and plural text variants.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ScorecardItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titlepPlural")
    val titlePlural: String? = null,
    @SerializedName("fpTitle")
    val fpTitle: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("nonFuelSubTitle")
    val nonFuelSubTitle: String? = null,
    @SerializedName("subTitlePlural")
    val subTitlePlural: String? = null,
    @SerializedName("joesubTitle")
    val joesubTitle: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
