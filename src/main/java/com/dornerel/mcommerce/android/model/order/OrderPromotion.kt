/*
 * Serializable Gson model of a promotion on an order; alternate keys let one class read two JSON
 * spellings for free delivery and for the dollar discount.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderPromotion (

	@SerializedName("code")
	val code: String? = null,

	@SerializedName(value = "freeDelivery", alternate = ["hasFreeDelivery"])
	val freeDelivery: Boolean? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName(value = "discount", alternate = ["dollarOff"])
	val discount: Double? = null,

	@SerializedName("percentageOff")
	val percentageOff: Double? = null,

	@SerializedName("canBeApplied")
	val canBeApplied: Boolean? = null,
	@SerializedName("plu")
	val plu: String? = null
): Serializable {
	/**
	 * These vals are declared in the body, so they are left out of the data class's equals,
	 * hashCode, toString and copy, and only Gson's reflective field writes can give them values.
	 */
	@SerializedName("promoType")
	val promoType: String? = null

	@SerializedName("promoStatus")
	val promoStatus: String? = null

	@SerializedName("name")
	val name: String? = null

	@SerializedName("externalId")
	val externalId: String? = null
}
