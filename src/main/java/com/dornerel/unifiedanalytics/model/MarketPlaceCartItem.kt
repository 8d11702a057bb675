/*
 * Pairs a seller ID with a subtotal, both nullable and mapped by Gson from JSON keys of the same
 * names.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class MarketPlaceCartItem(
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("subTotal") val subTotal: Double? = null
)
