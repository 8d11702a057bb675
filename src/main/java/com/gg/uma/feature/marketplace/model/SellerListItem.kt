/*
 * Describes one seller as Gson maps it from JSON, each property bound to the key named in its
 * SerializedName annotation. All values are optional text except the nested address, so amounts
 * like the order minimum, shipping cost and free-shipping threshold arrive unparsed.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * leaving keys absent from the JSON null.
 */
data class SellerListItem(
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("sellerName")
    val sellerName: String? = null,
    @SerializedName("sellerHeroImg")
    val sellerHeroImg: String? = null,
    @SerializedName("sellerHeroAltText")
    val sellerHeroAltText: String? = null,
    @SerializedName("sellerCategory")
    val sellerCategory: String? = null,
    @SerializedName("sellerDescription")
    val sellerDescription: String? = null,
    @SerializedName("orderMinAmount")
    val orderMinAmount: String? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    @SerializedName("shippingCost")
    val shippingCost: String? = null,
    @SerializedName("shippingTime")
    val shippingTime: String? = null,
    @SerializedName("sellerThumbnailImg")
    val sellerThumbnailImg: String? = null,
    @SerializedName("sellerThumbnailImgAltText")
    val sellerThumbnailImgAltText: String? = null,
    @SerializedName("aisleTaxonomy")
    val aisleTaxonomy: String? = null,
    @SerializedName("domesticShippingFreeThreshold")
    val domesticShippingFreeThreshold: String? = null,
)
