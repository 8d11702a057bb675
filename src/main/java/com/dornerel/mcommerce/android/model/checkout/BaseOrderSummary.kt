/*
 * Declares an order summary's shape as abstract nullable properties, leaving every value, any of
 * which may be absent, to concrete subclasses.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.dornerel.mcommerce.android.model.Tax

abstract class BaseOrderSummary {
    /**
     * Amounts are Double and counts Int; nothing here derives one figure from another, such as a
     * total from its parts.
     */
    abstract val appliedCoa: Double?
    abstract val deliveryFee: Fee?
    abstract val estimatedClubCardSavings: Double?
    abstract val promotions: List<Promotion>?
    abstract val qualifyingDollarValue: Double?
    abstract val serviceFee: Fee?
    abstract val tax: Tax?
    abstract val tipAmount: Double?
    abstract val totalBasePrice: Double?
    abstract val totalCardSavings: Double?
    abstract val totalEstimatedPrice: Double?
    abstract val totalEstimatedPriceWithTax: Double?
    abstract val totalFreshPassSavings: Double?
    abstract val totalItemQuantity: Int?
    abstract val totalOfferSavings: Double?
    abstract val totalSavings: Double?
    abstract val uniqueItemsCount: Int?
}
