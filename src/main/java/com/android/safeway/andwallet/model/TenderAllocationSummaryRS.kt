/*
 * Holds a tender's numeric amount, token, payment type and subtype, and card expiry and CVV
 * display flags.
 */
package com.android.safeway.andwallet.model

data class TenderAllocationSummaryRS(
    val amount: Double,
    val cardExpired: Boolean,
    val cardExpiringSoon: Boolean,
    val displayCVV: Boolean,
    val paymentSubType: String,
    val paymentType: String,
    val tokenNumber: String
)
