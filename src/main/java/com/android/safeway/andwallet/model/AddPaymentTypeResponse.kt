/*
 * Holds the result of adding a payment type in one immutable data class, sharing several field
 * names with AddPaymentTypeRequest.
 */
package com.android.safeway.andwallet.model

/**
 * Every one of the eighteen properties is non-null with no default, so a caller must supply each
 * value.
 */
data class AddPaymentTypeResponse(
    val token: String,
    val issuer: String,
    val issuerResponse: String,
    val status: String,
    val uid: String,
    val module: String,
    val customerId: String,
    val banner: String,
    val billingZip: String,
    val saveCardFlag: Boolean,
    val tenderId: String,
    val error: Boolean,
    val bin: String,
    val brand: String,
    val last4: String,
    val name: String,
    val masked: String,
    val expDate: String
)
