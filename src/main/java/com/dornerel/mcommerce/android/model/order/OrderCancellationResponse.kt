/*
 * Gson model of an order cancellation reply carrying a message.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "message" fills messageOrderCancellation.
 */
data class OrderCancellationResponse(
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("message") val messageOrderCancellation: String? = null
)
