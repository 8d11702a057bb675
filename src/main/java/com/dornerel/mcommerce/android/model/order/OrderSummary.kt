/*
 * Holds an order's pricing and savings totals as read from JSON by Gson, matching each field to
 * its JSON key through its annotation. Most fields override members of BaseOrderSummary, so code
 * that reads the base type gets these parsed values. The data class adds its own fields for the
 * estimated total, charges, service fee, transaction total and the two item flags. Every field is
 * nullable and defaults to null, so any key missing from the JSON is left as null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.Fee

/**
 * Because every parameter has a default, a no-argument constructor exists and Gson can build the
 * object through it. estimatedTotalPrice is filled from either "estimatedTotalPrice" or
 * "totalEstimatedPrice". transactionTotal and totalCardSavings are var, so they can be reassigned
 * after parsing, and the generated equals and copy use their current values.
 */
data class OrderSummary(

    @SerializedName("creditOnAccount")
    override val creditOnAccount: Double? = null,
    @SerializedName(value = "estimatedTotalPrice", alternate = arrayOf("totalEstimatedPrice"))
    val estimatedTotalPrice: Double? = null,
    @SerializedName("totalEstimatedPriceWithTax")
    override val totalEstimatedPriceWithTax: Double? = null,
    @SerializedName("charges")
    val charges: List<Charges>? = null,
    @SerializedName("estimatedClubCardSavings")
    override val estimatedClubCardSavings: Double? = null,
    @SerializedName("promotions")
    override val promotions: List<OrderPromotion>? = null,
    @SerializedName("qualifyingDollarValue")
    override val qualifyingDollarValue: Double? = null,
    @SerializedName("totalOfferSavings")
    override val totalOfferSavings: Double? = null,
    @SerializedName("totalFreshPassSavings")
    override val totalFreshPassSavings: Double? = null,
    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,
    @SerializedName("uniqueItemsCount")
    override val uniqueItemsCount: Int? = null,
    @SerializedName("hasItemsWithPromoExpiry")
    val hasItemsWithPromoExpiry: Boolean? = null,
    @SerializedName("totalItemQuantity")
    override val totalItemQuantity: Int? = null,
    @SerializedName("totalBasePrice")
    override val totalBasePrice: Double? = null,
    @SerializedName("appliedCoa")
    override val appliedCoa: Double? = null,
    @SerializedName("deliveryFee")
    override val deliveryFee: Fee? = null,
    @SerializedName("serviceFee")
    val serviceFee: Fee? = null,
    @SerializedName("actualTotalNonSnapItemsPrice")
    override val actualTotalNonSnapItemsPrice: Double? = null,
    @SerializedName("actualTotalSnapItemPrice")
    override val actualTotalSnapItemPrice: Double? = null,
    @SerializedName("transactionTotal")
    var transactionTotal: Double? = null,
    @SerializedName("totalCardSavings")
    override var totalCardSavings: Double? = null,
    @SerializedName("tax")
    override val tax: Tax? = null,
    @SerializedName("tipAmount")
    override val tipAmount: Double? = null,
    @SerializedName("totalSavings")
    override val totalSavings: Double? = null) : BaseOrderSummary()
