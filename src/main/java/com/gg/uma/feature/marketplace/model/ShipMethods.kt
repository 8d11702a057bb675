/*
 * Describes one shipping option for a seller: arrival time in raw and display form, seller
 * identity, and fee amounts, all nullable and mutable.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * Fee and threshold amounts are Doubles, and an absent key leaves null rather than zero.
 */
data class ShipMethods(
    @SerializedName("arriveByTS") var arriveByTS: String? = null,
    @SerializedName("displayArriveByTS") var displayArriveByTS: String? = null,
    @SerializedName("minCartThresholdValue") var minCartThresholdValue: Double? = null,
    @SerializedName("sellerId") var sellerId: String? = null,
    @SerializedName("businessName") var businessName: String? = null,
    @SerializedName("businessNumber") var businessNumber: String? = null,
    @SerializedName("shippingFee") var shippingFee: Double? = null,
    @SerializedName("domesticShippingFreeThreshold") var domesticShippingFreeThreshold: Double? = null
)
