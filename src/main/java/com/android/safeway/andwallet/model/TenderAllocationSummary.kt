/*
 * Carries one payment tender's amount as text, its payment type and subtype, a token, and optional
 * card fields.
 */
package com.android.safeway.andwallet.model

data class TenderAllocationSummary(
    val amount: String,
    val cardHolderName: String? = null,
    val expiryDate: String? = null,
    val paymentSubType: String,
    val paymentType: String,
    val postalCode: String? = null,
    val tenderId: String? = null,
    val tokenNumber: String,
    val transactionId: String? = null,
    var email: String? = null,
    var deviceData: String? = null
)
