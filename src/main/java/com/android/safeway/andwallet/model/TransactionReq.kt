/*
 * Carries a card number, payment subtype and security code, each nullable.
 */
package com.android.safeway.andwallet.model

data class TransactionReq(
    val cardNumber: String?,
    val paymentSubType: String?,
    val securityCode: String?
)
