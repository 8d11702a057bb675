/*
 * Carries display strings that Gson reads from the JSON keys named in the annotations: singular
 * and plural forms of the second heading, subtitle and expiry subtitle, separate fp and nonFp
 * titles, three disclaimers, two links and an image URL.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a missing key yields null. The
 * class itself picks no singular or plural form and does not parse subTitleColor; it only holds
 * the raw values.
 */
data class RewardsSimplifiedToggleOn(
    @SerializedName("headingTitle1")
    val headingTitle1: String? = null,
    @SerializedName("headingTitle2")
    val headingTitle2: String? = null,
    @SerializedName("headingTitle2Plural")
    val headingTitle2Plural: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("subTitlePlural")
    val subTitlePlural: String? = null,
    @SerializedName("subTitleColor")
    val subTitleColor: String? = null,
    @SerializedName("expirySubTitle")
    val expirySubTitle: String? = null,
    @SerializedName("expirySubTitlePlural")
    val expirySubTitlePlural: String? = null,
    @SerializedName("nonFpTitle")
    val nonFpTitle: String? = null,
    @SerializedName("nonFpTitleCTALink")
    val nonFpTitleCTALink: String? = null,
    @SerializedName("fpTitle")
    val fpTitle: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("joeDisclaimer")
    val joeDisclaimer: String? = null,
    @SerializedName("nonFuelDisclaimer")
    val nonFuelDisclaimer: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
