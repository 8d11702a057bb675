/*
 * Declares the order total, savings, fee and count fields that concrete order summaries must
 * supply, and holds no state or logic itself.
 */
package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.Fee

abstract class BaseOrderSummary {
    /**
     * Each value is nullable, so callers must handle a missing amount. Only totalCardSavings is a
     * var, so it is the one field a subclass must expose as reassignable after construction.
     */
    abstract val appliedCoa: Double?
    abstract val totalSavings: Double?
    abstract val creditOnAccount: Double?
    abstract val tax: Tax?
    abstract var totalCardSavings: Double?
    abstract val totalOfferSavings: Double?
    abstract val totalFreshPassSavings: Double?
    abstract val tipAmount: Double?
    abstract val totalItemQuantity: Int?
    abstract val actualTotalSnapItemPrice: Double?
    abstract val actualTotalNonSnapItemsPrice: Double?
    abstract val totalBasePrice: Double?
    abstract val qualifyingDollarValue: Double?
    abstract val estimatedClubCardSavings: Double?
    abstract val promotions: List<OrderPromotion>?
    abstract val uniqueItemsCount: Int?
    abstract val deliveryFee: Fee?
    abstract val totalEstimatedPriceWithTax: Double?
}
