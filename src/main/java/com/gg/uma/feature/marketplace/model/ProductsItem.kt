package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * One product of a seller in the cross-seller search carousel; the carousel card shows the images
 * of the first products by their pid. Every field is nullable.
 */
data class ProductsItem(

    @SerializedName("featured")
    val featured: Boolean? = null,

    @SerializedName("isArProduct")
    val arProduct: Boolean? = null,

    @SerializedName("promoEndDate")
    val promoEndDate: String? = null,

    @SerializedName("preparationTime")
    val preparationTime: String? = null,

    @SerializedName("sellerName")
    val sellerName: String? = null,

    @SerializedName("pid")
    val pid: String? = null,

    @SerializedName("pricePer")
    val pricePer: Double? = null,

    @SerializedName("shelfName")
    val shelfName: String? = null,

    @SerializedName("aisleId")
    val aisleId: String? = null,

    @SerializedName("prop65WarningIconRequired")
    val prop65WarningIconRequired: Boolean? = null,

    @SerializedName("sellerId")
    val sellerId: String? = null,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("isMarketplaceItem")
    val isMarketplaceItem: String? = null,

    @SerializedName("algoType")
    val algoType: String? = null,

    @SerializedName("inventoryAvailable")
    val inventoryAvailable: String? = null,

    @SerializedName("sellByWeight")
    val sellByWeight: String? = null,

    @SerializedName("aisleName")
    val aisleName: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("salesRank")
    val salesRank: Int? = null,

    @SerializedName("channelEligibility")
    val channelEligibility: ChannelEligibility? = null,

    @SerializedName("pastPurchased")
    val pastPurchased: Boolean? = null,

    @SerializedName("basePrice")
    val basePrice: Double? = null,

    @SerializedName("displayEstimateText")
    val displayEstimateText: String? = null,

    @SerializedName("departmentName")
    val departmentName: String? = null,

    @SerializedName("unitOfMeasure")
    val unitOfMeasure: String? = null,

    @SerializedName("upc")
    val upc: String? = null,

    @SerializedName("isMtoProduct")
    val isMtoProduct: Boolean? = null,

    @SerializedName("displayType")
    val displayType: String? = null,

    @SerializedName("displayUnitQuantityText")
    val displayUnitQuantityText: String? = null,

    @SerializedName("unitQuantity")
    val unitQuantity: String? = null,

    @SerializedName("channelInventory")
    val channelInventory: ChannelInventory? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("restrictedValue")
    val restrictedValue: String? = null,

    @SerializedName("averageWeight")
    val averageWeight: List<String>? = null
)
