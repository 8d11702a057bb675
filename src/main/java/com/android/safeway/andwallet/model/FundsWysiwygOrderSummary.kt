package com.android.safeway.andwallet.model

/**
 * The order summary returned with the applied funds: the same totals as the tender eligibility
 * summary, with the funds delivery fee, tax and card savings. promotions holds untyped elements.
 */
data class FundsWysiwygOrderSummary(
    val actualTotalNonSnapItemsPrice: Double,
    val actualTotalSnapItemPrice: Double,
    val cardSavings: List<FundsCardSaving>,
    val deliveryFee: FundsDeliveryFee,
    val employeeDeliveryFeeWaiver: Boolean,
    val estimatedSubTotal: Double,
    val isCheckoutAllowed: Boolean,
    val promotions: List<Any>,
    val qualifyingDollarValue: Int,
    val strikeThroughPrice: Double,
    val tax: FundsTax,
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
    val ebtSnapEligibleAmount: Double
)
