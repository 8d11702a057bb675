/*
 * Holds the Gson-mapped request that submits a refund for chosen items of one order.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Refunded items use the MissingItem model, storeNumber is sent as a string, and every field
 * defaults to null.
 */
data class RefundOrderSubmissionRequest(

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("storeNumber")
    val storeNumber: String? = null,

    @SerializedName("customerguid")
    val customerguid: String? = null,

    @SerializedName("refundItems")
    val refundItems: List<MissingItem>? = null
)
