/*
 * Request model whose nullable order id Gson serializes under key orderId.
 */
package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

data class OrderDetailsRequest(
	@SerializedName("orderId")
	val orderId: String? = null
)
