/*
 * Created and cancelled order counts nested in OrderCountResponse; each is null when its key is
 * missing.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderCountSummary(

	@field:SerializedName("createdOrders")
	val createdOrders: Int? = null,

	@field:SerializedName("cancelledOrders")
	val cancelledOrders: Int? = null
)
