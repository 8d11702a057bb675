package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/**
 * The customer's active orders, as the orders page service returns them.
 */
data class ActiveOrderHistory(
    @SerializedName("orderDetails") val orderDetails: List<ActiveOrderHistoryObject?>? = null
)
