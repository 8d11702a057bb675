/*
 * Holds one payment method's card details, masked identifiers and status flags as a data class,
 * where only defaultAccount and type can be reassigned after construction.
 */
package com.android.safeway.andwallet.model

/**
 * Optional strings default to an empty string, while primaryPurposes, email and maskedEmail
 * default to null, so callers must handle both empty and null.
 */
data class PaymentMethod(
    val id: String? = "",
    val cvvValidatedDate: String? = "",
    var defaultAccount: Boolean,
    val cardExpiringSoon: Boolean,
    val primaryPurposes: List<String>?=null,
    val cardExpired: Boolean,
    val holderName: String? = "",
    var type: String,
    val issuer: String? = "",
    val displayCVV: Boolean,
    val token: String,
    val expiryDate: String,
    val cardType: String,
    val postalCode: String? = "",
    val maskedNumber: String,
    val inactive: Boolean? = false,
    val tenderTimestamp: String? = "",
    val binResults: PaymentBinResults,
    val paymentSubType: List<String>,
    val tenderLastUpdatedTimestamp: String? = "",
    val email: String? = null,
    val maskedEmail:String? = null,
    val isInEligibleForFreshPass:Boolean = false
) {
}
