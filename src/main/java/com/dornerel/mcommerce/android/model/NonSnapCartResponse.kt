package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import com.dornerel.mcommerce.android.model.order.OrderItems

/**
 * Response data for the non-SNAP cart items and order summary.
 */

data class NonSnapCartResponse(
    @SerializedName("cartId")
    val cartId: String? = null,

    @SerializedName("nonSnapCartItemsList")
    val nonSnapCartItemsList: List<OrderItems>? = null,

    @SerializedName("orderSummary")
    val orderSummary: OrderSummary? = null,
)
