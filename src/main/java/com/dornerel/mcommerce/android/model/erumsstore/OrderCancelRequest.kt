/*
 * Gson-mapped string fields about an order: its identifiers, its sources, the cancel reason and
 * status reason, and who requested and approved the cancellation.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so callers can name only the fields they set. Gson omits null
 * fields when serializing unless its instance enables serializeNulls.
 */
data class OrderCancelRequest(
		@SerializedName("orderNumber")
		val orderNumber: String? = null,
		@SerializedName("source")
		val source: String? = null,
		@SerializedName("cancelReasonCode")
		val cancelReasonCode: String? = null,
		@SerializedName("requestedBy")
		val requestedBy: String? = null,
		@SerializedName("approvedBy")
		val approvedBy: String? = null,
		@SerializedName("platform")
		val platform: String? = null,
		@SerializedName("orderId")
		val orderId: String? = null,
		@SerializedName("serviceAgent")
		val serviceAgent: String? = null,
		@SerializedName("orderStatusReason")
		val orderStatusReason: String? = null,
		@SerializedName("cancelReason")
		val cancelReason: String? = null,
		@SerializedName("orderSource")
		val orderSource: String? = null
)
