/*
 * Holds one order summary as named by its serialized JSON keys, with each field mapped through its
 * SerializedName annotation. Most properties override members declared by BaseOrderSummary, and
 * the rest are specific to this summary, such as subtotal, strike-through price, per-card savings
 * and fuel surcharge. A single method chooses which savings total to report.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.order.CardSavings

/**
 * Every property is nullable with a null default, so any key absent from the payload stays null
 * and readers must handle it. Only tipAmount and minCartThresholdValue are var, so only they can
 * change after construction.
 */
data class WysiwygOrderSummary(
	@SerializedName("uniqueItemsCount") override val uniqueItemsCount: Int? = null,
	@SerializedName("totalItemQuantity") override val totalItemQuantity: Int? = null,
	@SerializedName("totalBasePrice") override val totalBasePrice: Double? = null,
	@SerializedName("totalEstimatedPrice") override val totalEstimatedPrice: Double? = null,
	@SerializedName("totalEstimatedPriceWithTax") override val totalEstimatedPriceWithTax: Double? = null,
	@SerializedName("estimatedClubCardSavings") override val estimatedClubCardSavings: Double? = null,
	@SerializedName("qualifyingDollarValue") override val qualifyingDollarValue: Double? = null,
	@SerializedName("totalCardSavings") override val totalCardSavings: Double? = null,
	@SerializedName("estimatedSubTotal") val estimatedSubTotal: Double? = null,
	@SerializedName("strikeThroughPrice") val strikeThroughPrice: Double? = null,
	@SerializedName("promotions") override val promotions: List<Promotion>? = null,
	@SerializedName("cardSavings") val cardSavings: List<CardSavings>? = null,
	@SerializedName("totalOfferSavings") override val totalOfferSavings: Double? = null,
	@SerializedName("totalFreshPassSavings") override val totalFreshPassSavings: Double? = null,
	@SerializedName("isCheckoutAllowed") val isCheckoutAllowed: Boolean? = null,
	@SerializedName("tax") override val tax: Tax? = null,
	@SerializedName("deliveryFee") override val deliveryFee: Fee? = null,
	@SerializedName("serviceFee") override val serviceFee: Fee? = null,
	@SerializedName("appliedCoa") override val appliedCoa: Double? = null,
	@SerializedName("tipAmount") override var tipAmount: Double? = null,
	@SerializedName("minCartThresholdValue") var minCartThresholdValue: Double? = null,
	@SerializedName("fuelSurcharge") val fuelSurcharge: Fee? = null,
	@SerializedName("hasItemsWithPromoExpiry") val hasItemsWithPromoExpiry: Boolean? = null,
	@SerializedName("totalSavings") override val totalSavings: Double? = null,
	@SerializedName("modifiedItemCount") val modifiedItemCount: Int? = null
) : BaseOrderSummary() {

	// Returns totalSavings when the flag is true and totalCardSavings otherwise, so a call with no
	// argument yields card savings. Neither value falls back to the other: with the flag true and
	// totalSavings null, the result is null even if totalCardSavings is 4.5.
	fun totalSavingsWithPromo(isEpeEcomPromoEnabled: Boolean = false): Double? {
		return when (isEpeEcomPromoEnabled) {
			true -> totalSavings
			else -> totalCardSavings
		}
	}
}
