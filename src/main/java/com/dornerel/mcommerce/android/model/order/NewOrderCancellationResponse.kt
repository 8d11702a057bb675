/*
 * Gson model of the reply to an order cancellation request.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "orderNumber" fills the orderId property.
 */
data class NewOrderCancellationResponse(
    @SerializedName("orderNumber") val orderId: Int? = null,
    @SerializedName("status") val status: String? = null
)
