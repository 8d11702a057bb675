/*
 * Holds one partner offer as read from JSON through Gson, with each property bound to the JSON key
 * named in its SerializedName annotation. Every property is nullable and defaults to null, so a
 * key that is absent or null in the payload leaves that property null instead of failing the
 * parse.
 */
package com.gg.uma.feature.deals

import com.google.gson.annotations.SerializedName

/**
 * The start date, end date and display order stay raw strings with no parsing or sorting here. The
 * three Boolean flags are nullable, so callers must tell null apart from false. As a data class,
 * two offers with equal fields compare equal.
 */
data class Offer(
    @SerializedName("partnerOfferId")
    val partnerOfferId: String? = null,
    @SerializedName("partnerName")
    val partnerName: String? = null,
    @SerializedName("isStatic")
    val isStatic: Boolean? = null,
    @SerializedName("staticPromo")
    val staticPromo: String? = null,
    @SerializedName("partnerExternalUrl")
    val partnerExternalUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("contentPath")
    val contentPath: String? = null,
    @SerializedName("bgImgPath")
    val bgImgPath: String? = null,
    @SerializedName("bgImgAltText")
    val bgImgAltText: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("displayOrder")
    val displayOrder: String? = null,
    @SerializedName("partnerProgramType")
    val partnerProgramType: String? = null,
    @SerializedName("paidSubscriptionSegment")
    val paidSubscriptionSegment: List<String>? = null,
    @SerializedName("storeSegment")
    val storeSegment: List<String>? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null,
    @SerializedName("ctaAltText")
    val ctaAltText: String? = null,
    @SerializedName("analyticsTag")
    val analyticsTag: String? = null,
    @SerializedName("ctaLandingPgTitleMobile")
    val ctaLandingPgTitleMobile: String? = null,
    @SerializedName("ctaTextMobile")
    val ctaTextMobile: String? = null,
    @SerializedName("ctaAltTextMobile")
    val ctaAltTextMobile: String? = null,
    @SerializedName("storeList")
    val storeList: List<String>? = null,
    @SerializedName("isOfferRedeemed")
    val isOfferRedeemed: Boolean? = null,
    @SerializedName("enableCta")
    val enableCta: Boolean? = null
)
