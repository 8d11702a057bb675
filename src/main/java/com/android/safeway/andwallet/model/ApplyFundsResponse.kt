/*
 * Carries the result of applying funds to a cart: customer preferences, feature flags and an order
 * summary, kept by @Keep.
 */
package com.android.safeway.andwallet.model

import androidx.annotation.Keep

@Keep
data class ApplyFundsResponse(
    val cartId: String,
    val customerPreferences: FundsCustomerPreferences,
    val isTaxEnabled: Boolean,
    val isWYSIWYGEnabled: Boolean,
    val isWalletEnabled: Boolean,
    val substitutionsAllowed: Boolean,
    val wysiwygOrderSummary: FundsWysiwygOrderSummary
)
