/*
 * Holds one order's transaction data for Gson, mapping readable Kotlin property names to short
 * JSON keys such as ordId and payMthd; every property is mutable, nullable and defaults to null.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts mix types: only subTotal is a Double, while revenue, shipping, fuel, service and tipping
 * amounts are Strings, so arithmetic on them needs parsing first. Cart subtotals come as a list
 * for marketplace carts but a single object for the wine cart.
 */
data class Transaction(
    @SerializedName("dlvTime")
    var deliveryTime: String? = null,
    @SerializedName("dlvWin")
    var deliveryWindow: String? = null,
    @SerializedName("dlvST")
    var deliverySlotType: String? = null,
    @SerializedName("ordId")
    var orderID: String? = null,
    @SerializedName("payMthd")
    var paymentMethod: String? = null,
    @SerializedName("subTtl")
    var subTotal: Double? = null,
    @SerializedName("rev")
    var revenue: String? = null,
    @SerializedName("shipFee")
    var shippingFee: String? = null,
    @SerializedName("fuelSur")
    var fuelSurcharge: String? = null,
    @SerializedName("servcFee")
    var serviceFee: String? = null,
    @SerializedName("tRev")
    var tippingRevenue: String? = null,
    @SerializedName("tMode")
    var tippingMode: String? = null,
    @SerializedName("subTtlMpCarts")
    var subTotalMarketPlaceCarts: List<MarketPlaceCartItem>? = null,
    @SerializedName("subTtlWineCart")
    var subTotalWineCarts: WineCartItem? = null,
    @SerializedName("icmpId")
    var icmpId: String? = null,
    @SerializedName("eTheme")
    var eTheme: String? = null
)
