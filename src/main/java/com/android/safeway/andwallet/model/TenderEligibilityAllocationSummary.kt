/*
 * Describes one payment allocation: amount, card expiry flags and date, payment type, token
 * number, balance and email.
 */
package com.android.safeway.andwallet.model

data class TenderEligibilityAllocationSummary(
    val amount: Double,
    val cardExpired: Boolean,
    val cardExpiringSoon: Boolean,
    val displayCVV: Boolean,
    val expiryDate: String,
    val paymentSubType: String,
    val paymentType: String,
    val tokenNumber: String,
    val balanceAmount: Double,
    val email: String
)
