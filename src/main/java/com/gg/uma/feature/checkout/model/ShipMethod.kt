/*
 * Maps one seller's shipping JSON through Gson keys, covering edit and cancel cutoffs, the minimum
 * cart threshold and the shipping options.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves null. The cutoff
 * minutes arrive as strings and need parsing before use.
 */
data class ShipMethod(
    @SerializedName("sellerId"                ) val sellerId                : String?              = null,
    @SerializedName("editCutoffTimeInMinutes" ) val editCutoffTimeInMinutes : String?              = null,
    @SerializedName("cancelCutoffTimeInMinutes" ) val cancelCutoffTimeInMinutes : String?              = null,
    @SerializedName("minCartThresholdValue"   ) val minCartThresholdValue   : Double?              = null,
    @SerializedName("shippingOptions"         ) val shippingOptions         : List<ShippingOption>? = null
)
