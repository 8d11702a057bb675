/*
 * Carries a tender's amount as text with its payment type, subtype and token.
 */
package com.android.safeway.andwallet.model

data class TenderAllocationSummaryRequest(
    val amount: String,
    val paymentSubType: String,
    val paymentType: String,
    val tokenNumber: String
)
