/*
 * Describes a merchandising banner read by Gson from keys matching each property name; every
 * scalar, including order and showDeals, is a nullable string, so callers convert or compare text
 * themselves. Its contents sit in containerItems, a nullable list of ContainerItem, beside appCode
 * and appMsg.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class PgmMerchBanner(
    @SerializedName("itemName")
    val itemName: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("designType")
    val designType: String? = null,
    @SerializedName("imageSize")
    val imageSize: String? = null,
    @SerializedName("ctaLinkType")
    val ctaLinkType: String? = null,
    @SerializedName("showDeals")
    val showDeals: String? = null,
    @SerializedName("offerType")
    val offerType: String? = null,
    @SerializedName("programType")
    val programType: String? = null,
    @SerializedName("bannerViewType")
    val bannerViewType: String? = null,
    @SerializedName("order")
    val order: String? = null,
    @SerializedName("containerItems")
    val containerItems: List<ContainerItem>? = null,
    @SerializedName("appCode")
    val appCode: String? = null,
    @SerializedName("appMsg")
    val appMsg: String? = null
)
