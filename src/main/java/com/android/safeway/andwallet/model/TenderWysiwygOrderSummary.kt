/*
 * Holds an order summary's totals, savings, tax, tip and item counts as one value, with SNAP and
 * non-SNAP amounts kept in separate fields.
 */
package com.android.safeway.andwallet.model

/**
 * Money fields are Doubles, but qualifyingDollarValue and tipAmount are Ints; promotions is a
 * List<Any>, so readers must cast its elements.
 */
data class TenderWysiwygOrderSummary(
    val actualTotalNonSnapItemsPrice: Double,
    val actualTotalSnapItemPrice: Double,
    val cardSavings: List<TenderCardSaving>,
    val employeeDeliveryFeeWaiver: Boolean,
    val estimatedSubTotal: Double,
    val isCheckoutAllowed: Boolean,
    val promotions: List<Any>,
    val qualifyingDollarValue: Int,
    val strikeThroughPrice: Double,
    val tax: TenderTax,
    val tipAmount: Int,
    val totalBasePrice: Double,
    val totalCardSavings: Double,
    val totalEstimatedPrice: Double,
    val totalFreshPassSavings: Double,
    val totalItemQuantity: Int,
    val totalNonSnapItemsPrice: Double,
    val totalOfferSavings: Double,
    val totalSnapItemPrice: Double,
    val uniqueItemsCount: Int,
    val ebtSnapEligibleAmount:Double
)
