/*
 * Gson model of a customer's order history: past and current OrderDetails lists, plus a count read
 * from its own key rather than computed from the lists.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderHistoryResponse(

        @field:SerializedName("orderCount")
        val orderCount: Int? = null,

        @field:SerializedName("pastOrders")
        val pastOrders: List<OrderDetails>? = null,

        @field:SerializedName("currentOrders")
        val currentOrders: List<OrderDetails>? = null
)
