/*
 * Holds a marketplace seller payload that Gson fills from JSON: titles, banner and image text,
 * instructions, a disclaimer, and lists of sellers, content blocks, FAQ entries and product info.
 * The JSON keys mkpsellerList and faqData are read into sellerList and faqList.
 */
package com.gg.uma.feature.marketplace.model

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Absent keys then
 * keep null, and productInfo, the only var field, keeps an empty list.
 */
data class SellerResponseItems(
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("heroImg") val heroImg: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("mkpsellerList") val sellerList: List<SellerListItem>? = null,
    @SerializedName("contentBlockList") val contentBlockList: List<ContentBlockListItem>? = null,
    @SerializedName("faqData") val faqList: List<SellerFAQListItem>? = null,
    @SerializedName("productInfo") var productInfo: List<SmartProductInfo> = emptyList(),
    @SerializedName("carouselTitle") val carouselTitle: String? = null,
    @SerializedName("bannerTitle") val bannerTitle: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("ctaText") val ctaText: String? = null,
    @SerializedName("bannerBody") val bannerBody: String? = null,
    @SerializedName("disclaimerText") val disclaimerText: String? = null
)
