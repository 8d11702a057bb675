/*
 * Carries a cart's tender eligibility result, nesting customer preferences and an order summary
 * beside feature flags.
 */
package com.android.safeway.andwallet.model

/**
 * Only errors may be null; every other field is required.
 */
data class TenderEligibilityResponse(
    val cartId: String,
    val versionNumber: Int,
    val customerPreferences: TenderCustomerPreferences,
    val freshpassSavingsEnabled: Boolean,
    val isTaxEnabled: Boolean,
    val isWYSIWYGEnabled: Boolean,
    val isWalletEnabled: Boolean,
    val substitutionsAllowed: Boolean,
    val wysiwygOrderSummary: TenderWysiwygOrderSummary,
    val errors: List<ErrorItem>?
)
