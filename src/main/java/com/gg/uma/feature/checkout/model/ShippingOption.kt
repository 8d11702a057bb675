/*
 * Maps one shipping option's id and its list of rates from Gson JSON.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null when their keys are absent.
 */
data class ShippingOption(
    @SerializedName("shippingOptionId") val shippingOptionId: String? = null,
    @SerializedName("shippingRates")val shippingRates: List<ShippingRate>? = null
)
