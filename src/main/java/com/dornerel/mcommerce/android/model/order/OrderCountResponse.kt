/*
 * Holds a customer's order counts read by Gson; the summary comes from the capitalized
 * "OrderSummary" key.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderCountResponse(

	@field:SerializedName("customerId")
	val customerId: String? = null,

	@field:SerializedName("OrderSummary")
	val orderSummary: OrderCountSummary? = null
)
