/*
 * Holds an order summary's price totals, fees, tax, savings and item counts as immutable values.
 * As a data class it gets value-based equality, copy and toString, and it holds no logic relating
 * the totals to each other.
 */
package com.android.safeway.andwallet.model

/**
 * Every property is non-null, so each must be given at construction; promotions is List<Any>, so
 * its elements have no declared type.
 */
data class WysiwygOrderSummary(
    val actualTotalNonSnapItemsPrice: Double,
    val actualTotalSnapItemPrice: Double,
    val deliveryFee: DeliveryFee,
    val employeeDeliveryFeeWaiver: Boolean,
    val estimatedSubTotal: Double,
    val fuelSurcharge: FuelSurcharge,
    val isCheckoutAllowed: Boolean,
    val promotions: List<Any>,
    val qualifyingDollarValue: Double,
    val serviceFee: ServiceFee,
    val strikeThroughPrice: Double,
    val tax: Tax,
    val tipAmount: Int,
    val totalBasePrice: Double,
    val totalCardSavings: Double,
    val totalEstimatedPrice: Double,
    val totalFreshPassSavings: Double,
    val totalItemQuantity: Int,
    val totalNonSnapItemsPrice: Double,
    val totalOfferSavings: Double,
    val totalSavings: Double,
    val totalSnapItemPrice: Double,
    val uniqueItemsCount: Int
)
