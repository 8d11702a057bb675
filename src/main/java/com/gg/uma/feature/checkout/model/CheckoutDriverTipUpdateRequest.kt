/*
 * Wraps tip data so it serializes under the JSON key "driverTip".
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * The field is private, so it is only reached through serialization.
 */
data class CheckoutDriverTipUpdateRequest(
    @SerializedName("driverTip") private val requestDataTest: CheckoutDriverTipUpdateRequestData
)
