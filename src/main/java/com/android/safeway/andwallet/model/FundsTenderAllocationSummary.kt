/*
 * Immutable record of one payment allocation: amount, card expiry flags and date text, CVV display
 * flag, payment type and subtype, and token.
 */
package com.android.safeway.andwallet.model

data class FundsTenderAllocationSummary(
    val amount: Double,
    val cardExpired: Boolean,
    val cardExpiringSoon: Boolean,
    val displayCVV: Boolean,
    val expiryDate: String,
    val paymentSubType: String,
    val paymentType: String,
    val tokenNumber: String
)
