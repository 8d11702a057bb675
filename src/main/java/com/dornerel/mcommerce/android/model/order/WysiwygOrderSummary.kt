/*
 * Holds an order's summary totals as parsed by Gson, with each JSON key named explicitly through
 * @SerializedName. Every field is nullable and defaults to null, so any key missing from the
 * payload reads as null rather than zero or false. Many fields override members of
 * BaseOrderSummary, so code typed against that base sees these parsed values. The one method
 * chooses which savings figure to show based on a caller-supplied flag.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.Fee

data class WysiwygOrderSummary(
    @SerializedName("uniqueItemsCount")
    override val uniqueItemsCount: Int? = null,

    @SerializedName("totalItemQuantity")
    override val totalItemQuantity: Int? = null,

    @SerializedName("totalBasePrice")
    override val totalBasePrice: Double? = null,

    @SerializedName("totalEstimatedPrice")
    val totalEstimatedPrice: Double? = null,

    @SerializedName("estimatedClubCardSavings")
    override val estimatedClubCardSavings: Double? = null,

    @SerializedName("totalEstimatedPriceWithTax")
    override val totalEstimatedPriceWithTax: Double? = null,

    @SerializedName("qualifyingDollarValue")
    override val qualifyingDollarValue: Double? = null,

    @SerializedName("totalCardSavings")
    override var totalCardSavings: Double? = null,

    @SerializedName("totalSavings")
    override val totalSavings: Double? = null,

    @SerializedName("estimatedSubTotal")
    val estimatedSubTotal: Double? = null,

    @SerializedName("strikeThroughPrice")
    val strikeThroughPrice: Double? = null,

    @SerializedName("promotions")
    override val promotions: List<OrderPromotion>? = null,

    @SerializedName("cardSavings")
    val cardSavings: List<CardSavings>? = null,

    @SerializedName("totalOfferSavings")
    override val totalOfferSavings: Double? = null,

    @SerializedName("totalFreshPassSavings")
    override val totalFreshPassSavings: Double? = null,

    @SerializedName("totalSnapItemPrice")
    val totalSnapItemPrice: Double? = null,

    @SerializedName("totalNonSnapItemsPrice")
    val totalNonSnapItemsPrice: Double? = null,

    @SerializedName("actualTotalNonSnapItemsPrice")
    override val actualTotalNonSnapItemsPrice: Double? = null,

    @SerializedName("actualTotalSnapItemPrice")
    override val actualTotalSnapItemPrice: Double? = null,

    @SerializedName("isCheckoutAllowed")
    val isCheckoutAllowed: Boolean? = null,

    @SerializedName("tax")
    override val tax: Tax? = null,

    @SerializedName("deliveryFee")
    override val deliveryFee: Fee? = null,

    @SerializedName("creditOnAccount")
    override val creditOnAccount: Double? = null,

    @SerializedName("appliedCoa")
    override val appliedCoa: Double? = null,

    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionDetails? = null,

    @SerializedName("tipAmount")
    override val tipAmount: Double? = null,

    @SerializedName("serviceFee")
    val serviceFee: Fee? = null,

    @SerializedName("hasItemsWithPromoExpiry")
    val hasItemsWithPromoExpiry: Boolean? = null,

    @SerializedName("charges")
    val charges: List<Charges>? = null
) : BaseOrderSummary() {

    /**
     * Represents the total savings.
     *
     * If [isEpeEcomPromoEnabled] is true, the function returns the total savings.
     * Otherwise, it returns only the total card savings.
     *
     * @param isEpeEcomPromoEnabled - A boolean indicating whether the feature is enabled or not.
     * @return The total savings if the feature is enabled,
     *         otherwise, the total card savings.
     */
    fun totalSavingsWithPromo(isEpeEcomPromoEnabled: Boolean = false): Double? {
        // Neither branch falls back to the other when its value is null, so a null is returned as
        // it stands. For example, with totalSavings 12.5 and totalCardSavings 4.0, passing true
        // returns 12.5, while false or no argument returns 4.0.
        return if (isEpeEcomPromoEnabled) totalSavings else totalCardSavings
    }
}
