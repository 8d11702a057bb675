package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the active orders request: the customer and whether Schedule & Save orders are listed
 * too.
 */
data class ActiveOrderHistoryRequest(
    @SerializedName("customerGuid") val customerGuid: String,
    @SerializedName("includeSnSOrders") val includeSnSOrders: Boolean?
)
