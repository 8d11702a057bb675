/*
 * Holds one shipping option read from JSON by Gson: a fee, an arrival timestamp and display texts
 * for it.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key absent from the JSON stays null.
 */
data class ShippingRate(
    @SerializedName("shippingFee")
    val shippingFee: Double? = null,
    @SerializedName("arriveByTS")
    val arriveByTS: String? = null,
    @SerializedName("displayArriveByTS")
    val displayArriveByTS: String? = null,
    @SerializedName("displayMinArriveByTS")
    val displayMinArriveByTS: String? = null,
    @SerializedName("displayDateTxt")
    val displayDateTxt: String? = null
)
