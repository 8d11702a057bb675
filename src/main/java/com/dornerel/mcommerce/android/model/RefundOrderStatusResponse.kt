/*
 * Holds the Gson-mapped refund status of one order, with its summary, refund details and return
 * shipment deadline.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers must handle any part being absent;
 * returnShipmentSendByDate stays a raw string and is not parsed as a date.
 */
data class RefundOrderStatusResponse(

    @SerializedName("customerEmail")
    val customerEmail: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("orderSummary")
    val orderSummary: OrderSummary? = null,

    @SerializedName("orderType")
    val orderType: String? = null,

    @SerializedName("refundDetails")
    val refundDetails: List<RefundDetail>? = null,

    @SerializedName("returnShipmentSendByDate")
    val returnShipmentSendByDate: String? = null
)
