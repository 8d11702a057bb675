/*
 * Holds the Gson-mapped response for a customer's refund history: the refunded orders plus order
 * and refund counts.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent JSON keys stay null; the key here is
 * customerGuid, while the request sends customerguid.
 */
data class RefundOrderHistoryResponse(

    @SerializedName("orderDetails")
    val orderDetails: List<RefundOrder>? = null,

    @SerializedName("customerGuid")
    val customerGuid: String? = null,

    @SerializedName("consecutiveRefunds")
    val consecutiveRefunds: Int? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("totalOrders")
    val totalOrders: Int? = null,

    @SerializedName("totalRefunds")
    val totalRefunds: Int? = null,

    @SerializedName("eventTimestamp")
    val eventTimestamp: String? = null
)
