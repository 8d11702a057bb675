/*
 * Describes one refund as Gson reads it from JSON: its status, messages, dates, amounts, items,
 * shipping labels and tender types, with each property bound to the JSON key in its SerializedName
 * annotation.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.orderdetail.model.TenderItem
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must null-check each one, lists
 * included, before use; the refund total is a Double.
 */
data class RefundDetail(
    @SerializedName("refundDisplayMessages")
    val refundDisplayMessages: List<String>? = null,
    @SerializedName("refundInitiatedOn")
    val refundInitiatedOn: String? = null,
    @SerializedName("refundItems")
    val refundItems: List<RefundItem>? = null,
    @SerializedName("refundProgress")
    val refundProgress: RefundProgress? = null,
    @SerializedName("refundStatus")
    val refundStatus: String? = null,
    @SerializedName("refundTotalAmount")
    val refundTotalAmount: Double? = null,
    @SerializedName("refundedItemsByReason")
    val refundedItemsByReason: List<RefundedItemsByReason>? = null,
    @SerializedName("rejectionReason")
    val rejectionReason: String? = null,
    @SerializedName("shippingLabels")
    val shippingLabels: List<ShippingLabel>? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("tenderTypes")
    val tenderTypes: List<TenderItem>? = null,
    @SerializedName("title")
    val title: String? = null
)
