/*
 * Tip update payload where the percentage is a String and the amount a Double.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

data class CheckoutDriverTipUpdateRequestData(
    @SerializedName("tipPercentage") val tipPercentage: String,
    @SerializedName("tipAmount") val tipAmount: Double
)
