/*
 * Request body whose properties Gson maps to the named JSON keys, carrying an order id, slot id,
 * version and a list of promotion codes.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Unset arguments default to dropping invalid promo codes and version 0, while the other fields
 * stay null.
 */
data class EditOrderPromotionRequest(

	@SerializedName("dropInvalidPromoCodes")
	val dropInvalidPromoCodes: Boolean? = true,

	@SerializedName("orderId")
	val orderId: String? = null,

	@SerializedName("promotions")
	val promotions: List<String?>? = null,

	@SerializedName("slotId")
	val slotId: String? = null,

	@SerializedName("version")
	val version: Int? = 0
)
