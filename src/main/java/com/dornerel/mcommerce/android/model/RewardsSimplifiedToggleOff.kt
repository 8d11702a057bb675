/*
 * Carries display text, two links and an image URL that Gson reads from the JSON keys named in the
 * annotations.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its field null.
 */
data class RewardsSimplifiedToggleOff(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("subTitle2")
    val subTitle2: String? = null,
    @SerializedName("subTitle2Ada")
    val subTitle2Ada: String? = null,
    @SerializedName("ctaLink1")
    val ctaLink1: String? = null,
    @SerializedName("ctaLink2")
    val ctaLink2: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
